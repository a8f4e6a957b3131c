// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the game's blocks that the mod and the stand-in use, registered at class load.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/** Blocks the stand-in gives no behaviour of their own (skulls, flowers, carpet, pumpkins) are plain blocks. */
public class Blocks {
    /**
     * The game makes air an AirBlock, with an invisible render shape and empty shapes; here it is
     * a plain block.
     */
    public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission().noLootTable().air()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F)));
    /**
     * The game's grass block spreads and turns to dirt on random ticks; this plain block does
     * neither.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F).sound(SoundType.GRASS)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F).sound(SoundType.GRASS)));
    public static final Block SPRUCE_PLANKS = register("spruce_planks", new Block(Properties.of().strength(2.0F).sound(SoundType.WOOD)));
    public static final Block SPRUCE_SAPLING = register("spruce_sapling", new SaplingBlock(TreeGrower.SPRUCE, Properties.of().noCollission().instabreak().sound(SoundType.GRASS)));
    public static final Block SPRUCE_LOG = register("spruce_log", new RotatedPillarBlock(Properties.of().strength(2.0F).sound(SoundType.WOOD)));
    public static final Block SPRUCE_LEAVES = register("spruce_leaves", new LeavesBlock(Properties.of().strength(0.2F).sound(SoundType.GRASS).noOcclusion()));
    /**
     * The game's cobweb slows entities inside it; this plain block does not.
     */
    public static final Block COBWEB = register("cobweb", new Block(Properties.of().noCollission().strength(4.0F)));
    public static final Block DANDELION = register("dandelion", new Block(Properties.of().noCollission().instabreak().sound(SoundType.GRASS)));
    public static final Block RED_WOOL = register("red_wool", new Block(Properties.of().strength(0.8F).sound(SoundType.WOOL)));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of().strength(2.5F).sound(SoundType.WOOD)));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(BlockSetType.OAK, Properties.of().strength(3.0F).noOcclusion()));
    public static final Block SPRUCE_DOOR = register("spruce_door", new DoorBlock(BlockSetType.SPRUCE, Properties.of().strength(3.0F).noOcclusion()));
    public static final Block STONE_PRESSURE_PLATE = register("stone_pressure_plate", new PressurePlateBlock(BlockSetType.STONE, Properties.of().noCollission().strength(0.5F)));
    public static final Block SPRUCE_PRESSURE_PLATE = register("spruce_pressure_plate", new PressurePlateBlock(BlockSetType.SPRUCE, Properties.of().noCollission().strength(0.5F)));
    public static final Block PUMPKIN = register("pumpkin", new Block(Properties.of().strength(1.0F).sound(SoundType.WOOD)));
    public static final Block JUKEBOX = register("jukebox", new JukeboxBlock(Properties.of().strength(2.0F)));
    /**
     * The game's jack o'lantern is a carved pumpkin with a facing set from the placer; this plain
     * block has no facing.
     */
    public static final Block JACK_O_LANTERN = register("jack_o_lantern", new Block(Properties.of().strength(1.0F).sound(SoundType.WOOD).lightLevel(state -> 15)));
    public static final Block SPRUCE_TRAPDOOR = register("spruce_trapdoor", new TrapDoorBlock(BlockSetType.SPRUCE, Properties.of().strength(3.0F).noOcclusion()));
    public static final Block SPRUCE_BUTTON = register("spruce_button", new ButtonBlock(BlockSetType.SPRUCE, 30, Properties.of().noCollission().strength(0.5F)));
    public static final Block SKELETON_SKULL = register("skeleton_skull", new Block(Properties.of().strength(1.0F)));
    public static final Block WITHER_SKELETON_SKULL = register("wither_skeleton_skull", new Block(Properties.of().strength(1.0F)));
    public static final Block ZOMBIE_HEAD = register("zombie_head", new Block(Properties.of().strength(1.0F)));
    public static final Block BLACK_CARPET = register("black_carpet", new Block(Properties.of().strength(0.1F).sound(SoundType.WOOL)));
    public static final Block SUNFLOWER = register("sunflower", new Block(Properties.of().noCollission().instabreak().sound(SoundType.GRASS)));
    public static final Block ENDER_CHEST = register("ender_chest", new EnderChestBlock(Properties.of().strength(22.5F).lightLevel(state -> 7)));
    public static final Block SHULKER_BOX = register("shulker_box", new ShulkerBoxBlock(null, Properties.of().strength(2.0F).noOcclusion()));
    public static final Block BARREL = register("barrel", new BarrelBlock(Properties.of().strength(2.5F).sound(SoundType.WOOD)));
    public static final Block CANDLE = register("candle", new CandleBlock(Properties.of().noOcclusion().strength(0.1F).lightLevel(CandleBlock.LIGHT_EMISSION)));

    static {
        for (net.minecraft.world.item.DyeColor color : net.minecraft.world.item.DyeColor.values()) {
            register(color.getName() + "_candle", new CandleBlock(Properties.of().noOcclusion().strength(0.1F).lightLevel(CandleBlock.LIGHT_EMISSION)));
        }
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, name, block);
    }
}
