// Stand-in for NeoForge 21.1: a block state of variants, one per state.
package net.neoforged.neoforge.client.model.generators;

import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder implements IGeneratedBlockState {
    private final Block owner;
    private final JsonObject variants = new JsonObject();
    private final JsonObject json = new JsonObject();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
        json.add("variants", variants);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            String key = state.getValues().entrySet().stream()
                    .map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue())).collect(Collectors.joining(","));
            variants.add(key, ConfiguredModel.toJson(mapper.apply(state)));
        }
        return this;
    }

    @Override
    public JsonObject toJson() { return json; }
}
