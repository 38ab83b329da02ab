/*
 * Generates blockstate and model JSON for the mod's redstone blocks during data generation. Each
 * generator first builds any per-state models it needs, then maps combinations of block-state
 * properties onto models, either as multipart entries or as one variant per state. Multipart
 * blocks stack overlay models, each gated by a boolean property, on top of a base model rotated by
 * facing, so several parts can render at once. The repeater, matcher and subtractor models get
 * their torch geometry from addTorch, and multipart rotations come from getRotationY.
 */
package ru.elririo.datagen;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.DiodeBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.properties.ComparatorMode;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.MultiPartBlockStateBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import ru.elririo.block.AnalogMatcherBlock;
import ru.elririo.block.AnalogRepeaterBlock;
import ru.elririo.block.AnalogSubtractorBlock;
import ru.elririo.block.InvertedComparatorBlock;
import ru.elririo.registry.ModBlocks;

public class ModBlockStateProvider extends BlockStateProvider {

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "redstonys", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {

        generateInvertedRepeater();
        generateAnalogTorch();
        generateAnalogWallTorch();
        generateInvertedComparator();
        generateAnalogSubtractor();
        generateAnalogMatcher();
        generateAnalogRepeater();
    }

    /**
     * Builds 16 models, one per combination of delay (1 to 4), powered and locked, then maps every
     * facing, powered, locked and delay state onto them with the matching Y rotation. The models
     * are built before the multipart loop so that the getExistingFile lookups there can find them.
     */
    private void generateAnalogRepeater() {
        MultiPartBlockStateBuilder builder = getMultipartBuilder(ModBlocks.ANALOG_REPEATER.get());

        for (int delay = 1; delay <= 4; delay++) {
            for (int p = 0; p <= 1; p++) {
                for (int l = 0; l <= 1; l++) {
                    boolean powered = (p == 1);
                    boolean locked = (l == 1);

                    // For delay 2, unpowered and locked, this gives
                    // block/analog_repeater_2_locked. The multipart loop below rebuilds the same
                    // string, so the two must stay in step.
                    String modelName = "block/analog_repeater_" + delay + (powered ? "_on" : "") + (locked ? "_locked" : "");

                    // The parent block/block adds no geometry. The cutout render type lets
                    // transparent torch pixels show through, ambient occlusion is switched off,
                    // and the bedrock texture is bound for the lock bar.
                    BlockModelBuilder model = models().withExistingParent(modelName, mcLoc("block/block"))
                            .renderType("minecraft:cutout").ao(false)
                            .texture("slab", modLoc(powered ? "block/analog_repeater_base_on" : "block/analog_repeater_base"))
                            .texture("torch_on", mcLoc("block/redstone_torch"))
                            .texture("torch_off", mcLoc("block/redstone_torch_off"))
                            .texture("locked", mcLoc("block/bedrock"));

                    // The base slab covers the full 16x16 footprint at 2 pixels high. Every face
                    // except the top is culled against a neighbouring full block.
                    model.element().from(0, 0, 0).to(16, 2, 16)
                            .face(Direction.DOWN).texture("#slab").cullface(Direction.DOWN).end()
                            .face(Direction.UP).texture("#slab").end()
                            .face(Direction.NORTH).texture("#slab").cullface(Direction.NORTH).end()
                            .face(Direction.SOUTH).texture("#slab").cullface(Direction.SOUTH).end()
                            .face(Direction.WEST).texture("#slab").cullface(Direction.WEST).end()
                            .face(Direction.EAST).texture("#slab").cullface(Direction.EAST).end()
                            .end();

                    // The fixed rear torch stands at x 7, z 2, on the slab top at y 2.
                    addTorch(model, 7, 2, 2, powered, powered ? "#torch_on" : "#torch_off");

                    // The movable torch steps 2 pixels in z per delay tick and zigzags in x. As
                    // (x, z), delay 1 gives (8, 6), delay 2 gives (6, 8), delay 3 gives (8, 10)
                    // and delay 4 gives (6, 12).
                    int movableZ = 6 + (delay - 1) * 2;
                    int movableX = 6 + (delay % 2) * 2;

                    // When locked, a bedrock-textured bar 12 pixels wide and 2 by 2 in section
                    // spans x 2 to 14 at the movable torch's z, and it takes the place of that
                    // torch.
                    if (locked) {
                        model.element().from(2, 2, movableZ).to(14, 4, movableZ + 2)
                                .face(Direction.UP).texture("#locked").end()
                                .face(Direction.DOWN).texture("#locked").end()
                                .face(Direction.NORTH).texture("#locked").end()
                                .face(Direction.SOUTH).texture("#locked").end()
                                .face(Direction.WEST).texture("#locked").end()
                                .face(Direction.EAST).texture("#locked").end()
                                .end();
                    } else {
                        addTorch(model, movableX, 2, movableZ, powered, powered ? "#torch_on" : "#torch_off");
                    }
                }
            }
        }

        // This part has no facing condition, so it is added unrotated on top of the base in every
        // state where SIGNAL_INVERTED is true.
        builder.part()
                .modelFile(models().getExistingFile(modLoc("block/inverted_signal_overlay"))).addModel()
                .condition(AnalogRepeaterBlock.SIGNAL_INVERTED, true).end();

        // The vanilla repeater properties are iterated, so the block must carry FACING, POWERED,
        // LOCKED and DELAY. DELAY's values, 1 to 4 in vanilla, must match the model loop above, or
        // a lookup name would have no generated model.
        for (Direction facing : RepeaterBlock.FACING.getPossibleValues()) {
            for (boolean powered : RepeaterBlock.POWERED.getPossibleValues()) {
                for (boolean locked : RepeaterBlock.LOCKED.getPossibleValues()) {
                    for (int delay : RepeaterBlock.DELAY.getPossibleValues()) {
                        String modelName = "block/analog_repeater_" + delay + (powered ? "_on" : "") + (locked ? "_locked" : "");

                        builder.part().modelFile(models().getExistingFile(modLoc(modelName)))
                                .rotationY(getRotationY(facing)).addModel()
                                .condition(RepeaterBlock.FACING, facing)
                                .condition(RepeaterBlock.POWERED, powered)
                                .condition(RepeaterBlock.LOCKED, locked)
                                .condition(RepeaterBlock.DELAY, delay).end();
                    }
                }
            }
        }
    }

