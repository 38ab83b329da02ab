// Stand-in for Minecraft 1.21.1's data entry point (NeoForge 21.1's data run).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class Main {
    // --all is accepted: client and server data are always made
    public static void main(String[] args) throws Exception {
        Path output = Path.of(".");
        List<Path> existing = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--output")) output = Path.of(args[++i]);
            else if (args[i].equals("--existing")) existing.add(Path.of(args[++i]));
            else if (!args[i].equals("--all")) throw new IllegalArgumentException("Unknown option: " + args[i]);
        }
        DataGenerator generator = new DataGenerator(output);
        ModLoader.load().post(new GatherDataEvent(generator, new ExistingFileHelper(existing)));
        generator.run();
    }
}
