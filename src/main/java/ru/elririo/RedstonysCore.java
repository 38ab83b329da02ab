package ru.elririo;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

import ru.elririo.datagen.DataGenerators;
import ru.elririo.event.ClientSetup;
import ru.elririo.event.GateInteractionHandler;
import ru.elririo.registry.ModBlockEntities;
import ru.elririo.registry.ModBlocks;
import ru.elririo.registry.ModCreativeTabs;
import ru.elririo.registry.ModDataAttachments;
import ru.elririo.registry.ModItems;

@Mod("redstonys")
public class RedstonysCore {

    /**
     * The block, item, block entity, creative tab and attachment registers are all bound to the
     * mod event bus, while the gate interaction handler goes on the game-wide NeoForge bus.
     */
    public RedstonysCore(IEventBus modEventBus) {
        // Регистрация предметов и блоков
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);

        // Регистрация обработчика взаимодействия с гейтами
        NeoForge.EVENT_BUS.register(GateInteractionHandler.class);
        // Регистрация событий генерации данных
        modEventBus.addListener(DataGenerators::gatherData);
        // Регистрация BlockEntities
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        // Регистрация клиентской части (только на клиенте)
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSetup.init(modEventBus);
        }
        // Регистрация вкладок в Творческом Режиме
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        // Регистрация данных гейтов в чанках
        ModDataAttachments.ATTACHMENTS.register(modEventBus);
    }
}
