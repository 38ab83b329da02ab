// Stand-in for Minecraft 1.21.1: the server's level; tick advances the game time and runs the due block ticks.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final RandomSource random = RandomSource.create();

    public ServerLevel() { super(false); }

    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        blockTicks.tick(gameTime, (pos, block) -> {
            BlockState state = getBlockState(pos);
            if (state.is(block)) state.tick(this, pos, random);
        });
    }
}
