// Stand-in for Minecraft 1.21.1: registry lookups handed to saving code (nothing is looked up here).
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
