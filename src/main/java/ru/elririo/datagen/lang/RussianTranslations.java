/*
 * Russian locale entries for the creative tab and three blocks, using the same keys as the US
 * module.
 */
package ru.elririo.datagen.lang;

import net.minecraft.data.PackOutput;

import ru.elririo.registry.ModBlocks;

public class RussianTranslations extends ModLanguageModule {
    public RussianTranslations(PackOutput output) {
        super(output, "ru_ru");
    }

    @Override
    protected void addTranslations() {
        this.add("itemGroup.redstonys_tab", "RedsTony's");
        // Block entries call get on registry holders, so the blocks must already be registered
        // when translations are generated.
        this.add(ModBlocks.ANALOG_TORCH.get(), "Аналоговый редстоун-факел");
        this.add(ModBlocks.INVERTED_REPEATER.get(), "Инвертированный повторитель");
        this.add(ModBlocks.INVERTED_COMPARATOR.get(), "Инвертированный компаратор");
    }
}
