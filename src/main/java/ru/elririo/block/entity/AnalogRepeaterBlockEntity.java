/*
 * Block entity of the analog repeater: all state and behaviour come from the inherited inverted
 * comparator entity, and only getType is overridden, so the entity reports the repeater's own
 * registered type, read from ModBlockEntities on each call.
 */
package ru.elririo.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

import ru.elririo.registry.ModBlockEntities;

// Выход хранится и отправляется клиенту так же, как у инвертированного компаратора
public class AnalogRepeaterBlockEntity extends InvertedComparatorBlockEntity {

    public AnalogRepeaterBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override @NotNull
    public BlockEntityType<?> getType() {
        return ModBlockEntities.ANALOG_REPEATER_BE.get();
    }
}
