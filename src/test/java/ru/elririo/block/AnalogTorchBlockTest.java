/*
 * Puts analog torches on stone powered by an analog subtractor and checks that each gives 15 minus
 * the power of the block it stands or hangs on, one tick late. It also checks that a torch powers
 * the block above but not its support, burns out after repeated changes and relights later, what
 * its item places, and that it follows the fronts of the analog repeater and matcher.
 */
package ru.elririo.block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ru.elririo.GameTestBase;

class AnalogTorchBlockTest extends GameTestBase {

    // вычитатель на 0 0 -1 питает камень 0 0 0 силой 15 - value
    private void poweredStone(int value) {
        run("setblock 0 0 -2 minecraft:redstone_block", "setblock 0 0 -1 redstonys:analog_subtractor[facing=north,subtract_value=" + value + "]",
                "setblock 0 0 0 minecraft:stone", "tick 2");
    }

    @Test
    void standingTorchGivesFifteenMinusTheBlockBelow() {
        // Unpowered stone under a torch gives the full 15.
        assertTrue(run("setblock 5 0 5 minecraft:stone", "setblock 5 1 5 redstonys:analog_torch", "tick 2", "get 5 1 5").contains("power=15"));
        poweredStone(11);
        // Value 11 powers the stone at 4, so the torch reads 15 - 4 = 11 and is lit.
        assertTrue(run("setblock 0 1 0 redstonys:analog_torch", "tick 2", "get 0 1 0").contains("lit=true,power=11"));
        // Raising the value to 12 makes the stone 3; the torch holds 11 for one tick and shows 12
        // on the next.
        run("use 0 0 -1 air");
        assertTrue(run("tick", "get 0 1 0").contains("power=11"));
        assertEquals("12", run("tick", "signal 0 1 0 east"));
    }

    @Test
    void wallTorchReadsTheBlockItHangsOn() {
        poweredStone(11);
        // Facing east, the wall torch hangs on stone 0 0 0 to its west and reads that block.
        assertTrue(run("setblock 1 0 0 redstonys:analog_wall_torch[facing=east]", "tick 2", "get 1 0 0").contains("power=11"));
        run("use 0 0 -1 air", "tick 2");
        assertEquals("12", run("signal 1 0 0 east"));
    }

    @Test
    void torchesPowerTheBlockAboveAndNotTheirSupport() {
        poweredStone(9);
        run("setblock 0 1 0 redstonys:analog_torch", "setblock 0 2 0 minecraft:stone", "setblock 0 3 0 redstonys:analog_torch",
                "setblock 1 0 0 redstonys:analog_wall_torch[facing=east]", "setblock 1 1 0 minecraft:stone", "setblock 1 2 0 redstonys:analog_torch", "tick 6");
        // нижние факелы дают 9: верхние получают это через камень над ними
        assertTrue(run("get 0 3 0").contains("power=6"));
        assertTrue(run("get 1 2 0").contains("power=6"));
        // Neither torch powers its own support: not the standing one downward, nor the wall one
        // westward.
        assertEquals("0", run("signal 0 1 0 down"));
        assertEquals("0", run("signal 1 0 0 west"));
    }

    @Test
    void burnsOutOnTheTenthChangeAndTriesAgainLater() {
        // Value 0 powers the stone at 15, so the torch starts unlit at 0.
        poweredStone(0);
        assertTrue(run("setblock 0 1 0 redstonys:analog_torch", "tick 2", "get 0 1 0").contains("lit=false,power=0"));
        // Each raise lowers the stone by one and lifts the torch to i, eight changes in a row.
        for (int i = 1; i <= 8; i++) assertTrue(run("use 0 0 -1 air", "tick 2", "get 0 1 0").contains("power=" + i));
        // The ninth raise would give 9 but leaves the torch burnt out at 0.
        assertTrue(run("use 0 0 -1 air", "tick 2", "get 0 1 0").contains("lit=false,power=0"));
        assertTrue(run("tick 150", "get 0 1 0").contains("power=0"));
        // It stays out for 150 ticks and is lit again at 9 within the next 20.
        assertTrue(run("tick 20", "get 0 1 0").contains("lit=true,power=9"));
    }

    @Test
    void torchItemPlacesStandingOrWallTorch() {
        run("setblock 0 0 0 minecraft:stone");
        // The clicked face picks the block: up places the standing torch, a side face places a
        // wall torch facing that way, and both give 15 from unpowered stone.
        assertEquals("CONSUME redstonys:analog_torch[lit=true,power=15]", run("use 0 0 0 redstonys:analog_torch up"));
        assertEquals("CONSUME redstonys:analog_wall_torch[facing=east,lit=true,power=15]", run("use 0 0 0 redstonys:analog_torch east"));
        // Picking either block gives the same torch item.
        assertEquals("redstonys:analog_torch", run("pick 0 1 0"));
        assertEquals("redstonys:analog_torch", run("pick 1 0 0"));
    }

    @Test
    void torchFollowsAnalogRepeaterAndMatcherFronts() {
        run("setblock 0 0 -3 minecraft:redstone_block", "setblock 0 0 -2 redstonys:analog_subtractor[facing=north,subtract_value=5]",
                "setblock 0 0 -1 redstonys:analog_repeater[facing=north]", "setblock 0 0 0 minecraft:stone", "setblock 0 1 0 redstonys:analog_torch", "tick 6");
        // Rear 15 - 5 = 10 passes through the analog repeater to the stone, so the torch reads 5;
        // raising the subtractor to 6 makes it 6.
        assertTrue(run("get 0 1 0").contains("power=5"));
        assertTrue(run("use 0 0 -2 air", "tick 4", "get 0 1 0").contains("power=6"));
        // The matcher gets 15 at the rear and nothing at the side, so its front is 0 and the torch
        // gives 15.
        run("setblock 0 0 -2 minecraft:redstone_block", "setblock 0 0 -1 redstonys:analog_matcher[facing=north]", "tick 4");
        assertTrue(run("get 0 1 0").contains("power=15"));
        // A redstone block at the side makes both inputs 15, so the front gives 15 and the torch
        // 0.
        assertTrue(run("setblock 1 0 -1 minecraft:redstone_block", "tick 4", "get 0 1 0").contains("power=0"));
    }
}
