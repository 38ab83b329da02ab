// Stand-in for NeoForge 21.1: a model named by its location.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public abstract class ModelFile {
    protected ResourceLocation location;

    protected ModelFile(ResourceLocation location) { this.location = location; }

    public ResourceLocation getLocation() { return location; }

    /**
     * Never checks that the model exists, unlike NeoForge's.
     */
    public static class ExistingModelFile extends ModelFile {
        public ExistingModelFile(ResourceLocation location) { super(location); }
    }
}
