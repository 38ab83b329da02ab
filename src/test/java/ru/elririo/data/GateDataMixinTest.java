/*
 * Writes a gate entry for 0 0 0 straight into the chunk's gate data attachment and checks how a
 * vanilla repeater placed there behaves. An inverted entry makes its front give 15 minus its
 * output, a plain entry leaves it as vanilla, and replacing the repeater removes the entry and
 * flags the chunk for saving.
 */
package ru.elririo.data;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.LevelChunk;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ru.elririo.GameTestBase;
import ru.elririo.registry.ModDataAttachments;

// the mod's mixins as the stand-in's agent applies them (a test class can't live in the mixin package ru.elririo.mixin)
class GateDataMixinTest extends GameTestBase {
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    private static final String REPEATER = "setblock 0 0 0 minecraft:repeater[facing=north]";

    private void gateConfig(boolean inverted) {
        // Each call puts in a map whose only entry is POS, before the repeater is placed.
        level.getChunkAt(POS).setData(ModDataAttachments.GATE_DATA.get(), Map.of(POS, new GateConfig(inverted, "repeater")));
    }

    @Test
    void invertedGateGivesFifteenMinusItsOutputThroughItsFront() {
        gateConfig(true);
        assertEquals("15", run(REPEATER, "tick 4", FRONT));
        // The rear side, north, gives nothing even while the front gives 15.
        assertEquals("0", run("signal 0 0 0 north"));
        assertEquals("0", run("setblock 0 0 -1 minecraft:redstone_block", "tick 4", FRONT));
    }

    @Test
    void gateThatIsNotInvertedChangesNothing() {
        gateConfig(false);
        assertEquals("0", run(REPEATER, "tick 4", FRONT));
        assertEquals("15", run("setblock 0 0 -1 minecraft:redstone_block", "tick 4", FRONT));
    }

    @Test
    void replacingTheDiodeDropsItsEntryAndMarksTheChunkUnsaved() {
        gateConfig(true);
        LevelChunk chunk = level.getChunkAt(POS);
        run(REPEATER);
        // Cleared first so that the check below sees only the flag raised by removing the
        // repeater.
        chunk.setUnsaved(false);
        run("setblock 0 0 0 minecraft:air");
        assertFalse(chunk.getData(ModDataAttachments.GATE_DATA.get()).containsKey(POS));
        assertTrue(chunk.isUnsaved());
    }
}
