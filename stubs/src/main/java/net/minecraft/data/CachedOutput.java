// Stand-in for Minecraft 1.21.1: where providers write files (no cache: each is written).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.*;

import com.google.common.hash.HashCode;

public interface CachedOutput {
    CachedOutput NO_CACHE = (path, data, hashCode) -> Files.write(Files.createDirectories(path.getParent()).resolve(path.getFileName()), data);

    void writeIfNeeded(Path path, byte[] data, HashCode hashCode) throws IOException;
}
