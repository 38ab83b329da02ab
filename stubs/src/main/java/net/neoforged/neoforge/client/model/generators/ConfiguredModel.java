// Stand-in for NeoForge 21.1: a model in a block state, with its rotation.
package net.neoforged.neoforge.client.model.generators;

import java.util.function.Function;

import com.google.gson.JsonObject;

public final class ConfiguredModel {
    private final JsonObject json = new JsonObject();

    private ConfiguredModel(ModelFile model, int rotationY) {
        json.addProperty("model", model.getLocation().toString());
        // Only the model and y rotation are written in this stub; NeoForge's also carries x
        // rotation, uvlock and weight.
        if (rotationY != 0) json.addProperty("y", rotationY);
    }

    public static Builder<?> builder() { return new Builder<>(null); }

    // one model a list here (no nextModel)
    static JsonObject toJson(ConfiguredModel[] models) { return models[0].json; }

    public static class Builder<T> {
        private final Function<ConfiguredModel[], T> callback;
        private ModelFile modelFile;
        private int rotationY;

        Builder(Function<ConfiguredModel[], T> callback) { this.callback = callback; }

        public Builder<T> modelFile(ModelFile model) { this.modelFile = model; return this; }

        public Builder<T> rotationY(int value) { this.rotationY = value; return this; }

        public ConfiguredModel[] build() { return new ConfiguredModel[] {new ConfiguredModel(modelFile, rotationY)}; }

        public T addModel() { return callback.apply(build()); }
    }
}
