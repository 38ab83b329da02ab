// Stand-in for Minecraft 1.21.1: a recipe builder; its recipe's default id is the result's.
package net.minecraft.data.recipes;

import java.util.Locale;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
    Item getResult();

    void save(RecipeOutput recipeOutput, ResourceLocation id);

    default void save(RecipeOutput recipeOutput) { save(recipeOutput, BuiltInRegistries.ITEM.getKey(getResult())); }

    // the stand-in's JSON (the book category of REDSTONE has the same name)
    static JsonObject crafting(String type, RecipeCategory category, ItemLike result, int count) {
        JsonObject json = new JsonObject();
        JsonObject stack = new JsonObject();
        stack.addProperty("count", count);
        stack.addProperty("id", BuiltInRegistries.ITEM.getKey(result.asItem()).toString());
        json.addProperty("type", type);
        json.addProperty("category", category.name().toLowerCase(Locale.ROOT));
        json.add("result", stack);
        return json;
    }

    static JsonObject ingredient(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return json;
    }
}
