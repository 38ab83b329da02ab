// Stand-in for Minecraft 1.21.1's client start: loads the mod and plays its integrated server's level from a console on standard input.
package net.minecraft.client.main;

import java.io.*;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.*;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Main {
    /**
     * Reads one command per line until standard input ends; Minecraft's client main instead parses
     * launch options and opens the game.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) System.out.println(execute(level, player, line));
        }
    }

    // one console command; a bad line gives an error and changes nothing more
    public static String execute(ServerLevel level, Player player, String line) {
        String[] a = line.trim().split("\\s+");
        try {
            BlockPos pos = a.length > 3 && !a[0].equals("tick") ? new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])) : null;
            return switch (a[0]) {
                case "setblock" -> {
                    BlockState state = state(a[4]);
                    level.setBlock(pos, state, Block.UPDATE_ALL);
                    // Minecraft's setblock command does not call setPlacedBy; here it runs as for
                    // a player placement, so a diode whose input is already on schedules a tick
                    // for the next game tick.
                    state.getBlock().setPlacedBy(level, pos, state, player, new ItemStack(state.getBlock()));
                    yield level.getBlockState(pos).toString();
                }
                case "use" -> use(level, player, pos, a);
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) level.tick(() -> true);
                    yield "time " + level.getGameTime();
                }
                case "get" -> level.getBlockState(pos).toString();
                case "signal" -> String.valueOf(level.getSignal(pos, direction(a[4]).getOpposite()));
                case "color" -> String.format("0x%06X", ModLoader.getBlockColors().getColor(level.getBlockState(pos), level, pos, Integer.parseInt(a[4])));
                case "pick" -> level.getBlockState(pos).getBlock().getCloneItemStack(level, pos, level.getBlockState(pos)).getItem().toString();
                case "tab" -> BuiltInRegistries.CREATIVE_MODE_TAB.keySet().stream().map(id -> {
                    CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
                    return id + " title=" + tab.getDisplayName().getString() + " icon=" + tab.getIconItem().getItem() + " items="
                            + tab.getDisplayItems().stream().map(stack -> stack.getItem().toString()).collect(Collectors.joining(","));
                }).collect(Collectors.joining("\n"));
                default -> throw new IllegalArgumentException("Unknown command: " + a[0]);
            };
        } catch (RuntimeException e) {
            return "error: " + (e.getMessage() != null ? e.getMessage() : e);
        }
    }

    // right-click as the game does: the event first, then the block, then the item in hand
    private static String use(ServerLevel level, Player player, BlockPos pos, String[] a) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(a[4]));
        if (item == null) throw new IllegalArgumentException("Unknown item: " + a[4]);
        Direction face = Direction.UP;
        boolean sneak = false;
        for (int i = 5; i < a.length; i++) {
            if (a[i].equals("sneak")) sneak = true;
            else face = direction(a[i]);
        }
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.setShiftKeyDown(sneak);
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), face, pos, false);
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit));
        if (event.isCanceled()) return event.getCancellationResult() + " " + level.getBlockState(pos);
        if (!sneak || stack.isEmpty()) {
            // Minecraft first tries useItemOn with the held item and falls back to useWithoutItem
            // only when that passes; this goes straight to useWithoutItem.
            InteractionResult result = level.getBlockState(pos).useWithoutItem(level, player, hit);
            if (result.consumesAction()) return result + " " + level.getBlockState(pos);
        }
        // Other items do nothing here; Minecraft calls useOn on whatever item is held.
        if (!(item instanceof BlockItem blockItem)) return InteractionResult.PASS + " " + level.getBlockState(pos);
        return blockItem.place(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, stack, hit)) + " " + level.getBlockState(pos.relative(face));
    }

    private static Direction direction(String name) {
        for (Direction direction : Direction.values()) { if (direction.getName().equals(name.toLowerCase(Locale.ROOT))) return direction; }
        throw new IllegalArgumentException("Unknown direction: " + name);
    }

    private static BlockState state(String text) {
        int bracket = text.indexOf('[');
        String id = bracket < 0 ? text : text.substring(0, bracket);
        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
        if (block == null) throw new IllegalArgumentException("Unknown block: " + id);
        BlockState state = block.defaultBlockState();
        if (bracket < 0) return state;
        for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
            String[] kv = pair.split("=", 2);
            Property<?> property = block.getStateDefinition().getProperty(kv[0]);
            if (property == null) throw new IllegalArgumentException("Unknown property " + kv[0] + " of " + id);
            state = with(state, property, kv.length > 1 ? kv[1] : "");
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        return state.setValue(property, property.getValue(value)
                .orElseThrow(() -> new IllegalArgumentException("Invalid value " + value + " for " + property)));
    }
}
