/*
 * Writes item models for three of the mod's items during data generation. Each is a plain flat
 * generated item model that uses a texture named after the item.
 */
package ru.elririo.datagen;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import ru.elririo.registry.ModItems;

public class ModItemModelProvider extends ItemModelProvider {

    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "redstonys", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        basicItem(ModItems.ANALOG_MATCHER.get());
        basicItem(ModItems.ANALOG_SUBTRACTOR.get());
        basicItem(ModItems.ANALOG_REPEATER.get());
    }
}
