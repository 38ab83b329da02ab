package ru.elririo.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ru.elririo.registry.ModDataAttachments;

class GateDataMixinTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    // a vanilla repeater at POS facing north, with a GateConfig at its position, powered from the north or not
    private static ServerLevel repeater(boolean inverted, boolean powered) {
        ServerLevel level = new ServerLevel();
        level.getChunkAt(POS).setData(ModDataAttachments.GATE_DATA.get(), new HashMap<>(Map.of(POS, new GateConfig(inverted, "repeater"))));
        level.setBlock(POS, Blocks.REPEATER.defaultBlockState().setValue(RepeaterBlock.FACING, Direction.NORTH), 3);
        if (powered) level.setBlock(POS.relative(Direction.NORTH), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        for (int i = 0; i < 4; i++) level.tick(() -> true);
        return level;
    }

    @Test
    void invertedGateGivesFifteenMinusItsOutputThroughItsFront() {
        assertEquals(0, repeater(true, true).getSignal(POS, Direction.NORTH));
        ServerLevel unpowered = repeater(true, false);
        assertEquals(15, unpowered.getSignal(POS, Direction.NORTH));
        assertEquals(0, unpowered.getSignal(POS, Direction.SOUTH));
    }

    @Test
    void gateThatIsNotInvertedChangesNothing() {
        assertEquals(15, repeater(false, true).getSignal(POS, Direction.NORTH));
        assertEquals(0, repeater(false, false).getSignal(POS, Direction.NORTH));
    }

    @Test
    void replacingTheDiodeDropsItsEntryAndMarksTheChunkUnsaved() {
        ServerLevel level = repeater(true, false);
        LevelChunk chunk = level.getChunkAt(POS);
        chunk.setUnsaved(false);
        level.setBlock(POS, Blocks.AIR.defaultBlockState(), 3);
        assertFalse(chunk.getData(ModDataAttachments.GATE_DATA.get()).containsKey(POS));
        assertTrue(chunk.isUnsaved());
    }
}
