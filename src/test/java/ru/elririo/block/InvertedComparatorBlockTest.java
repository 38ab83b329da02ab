/*
 * Turns a vanilla comparator fed 10 at the rear into the inverted comparator through torch clicks
 * and checks its front in each mode and flag state.
 */
package ru.elririo.block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ru.elririo.GameTestBase;

class InvertedComparatorBlockTest extends GameTestBase {

    @Test
    void redstoneTorchInvertsTheOutput() {
        gate("minecraft:comparator", 11);
        // Side 15 - 11 = 4 is weaker than rear 10, so compare mode passes 10; a redstone torch
        // inverts it to 5.
        assertEquals("10", run(FRONT));
        assertEquals("5", run("use 0 0 0 minecraft:redstone_torch", FRONT));
        assertEquals("minecraft:comparator", run("pick 0 0 0"));
    }

    @Test
    void modeClickKeepsItsOwnRules() {
        gate("minecraft:comparator", 11);
        assertEquals("0", run("use 0 0 0 redstonys:analog_torch", FRONT));
        // Empty hand switches to subtract mode, which with logic inverted adds: 10 + 4 = 14;
        // signal inversion then gives 1, and logic back gives 15 - (10 - 4) = 9.
        assertEquals("14", run("use 0 0 0 air", FRONT));
        assertEquals("1", run("use 0 0 0 minecraft:redstone_torch", FRONT));
        assertEquals("9", run("use 0 0 0 redstonys:analog_torch", FRONT));
    }

    @Test
    void logicInvertedPassesRearOnlyWhenSideIsStronger() {
        // Side 13 beats rear 10: plain compare gives 0, logic inverted passes 10, and subtract
        // mode with logic inverted adds to 23, clamped to 15.
        gate("minecraft:comparator", 2);
        assertEquals("0", run(FRONT));
        assertEquals("10", run("use 0 0 0 redstonys:analog_torch", FRONT));
        assertEquals("15", run("use 0 0 0 air", FRONT));
        // Side 15 - 5 = 10 equals the rear, and equal inputs pass nothing when logic is inverted.
        gate("minecraft:comparator", 5);
        assertTrue(run("use 0 0 0 redstonys:analog_torch").contains("powered=false"));
    }
}
