// Stand-in for Minecraft 1.21.1: builds a mod's recipes, written as data/<ns>/recipe/<path>.json.
package net.minecraft.data.recipes;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final Path root;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.root = output.getOutputFolder(PackOutput.Target.DATA_PACK);
        this.registries = registries;
    }

    @Override
    public final CompletableFuture<?> run(CachedOutput output) {
        // No check for repeated recipe ids here; Minecraft's provider throws on a duplicate and
        // also saves unlock advancements.
        return registries.thenRun(() -> buildRecipes((id, recipe) ->
                DataProvider.saveStable(output, recipe, root.resolve(id.getNamespace() + "/recipe/" + id.getPath() + ".json")).join()));
    }

    protected abstract void buildRecipes(RecipeOutput recipeOutput);

    protected static Criterion<ItemLike> has(ItemLike itemLike) { return new Criterion<>(itemLike); }

    @Override
    public String getName() { return "Recipes"; }
}
