/*
 * Gathers every locale module from the registry into one data provider. The constructor copies the
 * registry's list once, and run starts each module's generation against the shared cache in list
 * order, then hands back a single future covering them all.
 */
package ru.elririo.datagen;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

import org.jetbrains.annotations.NotNull;

import ru.elririo.datagen.lang.LanguageRegistry;
import ru.elririo.datagen.lang.ModLanguageModule;

public class ModTranslationProvider implements DataProvider {
    private final List<ModLanguageModule> modules = new ArrayList<>();

    public ModTranslationProvider(PackOutput output) {
        this.modules.addAll(LanguageRegistry.getModules(output));
    }

    @Override
    public @NotNull CompletableFuture<?> run(@NotNull CachedOutput cache) {
        List<CompletableFuture<?>> futures = new ArrayList<>();
        for (ModLanguageModule module : this.modules) {
            futures.add(module.run(cache));
        }
        // allOf completes only after every module future has finished, and completes exceptionally
        // if any of them failed; an empty module list would yield an already completed future.
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]));
    }

    @Override
    public @NotNull String getName() {
        return "Translations Manifest (" + modules.size() + " languages)";
    }
}
