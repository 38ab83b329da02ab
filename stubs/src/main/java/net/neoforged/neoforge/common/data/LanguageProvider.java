// Stand-in for NeoForge 21.1: one locale's translations, written as assets/<modid>/lang/<locale>.json.
package net.neoforged.neoforge.common.data;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import com.google.gson.Gson;

import net.minecraft.data.*;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final Path file;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.file = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(modid + "/lang/" + locale + ".json");
    }

    protected abstract void addTranslations();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        addTranslations();
        return DataProvider.saveStable(cache, new Gson().toJsonTree(data), file);
    }

    @Override
    public String getName() { return "Languages: " + file.getFileName(); }

    public void add(Block key, String name) { add(key.getDescriptionId(), name); }

    /**
     * A repeated key silently replaces the earlier value here, where NeoForge throws
     * IllegalStateException.
     */
    public void add(String key, String value) { data.put(key, value); }
}
