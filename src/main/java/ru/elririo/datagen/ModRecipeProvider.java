/*
 * Declares the mod's crafting recipes for data generation. One shapeless recipe turns three
 * redstone torches and a quartz into three analog torches. Four shaped recipes build a comparator,
 * the analog repeater, the subtractor and the matcher, each on a row of three stone. Each recipe
 * is unlocked by holding quartz or an analog torch, and buildRecipes writes them all to the given
 * RecipeOutput.
 */
package ru.elririo.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

import org.jetbrains.annotations.NotNull;

import ru.elririo.registry.ModBlocks;
import ru.elririo.registry.ModItems;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    /**
     * Hands the pack output and the registry lookup future to RecipeProvider unchanged.
     */
    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(@NotNull RecipeOutput output) {

        // Analog Redstone Torch (3 items, shapeless)
        ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, ModItems.ANALOG_TORCH.get(), 3)
                .requires(Items.REDSTONE_TORCH, 3)
                .requires(Items.QUARTZ)
                .unlockedBy("has_quartz", has(Items.QUARTZ))
                .save(output);

        // Saved under an explicit id in the redstonys namespace because save(output) alone would
        // name the recipe after its result item, which is the same id as the vanilla comparator
        // recipe.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, Items.COMPARATOR)
                .pattern("AAA")
                .pattern("SSS")
                .define('A', ModItems.ANALOG_TORCH.get())
                .define('S', Items.STONE)
                .unlockedBy("has_analog_torch", has(ModItems.ANALOG_TORCH.get()))
                .save(output, ResourceLocation.fromNamespaceAndPath("redstonys", "comparator_from_analog_torches"));

        // The two-row pattern puts torch, redstone, torch above three stone, so it fits a 3-wide,
        // 2-high grid and needs only one redstone.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, ModBlocks.ANALOG_REPEATER.get())
                .pattern("ARA")
                .pattern("SSS")
                .define('A', ModItems.ANALOG_TORCH.get())
                .define('R', Items.REDSTONE)
                .define('S', Items.STONE)
                .unlockedBy("has_analog_torch", has(ModItems.ANALOG_TORCH.get()))
                .save(output);

        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, ModBlocks.ANALOG_SUBTRACTOR.get())
                .pattern("ABA")
                .pattern("SSS")
                .define('A', ModItems.ANALOG_TORCH.get())
                .define('B', Items.REDSTONE_BLOCK)
                .define('S', Items.STONE)
                .unlockedBy("has_analog_torch", has(ModItems.ANALOG_TORCH.get()))
                .save(output);

        // Uses a plain redstone torch rather than an analog torch, so its unlock condition is
        // quartz, which is also in the recipe.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, ModBlocks.ANALOG_MATCHER.get())
                .pattern("RTQ")
                .pattern("SSS")
                .define('R', Items.REDSTONE)
                .define('T', Items.REDSTONE_TORCH)
                .define('Q', Items.QUARTZ)
                .define('S', Items.STONE)
                .unlockedBy("has_quartz", has(Items.QUARTZ))
                .save(output);
    }
}
