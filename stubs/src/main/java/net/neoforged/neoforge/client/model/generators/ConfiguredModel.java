// Stand-in for NeoForge 21.1: a model placed in a block state, with its rotation, and its builder.
package net.neoforged.neoforge.client.model.generators;

import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public final class ConfiguredModel {
    public final ModelFile model;
    public final int rotationY;

    ConfiguredModel(ModelFile model, int rotationY) {
        this.model = model;
        this.rotationY = rotationY;
    }

    public static Builder<?> builder() {
        return new Builder<>(null);
    }

    // one model as an object, several as an array
    static JsonElement toJson(ConfiguredModel[] models) {
        if (models.length == 1) return models[0].toJson();
        JsonArray array = new JsonArray();
        for (ConfiguredModel model : models) array.add(model.toJson());
        return array;
    }

    private JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationY != 0) json.addProperty("y", rotationY);
        return json;
    }

    public static class Builder<T> {
        private final @Nullable Function<ConfiguredModel[], T> callback;
        private ModelFile modelFile;
        private int rotationY;

        Builder(@Nullable Function<ConfiguredModel[], T> callback) {
            this.callback = callback;
        }

        public Builder<T> modelFile(ModelFile model) {
            this.modelFile = model;
            return this;
        }

        public Builder<T> rotationY(int value) {
            this.rotationY = value;
            return this;
        }

        public ConfiguredModel[] build() {
            return new ConfiguredModel[] {new ConfiguredModel(modelFile, rotationY)};
        }

        // back to the owning builder (a multipart's part)
        public T addModel() {
            return callback.apply(build());
        }
    }
}
