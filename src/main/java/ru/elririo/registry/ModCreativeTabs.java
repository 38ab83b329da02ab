/*
 * Registers one creative-mode tab in the redstonys namespace, filled by a callback that reads
 * items from ModItems, so those items must already be registered when the tab is populated.
 */
package ru.elririo.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "redstonys");

    public static final Supplier<CreativeModeTab> REDSTONYS_TAB =
            CREATIVE_MODE_TABS.register("redstonys_tab",
                    () -> CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.redstonys_tab"))
                            .icon(() -> new ItemStack(ModItems.ANALOG_TORCH.get()))
                            .displayItems((params, output) -> {
                                // Items appear in the order they are accepted; the inverted
                                // repeater and inverted comparator items are not listed here.
                                output.accept(ModItems.ANALOG_TORCH.get());
                                output.accept(ModItems.ANALOG_SUBTRACTOR.get());
                                output.accept(ModItems.ANALOG_MATCHER.get());
                                output.accept(ModItems.ANALOG_REPEATER.get());
                            })
                            .build()
            );
}
