// Stand-in for Minecraft 1.21.1: a shaped crafting recipe.
package net.minecraft.data.recipes;

import com.google.gson.*;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder implements RecipeBuilder {
    private final Item result;
    private final JsonObject json;
    private final JsonObject key = new JsonObject();
    private final JsonArray pattern = new JsonArray();

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.result = result.asItem();
        this.json = RecipeBuilder.crafting("minecraft:crafting_shaped", category, result, count);
        json.add("key", key);
        json.add("pattern", pattern);
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result, 1); }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) { key.add(symbol.toString(), RecipeBuilder.ingredient(item)); return this; }

    public ShapedRecipeBuilder pattern(String pattern) { this.pattern.add(pattern); return this; }

    /**
     * Ignores both arguments, so save never checks for a criterion, unlike Minecraft, which throws
     * IllegalStateException when none was given.
     */
    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { return this; }

    @Override
    public Item getResult() { return result; }

    @Override
    public void save(RecipeOutput recipeOutput, ResourceLocation id) { recipeOutput.accept(id, json); }
}
