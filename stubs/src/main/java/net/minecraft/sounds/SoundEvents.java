// Stand-in for Minecraft 1.21.1: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent REDSTONE_TORCH_BURNOUT = new SoundEvent("block.redstone_torch.burnout");
    public static final SoundEvent COMPARATOR_CLICK = new SoundEvent("block.comparator.click");
}
