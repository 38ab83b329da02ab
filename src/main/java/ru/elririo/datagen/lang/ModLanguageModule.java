/*
 * Base for locale modules that pins the translation namespace, so subclasses pass only their
 * locale code.
 */
package ru.elririo.datagen.lang;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public abstract class ModLanguageModule extends LanguageProvider {
    public ModLanguageModule(PackOutput output, String locale) {
        super(output, "redstonys", locale);
    }
}
