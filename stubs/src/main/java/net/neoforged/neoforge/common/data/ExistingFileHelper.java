// Stand-in for NeoForge 21.1: which resources exist (minecraft: ones, under --existing, or generated in the run).
package net.neoforged.neoforge.common.data;

import java.nio.file.*;
import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final List<Path> existingPacks;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper(Collection<Path> existingPacks) { this.existingPacks = List.copyOf(existingPacks); }

    // NeoForge's also takes the PackType (assets here)
    public boolean exists(ResourceLocation loc, String pathSuffix, String pathPrefix) {
        String file = file(loc, pathSuffix, pathPrefix);
        // Any minecraft: location counts as existing without a lookup, while NeoForge checks the
        // vanilla resources.
        return loc.getNamespace().equals("minecraft") || generated.contains(file) || existingPacks.stream().anyMatch(p -> Files.isRegularFile(p.resolve(file)));
    }

    public void trackGenerated(ResourceLocation loc, String pathSuffix, String pathPrefix) { generated.add(file(loc, pathSuffix, pathPrefix)); }

    private static String file(ResourceLocation loc, String pathSuffix, String pathPrefix) {
        return "assets/" + loc.getNamespace() + "/" + pathPrefix + "/" + loc.getPath() + pathSuffix;
    }
}
