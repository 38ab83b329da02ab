/*
 * Feeds the analog matcher 10 at the rear and a side input set per test, then checks its front and
 * how torch clicks change it.
 */
package ru.elririo.block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ru.elririo.GameTestBase;

class AnalogMatcherBlockTest extends GameTestBase {

    @Test
    void equalInputsGiveFifteenAndTorchSwapsIt() {
        // Side subtractor value 5 gives 15 - 5 = 10, equal to the rear 10, so the front gives 15.
        gate("redstonys:analog_matcher", 5);
        assertEquals("15", run(FRONT));
        assertEquals("9", run("signal 0 0 0 west"));
        assertEquals("0", run("use 0 0 0 minecraft:redstone_torch", FRONT));
        assertTrue(run("use 0 0 0 redstonys:analog_torch", "get 0 0 0").contains("signal_inverted=true"));
    }

    @Test
    void unequalInputsGiveNothingInFront() {
        // Side 15 - 7 = 8 differs from the rear 10, so the front gives 0 until a redstone torch
        // inverts it to 15.
        gate("redstonys:analog_matcher", 7);
        assertEquals("0", run(FRONT));
        assertEquals("7", run("signal 0 0 0 west"));
        assertEquals("15", run("use 0 0 0 minecraft:redstone_torch", FRONT));
    }
}
