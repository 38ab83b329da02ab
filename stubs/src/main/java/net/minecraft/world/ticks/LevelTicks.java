// Stand-in for Minecraft 1.21.1: pending ticks, one per position and type, run by time, priority, then order of scheduling.
package net.minecraft.world.ticks;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;

public class LevelTicks<T> {
    private record ScheduledTick<T>(BlockPos pos, T type, long triggerTick, TickPriority priority, long subTickOrder) { }

    private static final Comparator<ScheduledTick<?>> DRAIN_ORDER = Comparator.<ScheduledTick<?>>comparingLong(ScheduledTick::triggerTick)
            .thenComparing(ScheduledTick::priority).thenComparingLong(ScheduledTick::subTickOrder);

    private final List<ScheduledTick<T>> pending = new ArrayList<>();
    private long subTickCount;
    private long currentTick;

    public void schedule(BlockPos pos, T type, long triggerTick, TickPriority priority) {
        if (!hasScheduledTick(pos, type)) pending.add(new ScheduledTick<>(pos, type, triggerTick, priority, subTickCount++));
    }

    public boolean hasScheduledTick(BlockPos pos, T type) {
        return pending.stream().anyMatch(tick -> tick.pos().equals(pos) && tick.type() == type);
    }

    public boolean willTickThisTick(BlockPos pos, T type) {
        return pending.stream().anyMatch(tick -> tick.pos().equals(pos) && tick.type() == type && tick.triggerTick() <= currentTick);
    }

    public void tick(long gameTime, BiConsumer<BlockPos, T> ticker) {
        currentTick = gameTime;
        // The loop re-reads pending, so ticks scheduled during it for this time or earlier run in
        // the same call; Minecraft collects first and runs those next tick.
        while (true) {
            ScheduledTick<T> next = pending.stream().filter(tick -> tick.triggerTick() <= gameTime).min(DRAIN_ORDER).orElse(null);
            if (next == null) return;
            pending.remove(next);
            ticker.accept(next.pos(), next.type());
        }
    }
}
