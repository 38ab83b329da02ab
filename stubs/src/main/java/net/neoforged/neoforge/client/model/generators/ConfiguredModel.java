// Stand-in for NeoForge 21.1: a model in a block state, with its rotation.
package net.neoforged.neoforge.client.model.generators;

import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ConfiguredModel {
    private final JsonObject json = new JsonObject();

    private ConfiguredModel(ModelFile model, int rotationY) {
        json.addProperty("model", model.getLocation().toString());
        if (rotationY != 0) json.addProperty("y", rotationY);
    }

    public static Builder<?> builder() {
        return new Builder<>(null);
    }

    // one model as an object, several as an array
    static JsonElement toJson(ConfiguredModel[] models) {
        JsonArray array = new JsonArray();
        for (ConfiguredModel model : models) array.add(model.json);
        return models.length == 1 ? models[0].json : array;
    }

    public static class Builder<T> {
        private final Function<ConfiguredModel[], T> callback;
        private ModelFile modelFile;
        private int rotationY;

        Builder(Function<ConfiguredModel[], T> callback) {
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
