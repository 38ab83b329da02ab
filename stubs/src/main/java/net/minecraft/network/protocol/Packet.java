// Stand-in for Minecraft 1.21.1: a network packet (no connection here).
package net.minecraft.network.protocol;

/**
 * Declares nothing, unlike Minecraft's Packet, which has handle and type.
 */
public interface Packet<T> {
}