    /**
     * Builds an unpowered and a powered model, each a slab with one torch at (7, 2, 5). For every
     * facing and powered state it adds the rotated base plus a side overlay, and it adds the
     * unrotated inverted-signal overlay when SIGNAL_INVERTED is true.
     */
    private void generateAnalogMatcher() {
        MultiPartBlockStateBuilder builder = getMultipartBuilder(ModBlocks.ANALOG_MATCHER.get());

        for (int p = 0; p <= 1; p++) {
            boolean powered = (p == 1);
            String modelName = "block/analog_matcher" + (powered ? "_on" : "");

            BlockModelBuilder model = models().withExistingParent(modelName, mcLoc("block/block"))
                    .renderType("minecraft:cutout").ao(false)
                    .texture("slab", modLoc(powered ? "block/analog_matcher_base_on" : "block/analog_matcher_base"))
                    .texture("torch_on", mcLoc("block/redstone_torch"))
                    .texture("torch_off", mcLoc("block/redstone_torch_off"));

            model.element().from(0, 0, 0).to(16, 2, 16)
                    .face(Direction.DOWN).texture("#slab").cullface(Direction.DOWN).end()
                    .face(Direction.UP).texture("#slab").end()
                    .face(Direction.NORTH).texture("#slab").cullface(Direction.NORTH).end()
                    .face(Direction.SOUTH).texture("#slab").cullface(Direction.SOUTH).end()
                    .face(Direction.WEST).texture("#slab").cullface(Direction.WEST).end()
                    .face(Direction.EAST).texture("#slab").cullface(Direction.EAST).end()
                    .end();

            addTorch(model, 7, 2, 5, powered, powered ? "#torch_on" : "#torch_off");
        }

        builder.part()
                .modelFile(models().getExistingFile(modLoc("block/inverted_signal_overlay"))).addModel()
                .condition(AnalogMatcherBlock.SIGNAL_INVERTED, true).end();

        for (Direction facing : DiodeBlock.FACING.getPossibleValues()) {
            for (boolean powered : DiodeBlock.POWERED.getPossibleValues()) {
                String modelName = "block/analog_matcher" + (powered ? "_on" : "");

                builder.part().modelFile(models().getExistingFile(modLoc(modelName)))
                        .rotationY(getRotationY(facing)).addModel()
                        .condition(DiodeBlock.FACING, facing)
                        .condition(DiodeBlock.POWERED, powered).end();

                // The side overlay uses the same file whatever the power, but it is added under
                // both POWERED values with the same facing, so it renders in every state of that
                // facing.
                builder.part().modelFile(models().getExistingFile(modLoc("block/analog_matcher_side_overlay")))
                        .rotationY(getRotationY(facing)).addModel()
                        .condition(DiodeBlock.FACING, facing)
                        .condition(DiodeBlock.POWERED, powered).end();
            }
        }
    }

