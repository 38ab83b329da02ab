// Stand-in for NeoForge 21.1: a block state of variants, one per state.
package net.neoforged.neoforge.client.model.generators;

import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class VariantBlockStateBuilder implements IGeneratedBlockState {
    private final Block owner;
    private final JsonObject variants = new JsonObject();
    private final JsonObject json = new JsonObject();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
        json.add("variants", variants);
    }

    // the variant key is the state's "prop=value,..." as BlockState.toString writes it
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            String text = state.toString();
            // Repeat calls overwrite variants here; NeoForge rejects a state set twice.
            variants.add(text.contains("[") ? text.substring(text.indexOf('[') + 1, text.length() - 1) : "", ConfiguredModel.toJson(mapper.apply(state)));
        }
        return this;
    }

    @Override
    public JsonObject toJson() { return json; }
}
