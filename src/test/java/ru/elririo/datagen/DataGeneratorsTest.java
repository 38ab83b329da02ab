package ru.elririo.datagen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.data.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataGeneratorsTest {
    private static final Path RESOURCES = Path.of("src/main/resources");

    @TempDir
    Path out;

    private JsonObject read(String file) throws Exception {
        return JsonParser.parseString(Files.readString(out.resolve(file))).getAsJsonObject();
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    @Test
    void writesWhatTheProvidersSay() throws Exception {
        Main.main(new String[] {"--output", out.toString(), "--existing", RESOURCES.toString()});
        String assets = "assets/redstonys/";
        assertTrue(read(assets + "blockstates/analog_matcher.json").getAsJsonArray("multipart").contains(json(
                "{'apply': {'model': 'redstonys:block/analog_matcher_on', 'y': 270}, 'when': {'facing': 'east', 'powered': 'true'}}")));

        JsonObject model = read(assets + "models/block/analog_repeater_4_locked.json");
        assertEquals("minecraft:block/block", model.get("parent").getAsString());
        assertEquals("minecraft:cutout", model.get("render_type").getAsString());
        assertEquals(false, model.get("ambientocclusion").getAsBoolean());
        assertEquals("redstonys:block/analog_repeater_base", model.getAsJsonObject("textures").get("slab").getAsString());
        // the slab, the unlit fixed torch, then the locking bar at z 12 for delay 4
        JsonObject bar = model.getAsJsonArray("elements").get(2).getAsJsonObject();
        assertEquals(3, model.getAsJsonArray("elements").size());
        assertEquals(json("[2, 2, 12]"), bar.get("from"));
        assertEquals(json("[14, 4, 14]"), bar.get("to"));
        assertEquals(json("{'texture': '#locked'}"), bar.getAsJsonObject("faces").get("up"));

        assertEquals(json("{'parent': 'minecraft:item/generated', 'textures': {'layer0': 'redstonys:item/analog_repeater'}}"),
                read(assets + "models/item/analog_repeater.json"));
        String torch = "{'item': 'minecraft:redstone_torch'}, ";
        assertEquals(json("{'type': 'minecraft:crafting_shapeless', 'category': 'redstone', 'ingredients': [" + torch + torch + torch
                + "{'item': 'minecraft:quartz'}], 'result': {'count': 3, 'id': 'redstonys:analog_torch'}}"), read("data/redstonys/recipe/analog_torch.json"));
        JsonObject lang = read(assets + "lang/ru_ru.json");
        assertEquals(4, lang.size());
        assertEquals("Аналоговый редстоун-факел", lang.get("block.redstonys.analog_torch").getAsString());
    }

    @Test
    void failsNamingAMissingHandMadeModel(@TempDir Path existing) throws Exception {
        try (Stream<Path> files = Files.walk(RESOURCES.resolve("assets"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                if (file.endsWith("analog_wall_torch.json")) continue;
                Path copy = existing.resolve(RESOURCES.relativize(file).toString());
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy);
            }
        }
        Exception e = assertThrows(IllegalStateException.class,
                () -> Main.main(new String[] {"--output", out.toString(), "--existing", existing.toString()}));
        assertEquals("Model at redstonys:block/analog_wall_torch does not exist", e.getMessage());
    }
}
