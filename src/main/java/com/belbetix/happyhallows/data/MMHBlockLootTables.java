/*
 * Builds the loot tables for this mod's blocks during data generation. generate() registers one
 * table per block through the base class helpers. getKnownBlocks() tells the base class which
 * blocks must have a table: every registered block whose id is in the happyhallows namespace. The
 * base class checks the two against each other when the tables are written, so a block in that
 * namespace with no entry in generate() makes the data run fail instead of silently dropping
 * nothing. Most blocks drop themselves, a few drop another item, and leaves, slabs and doors use
 * the vanilla helper tables for their special drops.
 */
package com.belbetix.happyhallows.data;

import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.merrymaking.init.MMBlocks;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public class MMHBlockLootTables extends BlockLootSubProvider {

    public MMHBlockLootTables(HolderLookup.Provider provider) {
        // The empty set puts no item on the explosion-resistant list. Passing every feature flag
        // means no known block is skipped for being behind a disabled feature when the tables are
        // checked. The registry lookup is handed to the base class, whose helpers resolve registry
        // entries through it.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), provider);
    }

    @Override
    protected void generate() {
        // The living pine log never drops itself: breaking it yields the plain pine log, which
        // dropOther accepts because a block converts to its item.
        dropOther(MMHBlocks.LIVING_PINE_LOG.get(), MMHBlocks.PINE_LOG.get());
        // Both filled mugs drop the empty mug from the other mod's block registry, so their
        // contents are lost when broken. The get() call resolves that registered mug, so those
        // blocks have to be registered when generate() runs.
        dropOther(MMHBlocks.FALL_MUG.get(), MMBlocks.MUG.get());
        dropOther(MMHBlocks.CIDER_MUG.get(), MMBlocks.MUG.get());

        // Leaves get the vanilla leaf table. The leaves themselves drop only with shears or silk
        // touch; otherwise a pine sapling may drop at the normal leaf odds, raised by fortune,
        // along with the sticks the helper adds.
        this.add(MMHBlocks.PINE_LEAVES.get(),
                block -> createLeavesDrops(block, MMHBlocks.PINE_SAPLING.get(), NORMAL_LEAVES_SAPLING_CHANCES));


        // The sapling needs its own entry even though the leaf table refers to it, because that
        // table belongs only to the leaves and getKnownBlocks() also lists the sapling.
        dropSelf(MMHBlocks.PINE_SAPLING.get());

        dropSelf(MMHBlocks.IRON_FENCE.get());
        dropSelf(MMHBlocks.IRON_FENCE_GATE.get());

        dropSelf(MMHBlocks.GRAVESTONE_PLAIN.get());
        dropSelf(MMHBlocks.GRAVESTONE_TOPPED.get());
        dropSelf(MMHBlocks.GRAVESTONE_CROSS.get());
        dropSelf(MMHBlocks.GRAVESTONE_OBELISK.get());

        dropSelf(MMHBlocks.MANTEL_DECO_BOO.get());
        dropSelf(MMHBlocks.MANTEL_DECO_HAUNTED_HOUSE.get());

        dropSelf(MMHBlocks.SKULL_CANDLE.get());
        dropSelf(MMHBlocks.RED_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.ORANGE_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.YELLOW_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.LIME_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.GREEN_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.CYAN_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.LIGHT_BLUE_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.BLUE_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.PURPLE_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.MAGENTA_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.PINK_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.WHITE_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.LIGHT_GRAY_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.GRAY_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.BLACK_SKULL_CANDLE.get());
        dropSelf(MMHBlocks.BROWN_SKULL_CANDLE.get());

        dropSelf(MMHBlocks.CANDELABRA_CANDLES.get());
        dropSelf(MMHBlocks.CANDELABRA_RED.get());
        dropSelf(MMHBlocks.CANDELABRA_ORANGE.get());
        dropSelf(MMHBlocks.CANDELABRA_YELLOW.get());
        dropSelf(MMHBlocks.CANDELABRA_LIME.get());
        dropSelf(MMHBlocks.CANDELABRA_GREEN.get());
        dropSelf(MMHBlocks.CANDELABRA_CYAN.get());
        dropSelf(MMHBlocks.CANDELABRA_LIGHT_BLUE.get());
        dropSelf(MMHBlocks.CANDELABRA_BLUE.get());
        dropSelf(MMHBlocks.CANDELABRA_PURPLE.get());
        dropSelf(MMHBlocks.CANDELABRA_MAGENTA.get());
        dropSelf(MMHBlocks.CANDELABRA_PINK.get());
        dropSelf(MMHBlocks.CANDELABRA_WHITE.get());
        dropSelf(MMHBlocks.CANDELABRA_LIGHT_GRAY.get());
        dropSelf(MMHBlocks.CANDELABRA_GRAY.get());
        dropSelf(MMHBlocks.CANDELABRA_BLACK.get());
        dropSelf(MMHBlocks.CANDELABRA_BROWN.get());

        dropSelf(MMHBlocks.CRYSTAL_BALL.get());

        dropSelf(MMHBlocks.PINE_LOG.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_LOG.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_LOG.get());
        dropSelf(MMHBlocks.AGED_PINE_LOG.get());
        dropSelf(MMHBlocks.PINE_WOOD.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_WOOD.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_WOOD.get());
        dropSelf(MMHBlocks.AGED_PINE_WOOD.get());
        dropSelf(MMHBlocks.STRIPPED_PINE_LOG.get());
        dropSelf(MMHBlocks.STRIPPED_EXPOSED_PINE_LOG.get());
        dropSelf(MMHBlocks.STRIPPED_WEATHERED_PINE_LOG.get());
        dropSelf(MMHBlocks.STRIPPED_AGED_PINE_LOG.get());
        dropSelf(MMHBlocks.STRIPPED_PINE_WOOD.get());
        dropSelf(MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD.get());
        dropSelf(MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD.get());
        dropSelf(MMHBlocks.STRIPPED_AGED_PINE_WOOD.get());

        dropSelf(MMHBlocks.PRESERVED_PINE_LOG.get());
        dropSelf(MMHBlocks.PRESERVED_EXPOSED_PINE_LOG.get());
        dropSelf(MMHBlocks.PRESERVED_WEATHERED_PINE_LOG.get());
        dropSelf(MMHBlocks.PRESERVED_PINE_WOOD.get());
        dropSelf(MMHBlocks.PRESERVED_EXPOSED_PINE_WOOD.get());
        dropSelf(MMHBlocks.PRESERVED_WEATHERED_PINE_WOOD.get());
        dropSelf(MMHBlocks.STRIPPED_PRESERVED_PINE_LOG.get());
        dropSelf(MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_LOG.get());
        dropSelf(MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_LOG.get());
        dropSelf(MMHBlocks.STRIPPED_PRESERVED_PINE_WOOD.get());
        dropSelf(MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_WOOD.get());
        dropSelf(MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_WOOD.get());

        dropSelf(MMHBlocks.PINE_PLANKS.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_PLANKS.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_PLANKS.get());
        dropSelf(MMHBlocks.AGED_PINE_PLANKS.get());
        dropSelf(MMHBlocks.PRESERVED_PINE_PLANKS.get());
        dropSelf(MMHBlocks.PRESERVED_EXPOSED_PINE_PLANKS.get());
        dropSelf(MMHBlocks.PRESERVED_WEATHERED_PINE_PLANKS.get());
        dropSelf(MMHBlocks.PINE_STAIRS.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_STAIRS.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_STAIRS.get());
        dropSelf(MMHBlocks.AGED_PINE_STAIRS.get());
        dropSelf(MMHBlocks.PINE_FENCE.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_FENCE.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_FENCE.get());
        dropSelf(MMHBlocks.AGED_PINE_FENCE.get());
        dropSelf(MMHBlocks.PINE_FENCE_GATE.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_FENCE_GATE.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_FENCE_GATE.get());
        dropSelf(MMHBlocks.AGED_PINE_FENCE_GATE.get());
        dropSelf(MMHBlocks.PINE_PRESSURE_PLATE.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_PRESSURE_PLATE.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_PRESSURE_PLATE.get());
        dropSelf(MMHBlocks.AGED_PINE_PRESSURE_PLATE.get());
        dropSelf(MMHBlocks.PINE_BUTTON.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_BUTTON.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_BUTTON.get());
        dropSelf(MMHBlocks.AGED_PINE_BUTTON.get());
        // The slab table drops two items when the block is a double slab and one otherwise. Each
        // lambda ignores its block argument and fetches the same slab again from the registry,
        // which is the same block the table is added for.
        this.add(MMHBlocks.PINE_SLAB.get(), block -> createSlabItemTable(MMHBlocks.PINE_SLAB.get()));
        this.add(MMHBlocks.EXPOSED_PINE_SLAB.get(), block -> createSlabItemTable(MMHBlocks.EXPOSED_PINE_SLAB.get()));
        this.add(MMHBlocks.WEATHERED_PINE_SLAB.get(), block -> createSlabItemTable(MMHBlocks.WEATHERED_PINE_SLAB.get()));
        this.add(MMHBlocks.AGED_PINE_SLAB.get(), block -> createSlabItemTable(MMHBlocks.AGED_PINE_SLAB.get()));
        // Doors are two blocks tall, and the door table drops the item only from the lower half,
        // so breaking a door yields one door rather than two.
        this.add(MMHBlocks.PINE_DOOR.get(), block -> createDoorTable(MMHBlocks.PINE_DOOR.get()));
        this.add(MMHBlocks.EXPOSED_PINE_DOOR.get(), block -> createDoorTable(MMHBlocks.EXPOSED_PINE_DOOR.get()));
        this.add(MMHBlocks.WEATHERED_PINE_DOOR.get(), block -> createDoorTable(MMHBlocks.WEATHERED_PINE_DOOR.get()));
        this.add(MMHBlocks.AGED_PINE_DOOR.get(), block -> createDoorTable(MMHBlocks.AGED_PINE_DOOR.get()));
        dropSelf(MMHBlocks.PINE_TRAPDOOR.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_TRAPDOOR.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_TRAPDOOR.get());
        dropSelf(MMHBlocks.AGED_PINE_TRAPDOOR.get());

        dropSelf(MMHBlocks.PINE_PICKET_FENCE.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_PICKET_FENCE.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_PICKET_FENCE.get());
        dropSelf(MMHBlocks.AGED_PINE_PICKET_FENCE.get());
        dropSelf(MMHBlocks.PINE_PICKET_FENCE_GATE.get());
        dropSelf(MMHBlocks.EXPOSED_PINE_PICKET_FENCE_GATE.get());
        dropSelf(MMHBlocks.WEATHERED_PINE_PICKET_FENCE_GATE.get());
        dropSelf(MMHBlocks.AGED_PINE_PICKET_FENCE_GATE.get());


        // Every garland shape is its own registered block with its own table, so vertical and
        // corner pieces drop themselves rather than turning back into the straight garland.
        dropSelf(MMHBlocks.COBWEB_GARLAND.get());
        dropSelf(MMHBlocks.COBWEB_GARLAND_VERTICAL_R.get());
        dropSelf(MMHBlocks.COBWEB_GARLAND_VERTICAL_L.get());
        dropSelf(MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_R.get());
        dropSelf(MMHBlocks.COBWEB_GARLAND_VERTICAL_CORNER_L.get());

        dropSelf(MMHBlocks.SKULL_GARLAND.get());
        dropSelf(MMHBlocks.SKULL_GARLAND_VERTICAL_R.get());
        dropSelf(MMHBlocks.SKULL_GARLAND_VERTICAL_L.get());
        dropSelf(MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_R.get());
        dropSelf(MMHBlocks.SKULL_GARLAND_VERTICAL_CORNER_L.get());

        dropSelf(MMHBlocks.PUMPKIN_GARLAND.get());
        dropSelf(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_R.get());
        dropSelf(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_L.get());
        dropSelf(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_R.get());
        dropSelf(MMHBlocks.PUMPKIN_GARLAND_VERTICAL_CORNER_L.get());

        dropSelf(MMHBlocks.BAT_GARLAND.get());
        dropSelf(MMHBlocks.BAT_GARLAND_VERTICAL_R.get());
        dropSelf(MMHBlocks.BAT_GARLAND_VERTICAL_L.get());
        dropSelf(MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_R.get());
        dropSelf(MMHBlocks.BAT_GARLAND_VERTICAL_CORNER_L.get());

    }
    @NotNull
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Keeps each registered block whose registry key has the namespace happyhallows and
        // collects them into a set. For example, a block registered as happyhallows:pine_log is
        // kept, while minecraft:oak_log or a block from another mod is not. This is the set the
        // base class checks the tables from generate() against.
        return BuiltInRegistries.BLOCK.stream().filter(block -> Optional.of(BuiltInRegistries.BLOCK.getKey(block)).filter(key -> key.getNamespace().equals("happyhallows")).isPresent()).collect(Collectors.toSet());
    }
}
