// Stand-in for NeoForge 21.1: which resources exist, in the --existing folders or generated earlier in the run (minecraft: ones always).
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

    public boolean exists(ResourceLocation loc, IResourceType type) {
        if (loc.getNamespace().equals("minecraft")) return true;
        String file = file(loc, type);
        return generated.contains(file) || existingPacks.stream().anyMatch(pack -> Files.isRegularFile(pack.resolve(file)));
    }

    public void trackGenerated(ResourceLocation loc, IResourceType type) {
        generated.add(file(loc, type));
    }

    private static String file(ResourceLocation loc, IResourceType type) {
        return type.getPackType().getDirectory() + "/" + loc.getNamespace() + "/" + type.getPrefix() + "/" + loc.getPath() + type.getSuffix();
    }

    public interface IResourceType {
        PackType getPackType();

        String getSuffix();

        String getPrefix();
    }

    public static class ResourceType implements IResourceType {
        private final PackType packType;
        private final String suffix;
        private final String prefix;

        public ResourceType(PackType type, String suffix, String prefix) {
            this.packType = type;
            this.suffix = suffix;
            this.prefix = prefix;
        }

        @Override
        public PackType getPackType() {
            return packType;
        }

        @Override
        public String getSuffix() {
            return suffix;
        }

        @Override
        public String getPrefix() {
            return prefix;
        }
    }
}
