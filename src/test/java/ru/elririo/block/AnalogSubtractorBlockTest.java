/*
 * Checks the analog subtractor's front against its input and stored value, the logic and signal
 * flags that torch clicks toggle, clamping to 0..15 and the wrap-around of the value.
 */
package ru.elririo.block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ru.elririo.GameTestBase;

class AnalogSubtractorBlockTest extends GameTestBase {

    // вычитатель на 0 0 0 смотрит на север, вход с 0 0 -1
    private void subtractor(String input, String properties) {
        // Two ticks let the new subtractor settle before a test reads it.
        run("setblock 0 0 -1 " + input, "setblock 0 0 0 redstonys:analog_subtractor[facing=north" + properties + "]", "tick 2");
    }

    @Test
    void issueExample() {
        subtractor("minecraft:redstone_block", "");
        // Four empty-hand uses raise the value from 0 to 4, so 15 - 4 = 11; a sneaking use then
        // lowers it to 3, giving 12.
        assertEquals("11", run("use 0 0 0 air", "use 0 0 0 air", "use 0 0 0 air", "use 0 0 0 air", FRONT));
        assertEquals("12", run("use 0 0 0 air sneak", FRONT));
        assertTrue(run("use 0 0 0 redstonys:analog_torch").contains("logic_inverted=true"));
        assertEquals("15", run(FRONT));
        assertTrue(run("use 0 0 0 minecraft:redstone_torch").contains("signal_inverted=true"));
        assertEquals("0", run(FRONT));
        run("use 0 0 0 redstonys:analog_torch", "use 0 0 0 minecraft:redstone_torch", "setblock 0 0 -1 minecraft:air");
        // With the input gone the front keeps 12 for one tick and drops to 0 on the next.
        assertEquals("12", run("tick", FRONT));
        assertEquals("0", run("tick", FRONT));
        assertTrue(run("get 0 0 0").contains("powered=false"));
    }

    @Test
    void outputIsClampedAtBothEnds() {
        // With logic inverted, input 15 and value 3 give 15, and the input of 2 below gives 5, as
        // input plus value capped at 15 would.
        subtractor("minecraft:redstone_block", ",subtract_value=3,logic_inverted=true");
        assertEquals("15", run(FRONT));
        // A second subtractor at value 13 feeds this one 15 - 13 = 2.
        run("setblock 0 0 -2 minecraft:redstone_block", "setblock 0 0 -1 redstonys:analog_subtractor[facing=north,subtract_value=13]");
        assertEquals("5", run("tick 4", FRONT));
        // Turning logic back gives 2 - 3, which clamps to 0.
        assertEquals("0", run("use 0 0 0 redstonys:analog_torch", FRONT));
    }

    @Test
    void valueWrapsBothWays() {
        subtractor("minecraft:stone", "");
        // A sneaking use lowers 0 to 15, and any other use, even while holding stone, raises 15 to
        // 0.
        assertTrue(run("use 0 0 0 air sneak").contains("subtract_value=15"));
        assertTrue(run("use 0 0 0 minecraft:stone").contains("subtract_value=0"));
    }
}
