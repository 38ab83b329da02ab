// Stand-in for NeoForge 21.1: a multipart block state.
package net.neoforged.neoforge.client.model.generators;

import java.util.Arrays;
import java.util.stream.Collectors;

import com.google.gson.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class MultiPartBlockStateBuilder implements IGeneratedBlockState {
    private final JsonArray parts = new JsonArray();
    private final JsonObject json = new JsonObject();

    public MultiPartBlockStateBuilder(Block owner) { json.add("multipart", parts); }

    public ConfiguredModel.Builder<PartBuilder> part() { return new ConfiguredModel.Builder<>(PartBuilder::new); }

    @Override
    public JsonObject toJson() { return json; }

    public class PartBuilder {
        private final JsonObject part = new JsonObject();
        private final JsonObject when = new JsonObject();

        PartBuilder(ConfiguredModel[] models) { part.add("apply", ConfiguredModel.toJson(models)); }

        @SafeVarargs
        public final <T extends Comparable<T>> PartBuilder condition(Property<T> prop, T... values) {
            // Unlike NeoForge, this stub never checks the property against the block, an empty
            // value list, or a repeated property, which overwrites.
            when.addProperty(prop.getName(), Arrays.stream(values).map(prop::getName).collect(Collectors.joining("|")));
            return this;
        }

        public MultiPartBlockStateBuilder end() {
            if (!when.isEmpty()) part.add("when", when);
            parts.add(part);
            return MultiPartBlockStateBuilder.this;
        }
    }
}
