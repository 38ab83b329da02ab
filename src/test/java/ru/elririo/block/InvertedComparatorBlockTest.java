package ru.elririo.block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ru.elririo.GameTestBase;

class InvertedComparatorBlockTest extends GameTestBase {
    private static final String OUTPUT = "signal 0 0 0 south";

    // сзади вычитатель даёт 10, сбоку (восток) вычитатель даёт 15 - sideValue
    private void comparator(int sideValue) {
        run("setblock 0 0 -2 minecraft:redstone_block", "setblock 0 0 -1 redstonys:analog_subtractor[facing=north,subtract_value=5]",
                "setblock 2 0 0 minecraft:redstone_block", "setblock 1 0 0 redstonys:analog_subtractor[facing=east,subtract_value=" + sideValue + "]",
                "setblock 0 0 0 minecraft:comparator[facing=north]", "tick 4");
    }

    @Test
    void redstoneTorchInvertsTheOutput() {
        comparator(11);
        assertEquals("10", run(OUTPUT));
        run("use 0 0 0 minecraft:redstone_torch");
        assertEquals("5", run(OUTPUT));
        assertEquals("minecraft:comparator", run("pick 0 0 0"));
    }

    @Test
    void modeClickKeepsItsOwnRules() {
        comparator(11);
        run("use 0 0 0 redstonys:analog_torch");
        assertEquals("0", run(OUTPUT));
        run("use 0 0 0 air");
        assertEquals("14", run(OUTPUT));
        run("use 0 0 0 minecraft:redstone_torch");
        assertEquals("1", run(OUTPUT));
        run("use 0 0 0 redstonys:analog_torch");
        assertEquals("9", run(OUTPUT));
    }

    @Test
    void logicInvertedPassesRearOnlyWhenSideIsStronger() {
        comparator(2);
        assertEquals("0", run(OUTPUT));
        run("use 0 0 0 redstonys:analog_torch");
        assertEquals("10", run(OUTPUT));
        run("use 0 0 0 air");
        assertEquals("15", run(OUTPUT));
    }
}
