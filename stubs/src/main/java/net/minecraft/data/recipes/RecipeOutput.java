// Stand-in for Minecraft 1.21.1: where builders save recipes (here as JSON, with no advancement).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeOutput {
    void accept(ResourceLocation id, JsonObject recipe);
}
