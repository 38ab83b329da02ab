// Stand-in for Minecraft 1.21.1 with NeoForge 21.1's addProvider: runs the data providers in order.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
    private final PackOutput vanillaPackOutput;
    private final List<DataProvider> providersToRun = new ArrayList<>();

    public DataGenerator(Path rootOutputFolder) { this.vanillaPackOutput = new PackOutput(rootOutputFolder); }

    public PackOutput getPackOutput() { return vanillaPackOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) { if (run) providersToRun.add(provider); return provider; }

    /**
     * Runs providers in turn without the hash cache Minecraft's generator keeps.
     */
    public void run() {
        for (DataProvider provider : providersToRun) {
            provider.run(CachedOutput.NO_CACHE).join();
            System.out.println(provider.getName() + ": done");
        }
    }
}
