package ru.elririo.block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ru.elririo.GameTestBase;

class AnalogMatcherBlockTest extends GameTestBase {
    private static final String FRONT = "signal 0 0 0 south";

    // сзади вычитатель даёт 10, сбоку (восток) вычитатель даёт 15 - sideValue
    private void matcher(int sideValue) {
        run("setblock 0 0 -2 minecraft:redstone_block", "setblock 0 0 -1 redstonys:analog_subtractor[facing=north,subtract_value=5]",
                "setblock 2 0 0 minecraft:redstone_block", "setblock 1 0 0 redstonys:analog_subtractor[facing=east,subtract_value=" + sideValue + "]",
                "setblock 0 0 0 redstonys:analog_matcher[facing=north]", "tick 4");
    }

    @Test
    void equalInputsGiveFifteenAndTorchSwapsIt() {
        matcher(5);
        assertEquals("15", run(FRONT));
        assertEquals("9", run("signal 0 0 0 west"));
        run("use 0 0 0 minecraft:redstone_torch");
        assertEquals("0", run(FRONT));
        run("use 0 0 0 redstonys:analog_torch");
        assertTrue(run("get 0 0 0").contains("signal_inverted=true"));
    }

    @Test
    void unequalInputsGiveNothingInFront() {
        matcher(7);
        assertEquals("0", run(FRONT));
        assertEquals("7", run("signal 0 0 0 west"));
        run("use 0 0 0 minecraft:redstone_torch");
        assertEquals("15", run(FRONT));
    }
}
