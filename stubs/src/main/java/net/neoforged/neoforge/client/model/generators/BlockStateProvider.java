// Stand-in for NeoForge 21.1: builds and writes a mod's block states and block models.
package net.neoforged.neoforge.client.model.generators;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    protected final Map<Block, IGeneratedBlockState> registeredBlocks = new LinkedHashMap<>();
    private final Path root;
    private final String modid;
    private final BlockModelProvider blockModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.root = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK);
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() { }
        };
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registerStatesAndModels();
        registeredBlocks.forEach((block, state) -> {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            DataProvider.saveStable(cache, state.toJson(), root.resolve(id.getNamespace() + "/blockstates/" + id.getPath() + ".json")).join();
        });
        // No item models are written in this stub; NeoForge's provider also generates its
        // itemModels().
        return models().generateAll(cache);
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() { return blockModels; }

    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }

    public ResourceLocation mcLoc(String name) { return ResourceLocation.withDefaultNamespace(name); }

    public VariantBlockStateBuilder getVariantBuilder(Block b) {
        // A block that already has a multipart builder fails here with ClassCastException, where
        // NeoForge throws IllegalStateException.
        return (VariantBlockStateBuilder) registeredBlocks.computeIfAbsent(b, VariantBlockStateBuilder::new);
    }

    public MultiPartBlockStateBuilder getMultipartBuilder(Block b) {
        return (MultiPartBlockStateBuilder) registeredBlocks.computeIfAbsent(b, MultiPartBlockStateBuilder::new);
    }

    @Override
    public String getName() { return "Block States: " + modid; }
}
