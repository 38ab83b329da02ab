/*
 * Registers the mod's data providers when data generation gathers them. Block states, item models
 * and translations are added only when client resources are requested, and recipes only when
 * server data is.
 */
package ru.elririo.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class DataGenerators {

    public static void gatherData(GatherDataEvent event) {
        // The generator, its pack output, the existing-file helper and the lookup future all come
        // from the event, so every provider writes through the same pack output.
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // Клиентские ресурсы: состояния блоков, модели предметов, переводы
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModTranslationProvider(output));
        // Серверные данные: рецепты
        generator.addProvider(event.includeServer(), new ModRecipeProvider(output, lookupProvider));
    }
}
