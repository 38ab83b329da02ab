/*
 * Places the mod's blocks and checks the tint colour for each tint index: a red channel that shows
 * a power, or white for an index with no tint.
 */
package ru.elririo.event;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ru.elririo.GameTestBase;

// красный = 70 + 12 * сила
class ClientColorHandlerTest extends GameTestBase {

    @Test
    void torchesShowTheirPower() {
        run("setblock 0 1 0 redstonys:analog_torch", "setblock 1 0 0 redstonys:analog_wall_torch[facing=east,power=4]");
        // Power 15 gives 70 + 12 * 15 = 250 = 0xFA, and the wall torch at power 4 gives 118 =
        // 0x76.
        assertEquals("0xFA0000", run("color 0 1 0 0"));
        assertEquals("0x760000", run("color 1 0 0 0"));
        // An index with no tint prints as 0xFFFFFFFF, the int -1.
        assertEquals("0xFFFFFFFF", run("color 1 0 0 1"));
    }

    @Test
    void invertedRepeaterShowsItsInvertedOutput() {
        run("setblock 0 0 0 redstonys:inverted_repeater[powered=true]", "setblock 1 0 0 redstonys:inverted_repeater");
        // Powered, its output is 15 - 15 = 0, shown as 70 = 0x46; unpowered, it shows 15.
        assertEquals("0x460000", run("color 0 0 0 0"));
        assertEquals("0xFA0000", run("color 1 0 0 0"));
    }

    @Test
    void comparatorAndSubtractorShowOutputAndItsInverse() {
        gate("redstonys:inverted_comparator", 15);
        for (String pos : new String[] {"0 0 -1 ", "0 0 0 "}) {
            // Both output 10 here (side 15 - 15 = 0): index 0 shows the inverse 5 as 130 = 0x82,
            // and index 1 shows 10 as 190 = 0xBE.
            assertEquals("0x820000", run("color " + pos + "0"));
            assertEquals("0xBE0000", run("color " + pos + "1"));
            assertEquals("0xFFFFFFFF", run("color " + pos + "2"));
        }
    }

    @Test
    void matcherShowsFrontInverseAndSideSignal() {
        gate("redstonys:analog_matcher", 5);
        // Equal inputs give a front of 15, so index 0 shows 0 as 0x46, and index 2 shows 9 as 178
        // = 0xB2.
        assertEquals("0x460000", run("color 0 0 0 0"));
        assertEquals("0xB20000", run("color 0 0 0 2"));
        assertEquals("0xFFFFFFFF", run("color 0 0 0 1"));
    }
}