    /**
     * Builds 32 models, 16 subtract values each unpowered or powered. Every model has the fixed
     * torch at (7, 2, 5) plus a second torch whose position shows SUBTRACT_VALUE.
     */
    private void generateAnalogSubtractor() {
        MultiPartBlockStateBuilder builder = getMultipartBuilder(ModBlocks.ANALOG_SUBTRACTOR.get());

        // Sixteen (x, z) points, 2 pixels apart, trace a square ring clockwise in unrotated model
        // space, starting on the north edge, and the index is the subtract value. Value 0 puts the
        // torch at (4, 2), value 5 at (12, 6) and value 15 at (2, 4).
        int[][] torchPos = {
                {4, 2}, {6, 2}, {8, 2}, {10, 2},
                {12, 4}, {12, 6}, {12, 8}, {12, 10},
                {10, 12}, {8, 12}, {6, 12}, {4, 12},
                {2, 10}, {2, 8}, {2, 6}, {2, 4}
        };

        for (int val = 0; val < 16; val++) {
            for (int p = 0; p <= 1; p++) {
                boolean powered = (p == 1);
                // For val 7 and powered, the name is block/analog_subtractor_on_7, and the
                // multipart loop below must build the same string.
                String modelName = "block/analog_subtractor" + (powered ? "_on" : "") + "_" + val;

                int px = torchPos[val][0];
                int pz = torchPos[val][1];

                BlockModelBuilder model = models().withExistingParent(modelName, mcLoc("block/block"))
                        .renderType("minecraft:cutout").ao(false)
                        .texture("slab", modLoc(powered ? "block/analog_subtractor_base_on" : "block/analog_subtractor_base"))
                        .texture("torch_on", mcLoc("block/redstone_torch"))
                        .texture("torch_off", mcLoc("block/redstone_torch_off"));

                model.element().from(0, 0, 0).to(16, 2, 16)
                        .face(Direction.DOWN).texture("#slab").cullface(Direction.DOWN).end()
                        .face(Direction.UP).texture("#slab").end()
                        .face(Direction.NORTH).texture("#slab").cullface(Direction.NORTH).end()
                        .face(Direction.SOUTH).texture("#slab").cullface(Direction.SOUTH).end()
                        .face(Direction.WEST).texture("#slab").cullface(Direction.WEST).end()
                        .face(Direction.EAST).texture("#slab").cullface(Direction.EAST).end()
                        .end();

                addTorch(model, 7, 2, 5, powered, powered ? "#torch_on" : "#torch_off");
                addTorch(model, px, 2, pz, powered, powered ? "#torch_on" : "#torch_off");
            }
        }

        // Neither overlay depends on facing, so each stacks on the base when its own flag is set,
        // and a state with both flags true renders three parts.
        builder.part()
                .modelFile(models().getExistingFile(modLoc("block/inverted_signal_overlay"))).addModel()
                .condition(AnalogSubtractorBlock.SIGNAL_INVERTED, true).end();

        builder.part()
                .modelFile(models().getExistingFile(modLoc("block/inverted_logic_overlay"))).addModel()
                .condition(AnalogSubtractorBlock.LOGIC_INVERTED, true).end();

        for (Direction facing : DiodeBlock.FACING.getPossibleValues()) {
            for (boolean powered : DiodeBlock.POWERED.getPossibleValues()) {
                // The loop runs val from 0 to 15 rather than reading the property's values,
                // matching the model loop, so each state picks exactly one base model by facing,
                // power and value.
                for (int val = 0; val < 16; val++) {
                    String modelName = "block/analog_subtractor" + (powered ? "_on" : "") + "_" + val;

                    builder.part().modelFile(models().getExistingFile(modLoc(modelName)))
                            .rotationY(getRotationY(facing)).addModel()
                            .condition(DiodeBlock.FACING, facing)
                            .condition(DiodeBlock.POWERED, powered)
                            .condition(AnalogSubtractorBlock.SUBTRACT_VALUE, val).end();
                }
            }
        }
    }

