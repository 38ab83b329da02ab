// Stand-in for Minecraft 1.21.1: a shapeless crafting recipe.
package net.minecraft.data.recipes;

import com.google.gson.*;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder implements RecipeBuilder {
    private final Item result;
    private final JsonObject json;
    private final JsonArray ingredients = new JsonArray();

    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.result = result.asItem();
        this.json = RecipeBuilder.crafting("minecraft:crafting_shapeless", category, result, count);
        json.add("ingredients", ingredients);
    }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    public ShapelessRecipeBuilder requires(ItemLike item) { return requires(item, 1); }

    public ShapelessRecipeBuilder requires(ItemLike item, int quantity) {
        for (int i = 0; i < quantity; i++) ingredients.add(RecipeBuilder.ingredient(item));
        return this;
    }

    /**
     * Ignores both arguments, so save never checks for a criterion, unlike Minecraft, which throws
     * IllegalStateException when none was given.
     */
    public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { return this; }

    @Override
    public Item getResult() { return result; }

    @Override
    public void save(RecipeOutput recipeOutput, ResourceLocation id) { recipeOutput.accept(id, json); }
}
