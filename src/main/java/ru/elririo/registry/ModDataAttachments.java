/*
 * Registers, under the "redstonys" namespace, an attachment type that maps block positions to
 * GateConfig, which the mixins read and write on chunks. The map starts empty and is saved through
 * a codec that turns it into a list of position/config entries and back. The ATTACHMENTS register
 * must be registered with the mod event bus before GATE_DATA.get() resolves.
 */
package ru.elririo.registry;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import ru.elririo.data.GateConfig;

public class ModDataAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "redstonys");

    // The position map is serialized as a list of (pos, config) entries
    private static final Codec<Map<BlockPos, GateConfig>> CONFIG_MAP_CODEC = GateEntry.CODEC.listOf()
            .xmap(list -> {
                // If the saved list holds the same position twice, put overwrites, so the later
                // entry wins.
                Map<BlockPos, GateConfig> map = new HashMap<>();
                for (GateEntry entry : list) map.put(entry.pos(), entry.config());
                return map;
            }, map -> map.entrySet().stream()
                    .map(e -> new GateEntry(e.getKey(), e.getValue()))
                    .toList());

    /**
     * HashMap::new supplies a separate empty map for each holder with no saved data, so a lookup
     * for an unknown position just misses.
     */
    public static final Supplier<AttachmentType<Map<BlockPos, GateConfig>>> GATE_DATA = 
            ATTACHMENTS.register("gate_data", () -> AttachmentType.<Map<BlockPos, GateConfig>>builder(HashMap::new)
                    .serialize(CONFIG_MAP_CODEC)
                    .build());

    /**
     * Each list element stores the position under "pos" and its settings under "config"; the
     * record exists only to give the codec a pair it can encode.
     */
    private record GateEntry(BlockPos pos, GateConfig config) {
        public static final Codec<GateEntry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                BlockPos.CODEC.fieldOf("pos").forGetter(GateEntry::pos),
                GateConfig.CODEC.fieldOf("config").forGetter(GateEntry::config)
        ).apply(instance, GateEntry::new));
    }
}