    /**
     * One variant is built per state, and only FACING changes the result, so states that differ in
     * other properties share the same model and rotation.
     */
    private void generateAnalogWallTorch() {
        getVariantBuilder(ModBlocks.ANALOG_WALL_TORCH.get())
                .forAllStates(state -> {
                    Direction facing = state.getValue(WallTorchBlock.FACING);
                    // Yaw is chosen here rather than through getRotationY. EAST maps to 0, so the
                    // model file as stored serves the EAST facing, and NORTH turns 270 where
                    // getRotationY would give 180. The default branch only completes the switch,
                    // because a wall torch's facing is horizontal.
                    int rYaw = switch (facing) {
                        case NORTH -> 270; case SOUTH -> 90; case WEST -> 180; case EAST -> 0; default -> 0;
                    };

                    return ConfiguredModel.builder().modelFile(models().getExistingFile(modLoc("block/analog_wall_torch")))
                            .rotationY(rYaw).build();
                });
    }

    private void generateAnalogTorch() {
        // Every state maps to the same unrotated model file, which is not built by this provider.
        getVariantBuilder(ModBlocks.ANALOG_TORCH.get())
                .forAllStates(state -> ConfiguredModel.builder().modelFile(models().getExistingFile(modLoc("block/analog_torch"))).build());
    }

    /**
     * Reuses the vanilla repeater models through cutout proxies for every facing, delay, locked
     * and powered state.
     */
    private void generateInvertedRepeater() {
        MultiPartBlockStateBuilder builder = getMultipartBuilder(ModBlocks.INVERTED_REPEATER.get());

        // This part has no condition, so the inverted-signal overlay renders in every state of
        // this block.
        builder.part().modelFile(models().getExistingFile(modLoc("block/inverted_signal_overlay"))).addModel().end();

        for (Direction facing : RepeaterBlock.FACING.getPossibleValues()) {
            // The delay runs from 1 to 4 directly rather than from the property's values, so it
            // must cover every DELAY the block allows.
            for (int delay = 1; delay <= 4; delay++) {
                for (boolean locked : RepeaterBlock.LOCKED.getPossibleValues()) {
                    for (boolean powered : RepeaterBlock.POWERED.getPossibleValues()) {

                        // Follows the vanilla repeater model naming. Delay 2, powered and locked
                        // gives block/repeater_2tick_on_locked, and its proxy becomes
                        // block/proxy_repeater_2tick_on_locked.
                        String modelName = "block/repeater_" + delay + "tick" + (powered ? "_on" : "") + (locked ? "_locked" : "");
                        String pureName = modelName.replace("block/", "");

                        // Proxy model over the vanilla one so it renders with the cutout layer
                        builder.part().modelFile(models().withExistingParent("block/proxy_" + pureName, mcLoc(modelName))
                                        .renderType("minecraft:cutout"))
                                .rotationY(getRotationY(facing)).addModel()
                                .condition(RepeaterBlock.FACING, facing)
                                .condition(RepeaterBlock.DELAY, delay)
                                .condition(RepeaterBlock.LOCKED, locked)
                                .condition(RepeaterBlock.POWERED, powered).end();
                    }
                }
            }
        }
    }

    /**
     * Wraps the four vanilla comparator models in cutout proxies selected by facing, mode and
     * power. Each of the two inversion overlays is added on its own boolean property.
     */
    private void generateInvertedComparator() {
        MultiPartBlockStateBuilder builder = getMultipartBuilder(ModBlocks.INVERTED_COMPARATOR.get());

        builder.part().modelFile(models().getExistingFile(modLoc("block/inverted_signal_overlay"))).addModel()
                .condition(InvertedComparatorBlock.SIGNAL_INVERTED, true).end();

        builder.part().modelFile(models().getExistingFile(modLoc("block/inverted_logic_overlay"))).addModel()
                .condition(InvertedComparatorBlock.LOGIC_INVERTED, true).end();

        for (Direction facing : ComparatorBlock.FACING.getPossibleValues()) {
            for (ComparatorMode mode : ComparatorBlock.MODE.getPossibleValues()) {
                for (boolean powered : ComparatorBlock.POWERED.getPossibleValues()) {

                    // Powered subtract mode gives block/comparator_on_subtract and the proxy
                    // block/proxy_comparator_on_subtract. Compare mode drops the _subtract suffix.
                    String modelName = "block/comparator" + (powered ? "_on" : "") + (mode == ComparatorMode.SUBTRACT ? "_subtract" : "");
                    String pureName = modelName.replace("block/", "");

                    builder.part().modelFile(models().withExistingParent("block/proxy_" + pureName, mcLoc(modelName))
                                    .renderType("minecraft:cutout"))
                            .rotationY(getRotationY(facing)).addModel()
                            .condition(ComparatorBlock.FACING, facing)
                            .condition(ComparatorBlock.MODE, mode)
                            .condition(ComparatorBlock.POWERED, powered).end();
                }
            }
        }
    }

