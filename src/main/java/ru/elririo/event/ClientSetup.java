/*
 * Hooks the block colour handler into the given mod event bus.
 */
package ru.elririo.event;

import net.neoforged.bus.api.IEventBus;

public class ClientSetup {
    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(ClientColorHandler::registerBlockColors);
    }
}
