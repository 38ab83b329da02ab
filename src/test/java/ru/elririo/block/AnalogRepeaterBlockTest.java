package ru.elririo.block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ru.elririo.GameTestBase;

class AnalogRepeaterBlockTest extends GameTestBase {
    private static final String FRONT = "signal 0 0 0 south";

    // сзади вычитатель даёт 10
    private void repeater() {
        run("setblock 0 0 -2 minecraft:redstone_block", "setblock 0 0 -1 redstonys:analog_subtractor[facing=north,subtract_value=5]",
                "setblock 0 0 0 redstonys:analog_repeater[facing=north]", "tick 4");
    }

    @Test
    void frontGivesRearStrengthAfterItsDelay() {
        repeater();
        assertEquals("10", run(FRONT));
        run("use 0 0 -1 air");
        assertEquals("10", run("tick", FRONT));
        assertEquals("9", run("tick", FRONT));
        run("use 0 0 0 air", "use 0 0 -1 air");
        assertEquals("9", run("tick 3", FRONT));
        assertEquals("8", run("tick", FRONT));
        run("use 0 0 0 minecraft:redstone_torch");
        assertEquals("7", run(FRONT));
    }

    @Test
    void diodeAtTheSideLocksIt() {
        repeater();
        run("setblock 2 0 0 minecraft:redstone_block", "setblock 1 0 0 minecraft:repeater[facing=east]", "tick 3", "use 0 0 -1 air", "tick 10");
        assertEquals("10", run(FRONT));
    }
}
