// Stand-in for NeoForge 21.1's FML: loads the mod named in META-INF/neoforge.mods.toml and posts its registry events.
package net.neoforged.fml;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.List;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.registries.*;

public class ModLoader {
    public static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static IEventBus modEventBus;
    private static final BlockColors BLOCK_COLORS = new BlockColors();

    // the mod's event bus, once the mod is loaded
    public static synchronized IEventBus load() throws Exception {
        if (modEventBus != null) return modEventBus;
        URL toml = ClassLoader.getSystemResource(MODS_TOML);
        if (toml == null) throw new IllegalStateException("No " + MODS_TOML + " on the classpath");
        String modId = readModsToml(toml.openStream(), "modId").get(0);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        Class<?> modClass = findModClass(root, modId);

        Items.AIR.asItem(); // the vanilla blocks and items first, as the game's bootstrap does
        IEventBus bus = BusBuilder.builder().build();
        // Only a constructor taking just an IEventBus is accepted here; NeoForge also lets it take
        // the ModContainer and Dist.
        modClass.getConstructor(IEventBus.class).newInstance(bus);
        // RegisterEvent goes out only for these five registries in this stub; NeoForge posts one
        // for every registry.
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.CREATIVE_MODE_TAB, NeoForgeRegistries.ATTACHMENT_TYPES)) { bus.post(new RegisterEvent(registry)); }
        if (FMLEnvironment.dist == Dist.CLIENT) bus.post(new RegisterColorHandlersEvent.Block(BLOCK_COLORS));
        modEventBus = bus;
        return bus;
    }

    public static BlockColors getBlockColors() { return BLOCK_COLORS; }

    // the values of a key in mods.toml, in order (enough TOML for modId and [[mixins]] config)
    public static List<String> readModsToml(InputStream in, String key) throws IOException {
        try (in) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(text);
            return matcher.results().map(result -> result.group(1)).toList();
        }
    }

    private static Class<?> findModClass(Path root, String modId) throws IOException, ClassNotFoundException, URISyntaxException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;")) continue;
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> candidate = Class.forName(name, false, ClassLoader.getSystemClassLoader());
                Mod mod = candidate.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) return candidate;
            }
        }
        throw new ClassNotFoundException("No @Mod(\"" + modId + "\") class under " + root);
    }
}
