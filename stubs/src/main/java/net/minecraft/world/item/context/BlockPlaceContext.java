// Stand-in for Minecraft 1.21.1: where a block item places its block.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final ItemStack itemStack;
    private final BlockHitResult hitResult;

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.level = level;
        this.player = player;
        this.itemStack = itemStack;
        this.hitResult = hitResult;
    }

    public Level getLevel() { return level; }

    @Nullable
    public Player getPlayer() { return player; }

    public ItemStack getItemInHand() { return itemStack; }

    public Direction getClickedFace() { return hitResult.getDirection(); }

    /**
     * Always the neighbour across the clicked face; Minecraft uses the clicked block itself when
     * it is replaceable.
     */
    public BlockPos getClickedPos() { return hitResult.getBlockPos().relative(getClickedFace()); }
}
