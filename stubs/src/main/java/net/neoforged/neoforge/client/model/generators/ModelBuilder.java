// Stand-in for NeoForge 21.1: a model being built (parent, render type, ambient occlusion, textures, elements) and its JSON.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected @Nullable ModelFile parent;
    protected @Nullable ResourceLocation renderType;
    protected @Nullable Boolean ambientOcclusion;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected final List<ElementBuilder> elements = new ArrayList<>();
    protected final ExistingFileHelper existingFileHelper;

    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    protected boolean exists() {
        return true;
    }

    public T parent(ModelFile parent) {
        parent.assertExistence();
        this.parent = parent;
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, ModelProvider.TEXTURE)) {
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        }
        textures.put(key, texture.toString());
        return self();
    }

    public T renderType(String renderType) {
        this.renderType = ResourceLocation.parse(renderType);
        return self();
    }

    public T ao(boolean ao) {
        this.ambientOcclusion = ao;
        return self();
    }

    public ElementBuilder element() {
        ElementBuilder element = new ElementBuilder();
        elements.add(element);
        return element;
    }

    public JsonObject toJson() {
        JsonObject root = new JsonObject();
        if (parent != null) root.addProperty("parent", parent.getLocation().toString());
        if (ambientOcclusion != null) root.addProperty("ambientocclusion", ambientOcclusion);
        if (renderType != null) root.addProperty("render_type", renderType.toString());
        if (!textures.isEmpty()) {
            JsonObject texturesJson = new JsonObject();
            textures.forEach(texturesJson::addProperty);
            root.add("textures", texturesJson);
        }
        if (!elements.isEmpty()) {
            JsonArray elementsJson = new JsonArray();
            elements.forEach(element -> elementsJson.add(element.toJson()));
            root.add("elements", elementsJson);
        }
        return root;
    }

    // whole numbers as ints, as the game writes them
    private static JsonArray numbers(float... values) {
        JsonArray array = new JsonArray();
        for (float value : values) array.add(value == (int) value ? (Number) (int) value : (Number) value);
        return array;
    }

    public class ElementBuilder {
        private float[] from = {0, 0, 0};
        private float[] to = {16, 16, 16};
        private boolean shade = true;
        private final Map<Direction, FaceBuilder> faces = new EnumMap<>(Direction.class);

        public ElementBuilder from(float x, float y, float z) {
            this.from = new float[] {x, y, z};
            return this;
        }

        public ElementBuilder to(float x, float y, float z) {
            this.to = new float[] {x, y, z};
            return this;
        }

        public ElementBuilder shade(boolean shade) {
            this.shade = shade;
            return this;
        }

        public FaceBuilder face(Direction dir) {
            return faces.computeIfAbsent(dir, d -> new FaceBuilder());
        }

        public T end() {
            return self();
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("from", numbers(from));
            json.add("to", numbers(to));
            if (!shade) json.addProperty("shade", false);
            JsonObject facesJson = new JsonObject();
            faces.forEach((dir, face) -> facesJson.add(dir.getName(), face.toJson()));
            json.add("faces", facesJson);
            return json;
        }

        public class FaceBuilder {
            private @Nullable String texture;
            private @Nullable Direction cullface;
            private float[] uvs;

            public FaceBuilder texture(String texture) {
                this.texture = texture;
                return this;
            }

            public FaceBuilder cullface(@Nullable Direction dir) {
                this.cullface = dir;
                return this;
            }

            public FaceBuilder uvs(float u1, float v1, float u2, float v2) {
                this.uvs = new float[] {u1, v1, u2, v2};
                return this;
            }

            public ElementBuilder end() {
                return ElementBuilder.this;
            }

            JsonObject toJson() {
                JsonObject json = new JsonObject();
                json.addProperty("texture", texture);
                if (cullface != null) json.addProperty("cullface", cullface.getName());
                if (uvs != null) json.add("uv", numbers(uvs));
                return json;
            }
        }
    }
}
