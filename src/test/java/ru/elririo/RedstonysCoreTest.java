/*
 * Checks which ids under the redstonys namespace appear in the block, item, block entity type and
 * attachment registries once the mod has loaded, and what the tab command reports. Each check
 * compares ordered lists, so it fixes the order in which the ids come back as well as which ids
 * are there.
 */
package ru.elririo;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RedstonysCoreTest extends GameTestBase {

    /**
     * Keeps whatever order the registry's key set yields and drops ids of every other namespace.
     */
    private static List<String> modIds(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("redstonys")).map(id -> id.getPath()).toList();
    }

    @Test
    void loaderRegistersBlocksItemsBlockEntitiesTabAndGateData() {
        // analog_wall_torch is a block only: the item list below has no entry for it.
        assertEquals(List.of("analog_torch", "analog_wall_torch", "inverted_repeater", "inverted_comparator",
                "analog_subtractor", "analog_matcher", "analog_repeater"), modIds(BuiltInRegistries.BLOCK));
        assertEquals(List.of("inverted_repeater", "inverted_comparator", "analog_torch", "analog_subtractor",
                "analog_matcher", "analog_repeater"), modIds(BuiltInRegistries.ITEM));
        // Only four blocks get block entity types; the inverted repeater has none.
        assertEquals(List.of("inverted_comparator", "analog_subtractor", "analog_matcher", "analog_repeater"),
                modIds(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(List.of("gate_data"), modIds(NeoForgeRegistries.ATTACHMENT_TYPES));
        // The tab lists neither inverted block, although both have items.
        assertEquals("redstonys:redstonys_tab title=itemGroup.redstonys_tab icon=redstonys:analog_torch items=redstonys:analog_torch,"
                + "redstonys:analog_subtractor,redstonys:analog_matcher,redstonys:analog_repeater", run("tab"));
    }
}
