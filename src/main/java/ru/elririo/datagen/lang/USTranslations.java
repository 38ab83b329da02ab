/*
 * US English locale entries; each key must also appear in the Russian module to keep both locales
 * complete.
 */
package ru.elririo.datagen.lang;

import net.minecraft.data.PackOutput;

import ru.elririo.registry.ModBlocks;

public class USTranslations extends ModLanguageModule {
    public USTranslations(PackOutput output) {
        super(output, "en_us");
    }

    @Override
    protected void addTranslations() {
        this.add("itemGroup.redstonys_tab", "RedsTony's");
        // A block key is its description id, which LanguageProvider derives from the block itself.
        this.add(ModBlocks.ANALOG_TORCH.get(), "Analog Redstone Torch");
        this.add(ModBlocks.INVERTED_REPEATER.get(), "Inverted Repeater");
        this.add(ModBlocks.INVERTED_COMPARATOR.get(), "Inverted Comparator");
    }
}
