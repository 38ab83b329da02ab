// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: a 16x16 column that holds data attachments.
package net.minecraft.world.level.chunk;

import java.util.*;

import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

/**
 * Keeps attachments in a map; the level passed to the constructor is ignored.
 */
public class LevelChunk {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private boolean unsaved;

    public LevelChunk(Level level) { }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, key -> type.createDefault()); }

    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T data) { return (T) attachments.put(type, data); }

    public void setUnsaved(boolean unsaved) { this.unsaved = unsaved; }

    public boolean isUnsaved() { return unsaved; }
}
