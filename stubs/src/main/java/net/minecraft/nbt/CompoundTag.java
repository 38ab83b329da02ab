// Stand-in for Minecraft 1.21.1: saved data as named values.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putInt(String key, int value) { tags.put(key, value); }

    public int getInt(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
}
