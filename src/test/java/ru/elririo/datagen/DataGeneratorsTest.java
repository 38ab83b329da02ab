/*
 * Runs the data generator into a temporary folder and compares the blockstate, model, language and
 * recipe files it writes with expected JSON. It also checks that the run stops when a hand-made
 * model it needs is missing from the existing resources.
 */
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
    @TempDir
    Path out;

    private JsonObject read(String file) throws Exception {
        // Paths are relative to assets/redstonys in the output, for example
        // blockstates/analog_matcher.json.
        return JsonParser.parseString(Files.readString(out.resolve("assets/redstonys/" + file))).getAsJsonObject();
    }

    private static JsonElement json(String text) {
        // Lets expected JSON be written with single quotes, so the text can hold no apostrophe of
        // its own.
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    private void run(Path existing) throws Exception {
        // Output goes to the temporary folder; existing is the folder searched for hand-made
        // files.
        Main.main(new String[] {"--output", out.toString(), "--existing", existing.toString()});
    }

    @Test
    void writesWhatTheProvidersSay() throws Exception {
        run(Path.of("src/main/resources"));
        // JsonObject equality ignores member order, so when and apply may appear either way round
        // in the file.
        assertTrue(read("blockstates/analog_matcher.json").getAsJsonArray("multipart").contains(json(
                "{'apply': {'model': 'redstonys:block/analog_matcher_on', 'y': 270}, 'when': {'facing': 'east', 'powered': 'true'}}")));
        // delay 4, locked: the slab, the unlit torch, then the locking bar at z 12
        JsonObject bar = read("models/block/analog_repeater_4_locked.json").getAsJsonArray("elements").get(2).getAsJsonObject();
        // From, to and the top face are packed into one array so that a single assertion covers
        // all three.
        assertEquals(json("[[2, 2, 12], [14, 4, 14], {'texture': '#locked'}]"),
                json("[" + bar.get("from") + "," + bar.get("to") + "," + bar.getAsJsonObject("faces").get("up") + "]"));
        assertEquals(json("{'parent': 'minecraft:item/generated', 'textures': {'layer0': 'redstonys:item/analog_repeater'}}"),
                read("models/item/analog_repeater.json"));
        assertEquals("Аналоговый редстоун-факел", read("lang/ru_ru.json").get("block.redstonys.analog_torch").getAsString());
        String torch = "{'item': 'minecraft:redstone_torch'}, ";
        // JSON arrays compare in order, so the three torches must come before the quartz.
        assertEquals(json("{'type': 'minecraft:crafting_shapeless', 'category': 'redstone', 'ingredients': [" + torch + torch + torch
                        + "{'item': 'minecraft:quartz'}], 'result': {'count': 3, 'id': 'redstonys:analog_torch'}}"),
                JsonParser.parseString(Files.readString(out.resolve("data/redstonys/recipe/analog_torch.json"))));
    }

    @Test
    void failsNamingAMissingHandMadeModel(@TempDir Path existing) throws Exception {
        try (Stream<Path> files = Files.walk(Path.of("src/main/resources/assets"))) {
            // Path.endsWith matches whole name elements, so only files named exactly
            // analog_wall_torch.json are skipped, in every folder where they occur.
            for (Path file : files.filter(f -> Files.isRegularFile(f) && !f.endsWith("analog_wall_torch.json")).toList()) {
                // subpath(3, ...) drops src/main/resources, so
                // src/main/resources/assets/redstonys/x.json is copied to assets/redstonys/x.json
                // under existing.
                Files.createDirectories(existing.resolve(file.subpath(3, file.getNameCount())).getParent());
                Files.copy(file, existing.resolve(file.subpath(3, file.getNameCount())));
            }
        }
        // The generator fails with an IllegalStateException whose message names the missing model.
        assertEquals("Model at redstonys:block/analog_wall_torch does not exist", assertThrows(IllegalStateException.class, () -> run(existing)).getMessage());
    }
}
