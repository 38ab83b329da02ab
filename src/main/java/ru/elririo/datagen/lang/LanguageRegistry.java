/*
 * Supplies the fixed locale modules, US English then Russian, all sharing one pack output.
 */
package ru.elririo.datagen.lang;

import java.util.List;

import net.minecraft.data.PackOutput;

public class LanguageRegistry {
    public static List<ModLanguageModule> getModules(PackOutput output) {
        return List.of(
                new USTranslations(output),
                new RussianTranslations(output)
        );
    }
}
