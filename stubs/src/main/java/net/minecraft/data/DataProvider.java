// Stand-in for Minecraft 1.21.1: a data generator's provider, and its JSON writer (keys sorted, "type" and "parent" first).
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface DataProvider {
    Comparator<String> KEY_COMPARATOR = Comparator.<String>comparingInt(key -> key.equals("type") ? 0 : key.equals("parent") ? 1 : 2)
            .thenComparing(Comparator.naturalOrder());

    CompletableFuture<?> run(CachedOutput output);

    String getName();

    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        byte[] data = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json)).getBytes(StandardCharsets.UTF_8);
        try {
            output.writeIfNeeded(path, data, Hashing.sha1().hashBytes(data));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (json instanceof JsonArray array) {
            JsonArray copy = new JsonArray();
            array.forEach(element -> copy.add(sorted(element)));
            return copy;
        }
        if (!(json instanceof JsonObject object)) return json;
        JsonObject copy = new JsonObject();
        object.entrySet().stream().sorted(Map.Entry.comparingByKey(KEY_COMPARATOR))
                .forEach(entry -> copy.add(entry.getKey(), sorted(entry.getValue())));
        return copy;
    }
}
