// Stand-in for Minecraft 1.21.1's data entry point (NeoForge 21.1's data run): loads the mod, gathers its providers, runs them.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class Main {
    // --output DIR, --existing DIR (any number), --all (accepted; client and server data are always generated)
    public static void main(String[] args) throws Exception {
        Path output = null;
        List<Path> existing = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--output" -> output = Path.of(args[++i]);
                case "--existing" -> existing.add(Path.of(args[++i]));
                case "--all" -> { }
                default -> throw new IllegalArgumentException("Unknown option: " + args[i]);
            }
        }
        if (output == null) throw new IllegalArgumentException("Usage: --output DIR [--existing DIR]... [--all]");
        DataGenerator generator = new DataGenerator(output);
        ModLoader.load().post(new GatherDataEvent(generator, new ExistingFileHelper(existing),
                CompletableFuture.completedFuture(new HolderLookup.Provider() { }), true, true));
        generator.run();
    }
}
