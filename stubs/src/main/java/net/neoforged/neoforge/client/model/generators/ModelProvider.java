// Stand-in for NeoForge 21.1: builds and writes the models of one folder.
package net.neoforged.neoforge.client.model.generators;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final String folder;
    protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
    protected final ExistingFileHelper existingFileHelper;

    protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory,
                            ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        ResourceLocation outputLoc = extendWithFolder(path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path));
        existingFileHelper.trackGenerated(outputLoc, ".json", "models");
        return generatedModels.computeIfAbsent(outputLoc, loc -> factory.apply(loc, existingFileHelper));
    }

    private ResourceLocation extendWithFolder(ResourceLocation rl) {
        return rl.getPath().contains("/") ? rl : ResourceLocation.fromNamespaceAndPath(rl.getNamespace(), folder + "/" + rl.getPath());
    }

    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }

    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        ResourceLocation loc = extendWithFolder(path);
        if (!existingFileHelper.exists(loc, ".json", "models")) throw new IllegalStateException("Model at " + loc + " does not exist");
        return new ModelFile.ExistingModelFile(loc);
    }

    /**
     * Unlike NeoForge, the model map is not cleared before registerModels, so a second run keeps
     * the earlier models.
     */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) { registerModels(); return generateAll(cache); }

    protected CompletableFuture<?> generateAll(CachedOutput cache) {
        Path root = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK);
        // Each save is joined in turn, so this blocks until every file is written, while NeoForge
        // gathers the futures with allOf instead.
        generatedModels.forEach((loc, model) ->
                DataProvider.saveStable(cache, model.toJson(), root.resolve(loc.getNamespace() + "/models/" + loc.getPath() + ".json")).join());
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Models (" + folder + "): " + modid; }
}
