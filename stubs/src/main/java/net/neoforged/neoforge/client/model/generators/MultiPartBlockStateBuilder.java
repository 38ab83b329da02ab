// Stand-in for NeoForge 21.1: a multipart block state, parts applied when their conditions hold.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class MultiPartBlockStateBuilder implements IGeneratedBlockState {
    private final List<PartBuilder> parts = new ArrayList<>();
    private final Block owner;

    public MultiPartBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public ConfiguredModel.Builder<PartBuilder> part() {
        return new ConfiguredModel.Builder<>(PartBuilder::new);
    }

    @Override
    public JsonObject toJson() {
        JsonArray multipart = new JsonArray();
        parts.forEach(part -> multipart.add(part.toJson()));
        JsonObject json = new JsonObject();
        json.add("multipart", multipart);
        return json;
    }

    public class PartBuilder {
        private final ConfiguredModel[] models;
        private final Map<String, String> conditions = new LinkedHashMap<>();

        PartBuilder(ConfiguredModel[] models) {
            this.models = models;
        }

        @SafeVarargs
        public final <T extends Comparable<T>> PartBuilder condition(Property<T> prop, T... values) {
            if (!owner.getStateDefinition().getProperties().contains(prop)) {
                throw new IllegalArgumentException("IProperty " + prop + " is not valid for the block " + owner);
            }
            conditions.put(prop.getName(), String.join("|", Arrays.stream(values).map(value -> prop.getName(value)).toList()));
            return this;
        }

        public MultiPartBlockStateBuilder end() {
            parts.add(this);
            return MultiPartBlockStateBuilder.this;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (!conditions.isEmpty()) {
                JsonObject when = new JsonObject();
                conditions.forEach(when::addProperty);
                json.add("when", when);
            }
            json.add("apply", ConfiguredModel.toJson(models));
            return json;
        }
    }
}
