/*
 * Clicks vanilla diodes with torches and checks the state each click returns. A redstone torch
 * swaps a repeater with the inverted repeater both ways; on a comparator each torch toggles its
 * own flag, and the block goes back to a vanilla comparator once both flags are off.
 */
package ru.elririo.event;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ru.elririo.GameTestBase;

class GateInteractionHandlerTest extends GameTestBase {

    @Test
    void repeaterRoundTripKeepsItsProperties() {
        run("setblock 0 0 0 minecraft:repeater[facing=east,delay=3,locked=true]");
        // Delay, facing and locked carry over in both directions.
        assertEquals("SUCCESS redstonys:inverted_repeater[delay=3,facing=east,locked=true,powered=false]", run("use 0 0 0 minecraft:redstone_torch"));
        assertEquals("SUCCESS minecraft:repeater[delay=3,facing=east,locked=true,powered=false]", run("use 0 0 0 minecraft:redstone_torch"));
        // With no input, the restored repeater gives nothing on its output side.
        assertEquals("0", run("tick", "signal 0 0 0 west"));
        // аналоговый факел не превращает повторитель: клик идёт самому повторителю
        assertEquals("CONSUME minecraft:repeater[delay=4,facing=east,locked=true,powered=false]", run("use 0 0 0 redstonys:analog_torch"));
    }

    @Test
    void comparatorRoundTripTogglesEachFlag() {
        run("setblock 0 0 0 minecraft:comparator[facing=west,mode=subtract]");
        // The redstone torch sets signal_inverted and the analog torch sets logic_inverted; facing
        // and mode carry over each time.
        assertEquals("SUCCESS redstonys:inverted_comparator[facing=west,logic_inverted=false,mode=subtract,powered=false,signal_inverted=true]",
                run("use 0 0 0 minecraft:redstone_torch"));
        assertEquals("SUCCESS redstonys:inverted_comparator[facing=west,logic_inverted=true,mode=subtract,powered=false,signal_inverted=true]",
                run("use 0 0 0 redstonys:analog_torch"));
        assertEquals("SUCCESS redstonys:inverted_comparator[facing=west,logic_inverted=true,mode=subtract,powered=false,signal_inverted=false]",
                run("use 0 0 0 minecraft:redstone_torch"));
        // With signal_inverted already cleared, clearing logic_inverted leaves both flags off and
        // restores the vanilla comparator.
        assertEquals("SUCCESS minecraft:comparator[facing=west,mode=subtract,powered=false]", run("use 0 0 0 redstonys:analog_torch"));
        // An analog torch on the vanilla comparator converts it with logic_inverted set and
        // signal_inverted clear.
        run("use 0 0 0 redstonys:analog_torch");
        assertEquals("redstonys:inverted_comparator[facing=west,logic_inverted=true,mode=subtract,powered=false,signal_inverted=false]", run("get 0 0 0"));
    }
}
