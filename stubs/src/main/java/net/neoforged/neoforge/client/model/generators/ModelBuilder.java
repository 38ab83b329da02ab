// Stand-in for NeoForge 21.1: a model being built, kept as its JSON.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.*;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected final JsonObject json = new JsonObject();
    protected final JsonObject textures = new JsonObject();
    protected final JsonArray elements = new JsonArray();
    protected final ExistingFileHelper existingFileHelper;

    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T parent(ModelFile parent) { json.addProperty("parent", parent.getLocation().toString()); return self(); }

    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, ".png", "textures")) {
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        }
        textures.addProperty(key, texture.toString());
        return self();
    }

    public T renderType(String renderType) { json.addProperty("render_type", ResourceLocation.parse(renderType).toString()); return self(); }

    public T ao(boolean ao) { json.addProperty("ambientocclusion", ao); return self(); }

    public ElementBuilder element() { return new ElementBuilder(); }

    /**
     * Keys come out in call order, with textures and elements last; NeoForge writes them in a
     * fixed order.
     */
    public JsonObject toJson() {
        JsonObject root = json.deepCopy();
        if (!textures.isEmpty()) root.add("textures", textures);
        if (!elements.isEmpty()) root.add("elements", elements);
        return root;
    }

    // whole numbers as ints, as the game writes them
    private static JsonArray numbers(float... values) {
        JsonArray array = new JsonArray();
        for (float value : values) array.add(value == (int) value ? (Number) (int) value : (Number) value);
        return array;
    }

    public class ElementBuilder {
        private final JsonObject element = new JsonObject();
        private final JsonObject faces = new JsonObject();

        ElementBuilder() {
            elements.add(element);
            element.add("faces", faces);
        }

        /**
         * Coordinates are not range-checked in this stub; NeoForge rejects any outside -16 to 32.
         */
        public ElementBuilder from(float x, float y, float z) { element.add("from", numbers(x, y, z)); return this; }

        public ElementBuilder to(float x, float y, float z) { element.add("to", numbers(x, y, z)); return this; }

        public ElementBuilder shade(boolean shade) { element.addProperty("shade", shade); return this; }

        public FaceBuilder face(Direction dir) {
            FaceBuilder face = new FaceBuilder();
            faces.add(dir.getName(), face.face);
            return face;
        }

        public T end() { return self(); }

        public class FaceBuilder {
            private final JsonObject face = new JsonObject();

            public FaceBuilder texture(String texture) { face.addProperty("texture", texture); return this; }

            public FaceBuilder cullface(Direction dir) { face.addProperty("cullface", dir.getName()); return this; }

            public FaceBuilder uvs(float u1, float v1, float u2, float v2) { face.add("uv", numbers(u1, v1, u2, v2)); return this; }

            public ElementBuilder end() { return ElementBuilder.this; }
        }
    }
}
