package ru.elririo.event;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ru.elririo.GameTestBase;

// красный = 70 + 12 * сила
class ClientColorHandlerTest extends GameTestBase {

    @Test
    void torchesShowTheirPower() {
        run("setblock 0 1 0 redstonys:analog_torch", "setblock 1 0 0 redstonys:analog_wall_torch[facing=east,power=4]");
        assertEquals("0xFA0000", run("color 0 1 0 0"));
        assertEquals("0x760000", run("color 1 0 0 0"));
        assertEquals("0xFFFFFFFF", run("color 1 0 0 1"));
    }

    @Test
    void invertedRepeaterShowsItsInvertedOutput() {
        run("setblock 0 0 0 redstonys:inverted_repeater[powered=true]", "setblock 1 0 0 redstonys:inverted_repeater");
        assertEquals("0x460000", run("color 0 0 0 0"));
        assertEquals("0xFA0000", run("color 1 0 0 0"));
    }

    @Test
    void comparatorAndSubtractorShowOutputAndItsInverse() {
        run("setblock 0 0 -2 minecraft:redstone_block", "setblock 0 0 -1 redstonys:analog_subtractor[facing=north,subtract_value=4]",
                "setblock 0 0 0 redstonys:inverted_comparator[facing=north,signal_inverted=true]", "tick 4");
        for (String pos : new String[] {"0 0 -1", "0 0 0"}) {
            assertEquals("0x760000", run("color " + pos + " 0"));
            assertEquals("0xCA0000", run("color " + pos + " 1"));
            assertEquals("0xFFFFFFFF", run("color " + pos + " 2"));
        }
    }

    @Test
    void matcherShowsFrontInverseAndSideSignal() {
        run("setblock 0 0 -1 minecraft:redstone_block", "setblock 1 0 0 minecraft:redstone_block",
                "setblock 0 0 0 redstonys:analog_matcher[facing=north]", "tick 2");
        assertEquals("0x460000", run("color 0 0 0 0"));
        assertEquals("0xEE0000", run("color 0 0 0 2"));
        assertEquals("0xFFFFFFFF", run("color 0 0 0 1"));
    }
}
