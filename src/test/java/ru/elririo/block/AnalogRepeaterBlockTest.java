/*
 * Checks that the analog repeater passes its rear strength to its front after a delay, inverts it
 * on a redstone torch click and holds it while a diode powers its side.
 */
package ru.elririo.block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ru.elririo.GameTestBase;

class AnalogRepeaterBlockTest extends GameTestBase {

    @Test
    void frontGivesRearStrengthAfterItsDelay() {
        gate("redstonys:analog_repeater", 15);
        assertEquals("10", run(FRONT));
        // Raising the rear subtractor to 6 drops the input to 9; the front still shows 10 one tick
        // later and 9 after the second.
        assertEquals("10", run("use 0 0 -1 air", "tick", FRONT));
        assertEquals("9", run("tick", FRONT));
        // An empty-hand use lengthens the delay: when the input drops to 8 the front holds 9 for
        // three ticks and changes on the fourth.
        assertEquals("9", run("use 0 0 0 air", "use 0 0 -1 air", "tick 3", FRONT));
        assertEquals("8", run("tick", FRONT));
        // A redstone torch inverts the front to 15 - 8 = 7.
        assertEquals("7", run("use 0 0 0 minecraft:redstone_torch", FRONT));
    }

    @Test
    void diodeAtTheSideLocksIt() {
        gate("redstonys:analog_repeater", 15);
        // The side repeater, powered from 2 0 0, locks it, so raising the rear subtractor leaves
        // the front at 10.
        assertEquals("10", run("setblock 1 0 0 minecraft:repeater[facing=east]", "tick 3", "use 0 0 -1 air", "tick 10", FRONT));
    }
}
