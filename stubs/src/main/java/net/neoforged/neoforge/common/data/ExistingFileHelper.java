// Stand-in for NeoForge 21.1: which resources exist (minecraft: ones, files under --existing, files generated in the run).
package net.neoforged.neoforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

public class ExistingFileHelper {
    private final List<Path> existingPacks;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper(Collection<Path> existingPacks) {
        this.existingPacks = List.copyOf(existingPacks);
    }

    public boolean exists(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        String file = file(loc, packType, pathSuffix, pathPrefix);
        return loc.getNamespace().equals("minecraft") || generated.contains(file)
                || existingPacks.stream().anyMatch(pack -> Files.isRegularFile(pack.resolve(file)));
    }

    public void trackGenerated(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        generated.add(file(loc, packType, pathSuffix, pathPrefix));
    }

    private static String file(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        return packType.getDirectory() + "/" + loc.getNamespace() + "/" + pathPrefix + "/" + loc.getPath() + pathSuffix;
    }
}
