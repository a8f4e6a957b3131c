/*
 * Checks, on a started test server, each DeferredBlock field of MMHBlocks. Its registry id must
 * come from the field name, and the registry's block must be the holder's block and have the class
 * that the CLASSES table picks. Its item must be a block item under the same id, except for two
 * fields that must have none. A second test places the iron fence gate, has a player click it, and
 * checks the sound played and the sound type of the iron fence.
 */
package com.belbetix.happyhallows.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belbetix.happyhallows.TestGame;
import com.belbetix.happyhallows.block.CandelabraBlock;
import com.belbetix.happyhallows.block.HorizontalDecoBlock;
import com.belbetix.happyhallows.block.MugBlock;
import com.belbetix.happyhallows.block.SkullCandleDecoBlock;
import com.belbetix.happyhallows.block.ball.CrystalBallBlock;
import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.world.feature.tree.weathering.WeatheringLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.neoforged.neoforge.registries.DeferredBlock;

import org.junit.jupiter.api.Test;

class BlockRegistryTest {
    /** Field-name patterns and the class their blocks must be, first match wins. */
    private static final List<Map.Entry<String, Class<?>>> CLASSES = List.of(
            Map.entry("STRIPPED_PRESERVED_.*|PRESERVED_.*|LIVING_PINE_LOG", Block.class),
            Map.entry(".*PINE_(LOG|WOOD|PLANKS)", WeatheringLog.class),
            Map.entry(".*_STAIRS", StairBlock.class), Map.entry(".*_SLAB", SlabBlock.class),
            Map.entry(".*_FENCE_GATE", FenceGateBlock.class), Map.entry(".*_FENCE", FenceBlock.class),
            Map.entry(".*_PRESSURE_PLATE", PressurePlateBlock.class), Map.entry(".*_BUTTON", ButtonBlock.class),
            Map.entry(".*_TRAPDOOR", TrapDoorBlock.class), Map.entry(".*_DOOR", DoorBlock.class),
            Map.entry("CANDELABRA_.*", CandelabraBlock.class), Map.entry(".*SKULL_CANDLE", SkullCandleDecoBlock.class),
            Map.entry(".*_MUG", MugBlock.class), Map.entry("GRAVESTONE_.*|.*_GARLAND.*|MANTEL_DECO_.*", HorizontalDecoBlock.class),
            Map.entry("COFFIN", CoffinBlock.class), Map.entry("CRYSTAL_BALL", CrystalBallBlock.class),
            Map.entry("PINE_LEAVES", LeavesBlock.class), Map.entry("PINE_SAPLING", SaplingBlock.class));

    @Test
    void everyBlockRegistersUnderItsIdOfItsClassWithItsItem() throws Exception {
        TestGame.server();
        int count = 0;
        // getFields lists only public fields. A field holding anything but a DeferredBlock is
        // skipped and is not counted.
        for (Field field : MMHBlocks.class.getFields()) {
            if (!(field.get(null) instanceof DeferredBlock<?> holder)) continue;
            count++;
            String name = field.getName();
            // A CANDELABRA_ prefix followed by a variant moves to the end: CANDELABRA_RED would
            // become red_candelabra, because substring(11) drops the 11-character prefix.
            // CANDELABRA_CANDLES is excluded and stays candelabra_candles.
            String id = name.startsWith("CANDELABRA_") && !name.equals("CANDELABRA_CANDLES")
                    ? name.substring(11).toLowerCase() + "_candelabra" : name.toLowerCase();
            // The block is looked up in the game registry by id instead of through the holder, so
            // the assertSame below proves both routes reach one object.
            Block block = BuiltInRegistries.BLOCK.get(holder.getId());
            assertEquals("happyhallows:" + id, holder.getId().toString());
            assertSame(holder.get(), block, name);
            // orElseThrow fails the test for any field whose name no pattern matches.
            Class<?> type = CLASSES.stream().filter(e -> name.matches(e.getKey())).findFirst().orElseThrow().getValue();
            assertInstanceOf(type, block, name);
            Item item = block.asItem();
            // These two blocks are expected to have no item of their own, so asItem gives air.
            if (name.equals("LIVING_PINE_LOG") || name.equals("FALL_MUG")) {
                assertSame(Items.AIR, item, name);
            } else {
                assertEquals(holder.getId(), BuiltInRegistries.ITEM.getKey(item), name);
                assertInstanceOf(BlockItem.class, item, name);
            }
        }
        // Pins the number of block fields, so adding or removing one means updating this count.
        assertEquals(144, count);
    }

    @Test
    void theIronGateOpensWithItsOwnSound() {
        ServerLevel level = TestGame.newLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, MMHBlocks.IRON_FENCE_GATE.get().defaultBlockState());
        // The player stands two blocks south of the gate, the side whose face is clicked.
        ServerPlayer player = TestGame.player(level, 0, 64, 2);
        TestGame.click(player, pos, Direction.SOUTH);
        // The first sound the click produced must be the mod's own gate-open sound.
        assertEquals(ModSounds.IRON_GATE_OPEN.get(), level.sounds.get(0).sound());
        // The plain iron fence, not only the gate, must carry the mod's iron gate sound type.
        assertSame(ModSounds.IRON_GATE_SOUNDS, MMHBlocks.IRON_FENCE.get().defaultBlockState().getSoundType());
    }
}