    /**
     * Uses the direction's yaw in degrees: SOUTH 0, WEST 90, NORTH 180, EAST 270. A SOUTH facing
     * therefore leaves the model unrotated.
     */
    private int getRotationY(Direction facing) { return (int) facing.toYRot(); }

    /**
     * Adds a torch 2 by 5 by 2 pixels with its base corner at (x, y, z). Unlit, it is one solid
     * element with a top and four sides. Lit, it is an unshaded top cap plus four zero-thickness
     * panes on its faces, each widened by one pixel per side and one pixel taller. UVs start at
     * (7, 6) in the torch texture.
     */
    private void addTorch(BlockModelBuilder model, float x, float y, float z, boolean isLit, String texKey) {
        float w = 2f, h = 5f; float cx = 7f, cy = 6f;
        // No DOWN face is added to the unlit element, so its underside is never drawn.
        if (!isLit) {
            model.element().from(x, y, z).to(x + w, y + h, z + w)
                    .face(Direction.UP).texture(texKey).uvs(cx, cy, cx + w, cy + w).end()
                    .face(Direction.NORTH).texture(texKey).uvs(cx, cy, cx + w, cy + h).end()
                    .face(Direction.SOUTH).texture(texKey).uvs(cx, cy, cx + w, cy + h).end()
                    .face(Direction.WEST).texture(texKey).uvs(cx, cy, cx + w, cy + h).end()
                    .face(Direction.EAST).texture(texKey).uvs(cx, cy, cx + w, cy + h).end()
                    .end();
        } else {
            // shade(false) turns off directional face shading, so every lit face draws at the same
            // brightness.
            model.element().from(x, y, z).to(x + w, y + h, z + w).shade(false)
                    .face(Direction.UP).texture(texKey).uvs(cx, cy, cx + w, cy + w).end().end();
            float inset = 1f;
            // For a torch at x 7, z 2, the north pane spans x 6 to 10 and y 2 to 8 at z 2, and its
            // UV spans 6 to 10 by 5 to 11. Both are 4 by 6, which keeps one texel per model pixel.
            model.element().from(x - inset, y, z).to(x + w + inset, y + h + 1, z).shade(false)
                    .face(Direction.NORTH).texture(texKey).uvs(cx - 1, cy - 1, cx + w + 1, cy + h).end().end();
            model.element().from(x - inset, y, z + w).to(x + w + inset, y + h + 1, z + w).shade(false)
                    .face(Direction.SOUTH).texture(texKey).uvs(cx - 1, cy - 1, cx + w + 1, cy + h).end().end();
            // The west and east panes are zero-width in x and widened in z instead, mirroring the
            // north and south panes.
            model.element().from(x, y, z - inset).to(x, y + h + 1, z + w + inset).shade(false)
                    .face(Direction.WEST).texture(texKey).uvs(cx - 1, cy - 1, cx + w + 1, cy + h).end().end();
            model.element().from(x + w, y, z - inset).to(x + w, y + h + 1, z + w + inset).shade(false)
                    .face(Direction.EAST).texture(texKey).uvs(cx - 1, cy - 1, cx + w + 1, cy + h).end().end();
        }
    }

    /**
     * Adds one unshaded face on the box between two corners, textured from the single texel at (6,
     * 5).
     */
    private void addHalo(BlockModelBuilder model, float x1, float y1, float z1, float x2, float y2, float z2, Direction face, String texKey) {
        float cx = 6, cy = 5, w = 1, h = 1;
        model.element().from(x1, y1, z1).to(x2, y2, z2).shade(false)
                .face(face).texture(texKey).uvs(cx, cy, cx + w, cy + h).end().end();
    }
}
