package ru.elririo.block;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ru.elririo.GameTestBase;

class InvertedRepeaterBlockTest extends GameTestBase {

    @Test
    void givesFifteenMinusTheRepeaterOutputAfterItsDelay() {
        run("setblock 0 0 -1 minecraft:redstone_block", "setblock 0 0 0 minecraft:repeater[facing=north]", "tick 2",
                "use 0 0 0 minecraft:redstone_torch", "tick");
        assertEquals("0", run("signal 0 0 0 south"));
        run("setblock 0 0 -1 minecraft:air");
        assertEquals("0", run("tick", "signal 0 0 0 south"));
        assertEquals("15", run("tick", "signal 0 0 0 south"));
        assertEquals("minecraft:repeater", run("pick 0 0 0"));
    }
}
