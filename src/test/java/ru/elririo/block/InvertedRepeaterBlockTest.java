/*
 * Checks that a redstone torch turns a powered vanilla repeater into the inverted repeater, which
 * gives 15 minus the repeater's output after its delay and still picks as a vanilla repeater.
 */
package ru.elririo.block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ru.elririo.GameTestBase;

class InvertedRepeaterBlockTest extends GameTestBase {

    @Test
    void givesFifteenMinusTheRepeaterOutputAfterItsDelay() {
        run("setblock 0 0 -1 minecraft:redstone_block", "setblock 0 0 0 minecraft:repeater[facing=north]", "tick 2");
        assertEquals("0", run("use 0 0 0 minecraft:redstone_torch", "tick", FRONT));
        // Without input the front stays 0 for one tick and reaches 15 on the next.
        assertEquals("0", run("setblock 0 0 -1 minecraft:air", "tick", FRONT));
        assertEquals("15", run("tick", FRONT));
        assertEquals("minecraft:repeater", run("pick 0 0 0"));
    }
}
