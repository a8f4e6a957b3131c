/*
 * Declares the mod's blocks as deferred entries in one block register and, for nearly all of them,
 * a same-named block item. Each public field calls a small factory that picks the block class and
 * its properties. Every factory passes through registerWithItem or registerWithoutItem, and both
 * end in BLOCKS.register. Block constructors sit inside suppliers, so no block object exists while
 * these fields initialise; the stairs reading their planks and the iron gate reading its sounds
 * depend on that delay. Pine shapes copy the matching spruce block's properties, while decorations
 * start from Properties.of() with their own strength and sound.
 */
package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.block.CandelabraBlock;
import com.belbetix.happyhallows.block.HorizontalDecoBlock;
import com.belbetix.happyhallows.block.MugBlock;
import com.belbetix.happyhallows.block.SkullCandleDecoBlock;
import com.belbetix.happyhallows.block.ball.CrystalBallBlock;
import com.belbetix.happyhallows.block.bed.CoffinBlock;
import com.belbetix.happyhallows.world.feature.tree.grower.MMHTreeGrowers;
import com.belbetix.happyhallows.world.feature.tree.weathering.WeatheringLog.WeatherState;
import com.belbetix.happyhallows.world.feature.tree.weathering.WeatheringLogBlock;
import com.belbetix.happyhallows.world.feature.tree.weathering.WeatheringPlanksBlock;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry holder for every block in the mod. Each block except LIVING_PINE_LOG and FALL_MUG gets
 * a block item of the same id in MMHItems.ITEMS. Fields initialise in declaration order, so BLOCKS
 * stays first; entries also register and bind in that order.
 */
public class MMHBlocks {
    /**
     * Uses the happyhallows namespace, so the name pine_log becomes the id happyhallows:pine_log.
     * The block items that registerWithItem adds reuse the same names.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("happyhallows");

    /**
     * The pine building set, one run per weathering stage: plain, exposed, weathered, aged. Logs,
     * wood, their stripped forms and planks age into the next stage; the other shapes keep their
     * stage. Each stage's planks come before its stairs, which read their default state.
     */
    public static final DeferredBlock<Block> PINE_LOG = weatheringLog("pine_log", WeatherState.PLAIN);
    /**
     * Wood and the stripped forms go through the same factory and stage as the log, so their
     * construction matches PINE_LOG and only the id tells them apart.
     */
    public static final DeferredBlock<Block> PINE_WOOD = weatheringLog("pine_wood", WeatherState.PLAIN);
    public static final DeferredBlock<Block> STRIPPED_PINE_LOG = weatheringLog("stripped_pine_log", WeatherState.PLAIN);
    public static final DeferredBlock<Block> STRIPPED_PINE_WOOD = weatheringLog("stripped_pine_wood", WeatherState.PLAIN);
    public static final DeferredBlock<Block> PINE_PLANKS = weatheringPlanks("pine_planks", WeatherState.PLAIN);
    /**
     * Takes the planks holder rather than a block, because no block exists yet while the fields
     * initialise. The plank state is read only when the registry runs this stairs supplier.
     */
    public static final DeferredBlock<Block> PINE_STAIRS = stairs("pine_stairs", PINE_PLANKS);
    /**
     * Slab, fences and fence gates take no stage argument. Only their ids place them in a stage.
     */
    public static final DeferredBlock<Block> PINE_SLAB = slab("pine_slab");
    public static final DeferredBlock<Block> PINE_FENCE = fence("pine_fence");
    public static final DeferredBlock<Block> PINE_FENCE_GATE = fenceGate("pine_fence_gate");
    /**
     * The picket fence and its gate use the same factories as the plain fence and gate, so they
     * are built identically and differ only by id.
     */
    public static final DeferredBlock<Block> PINE_PICKET_FENCE = fence("pine_picket_fence");
    public static final DeferredBlock<Block> PINE_PICKET_FENCE_GATE = fenceGate("pine_picket_fence_gate");
    /**
     * The plate, button, door and trapdoor take this stage's own BlockSetType, which carries their
     * sounds and the plate's pressing rules. The fence gates instead use WoodType.SPRUCE.
     */
    public static final DeferredBlock<Block> PINE_PRESSURE_PLATE = pressurePlate("pine_pressure_plate", MMHBlockSetTypes.PINE_SET);
    public static final DeferredBlock<Block> PINE_BUTTON = button("pine_button", MMHBlockSetTypes.PINE_SET);
    public static final DeferredBlock<Block> PINE_DOOR = door("pine_door", MMHBlockSetTypes.PINE_SET);
    public static final DeferredBlock<Block> PINE_TRAPDOOR = trapdoor("pine_trapdoor", MMHBlockSetTypes.PINE_SET);

    /**
     * Exposed run: the same fifteen shapes as the plain run, in the same order. EXPOSED goes to
     * the log and planks factories and EXPOSED_PINE_SET goes to the four set-typed shapes.
     */
    public static final DeferredBlock<Block> EXPOSED_PINE_LOG = weatheringLog("exposed_pine_log", WeatherState.EXPOSED);
    public static final DeferredBlock<Block> EXPOSED_PINE_WOOD = weatheringLog("exposed_pine_wood", WeatherState.EXPOSED);
    public static final DeferredBlock<Block> STRIPPED_EXPOSED_PINE_LOG = weatheringLog("stripped_exposed_pine_log", WeatherState.EXPOSED);
    public static final DeferredBlock<Block> STRIPPED_EXPOSED_PINE_WOOD = weatheringLog("stripped_exposed_pine_wood", WeatherState.EXPOSED);
    public static final DeferredBlock<Block> EXPOSED_PINE_PLANKS = weatheringPlanks("exposed_pine_planks", WeatherState.EXPOSED);
    /**
     * Each stage's stairs read the planks of that same stage, so the base state matches the stage.
     */
    public static final DeferredBlock<Block> EXPOSED_PINE_STAIRS = stairs("exposed_pine_stairs", EXPOSED_PINE_PLANKS);
    public static final DeferredBlock<Block> EXPOSED_PINE_SLAB = slab("exposed_pine_slab");
    public static final DeferredBlock<Block> EXPOSED_PINE_FENCE = fence("exposed_pine_fence");
    public static final DeferredBlock<Block> EXPOSED_PINE_FENCE_GATE = fenceGate("exposed_pine_fence_gate");
    public static final DeferredBlock<Block> EXPOSED_PINE_PICKET_FENCE = fence("exposed_pine_picket_fence");
    public static final DeferredBlock<Block> EXPOSED_PINE_PICKET_FENCE_GATE = fenceGate("exposed_pine_picket_fence_gate");
    public static final DeferredBlock<Block> EXPOSED_PINE_PRESSURE_PLATE = pressurePlate("exposed_pine_pressure_plate", MMHBlockSetTypes.EXPOSED_PINE_SET);
    public static final DeferredBlock<Block> EXPOSED_PINE_BUTTON = button("exposed_pine_button", MMHBlockSetTypes.EXPOSED_PINE_SET);
    public static final DeferredBlock<Block> EXPOSED_PINE_DOOR = door("exposed_pine_door", MMHBlockSetTypes.EXPOSED_PINE_SET);
    public static final DeferredBlock<Block> EXPOSED_PINE_TRAPDOOR = trapdoor("exposed_pine_trapdoor", MMHBlockSetTypes.EXPOSED_PINE_SET);

    /**
     * Weathered run, laid out exactly like the exposed one, with WEATHERED and WEATHERED_PINE_SET.
     */
    public static final DeferredBlock<Block> WEATHERED_PINE_LOG = weatheringLog("weathered_pine_log", WeatherState.WEATHERED);
    public static final DeferredBlock<Block> WEATHERED_PINE_WOOD = weatheringLog("weathered_pine_wood", WeatherState.WEATHERED);
    public static final DeferredBlock<Block> STRIPPED_WEATHERED_PINE_LOG = weatheringLog("stripped_weathered_pine_log", WeatherState.WEATHERED);
    public static final DeferredBlock<Block> STRIPPED_WEATHERED_PINE_WOOD = weatheringLog("stripped_weathered_pine_wood", WeatherState.WEATHERED);
    public static final DeferredBlock<Block> WEATHERED_PINE_PLANKS = weatheringPlanks("weathered_pine_planks", WeatherState.WEATHERED);
    public static final DeferredBlock<Block> WEATHERED_PINE_STAIRS = stairs("weathered_pine_stairs", WEATHERED_PINE_PLANKS);
    public static final DeferredBlock<Block> WEATHERED_PINE_SLAB = slab("weathered_pine_slab");
    public static final DeferredBlock<Block> WEATHERED_PINE_FENCE = fence("weathered_pine_fence");
    public static final DeferredBlock<Block> WEATHERED_PINE_FENCE_GATE = fenceGate("weathered_pine_fence_gate");
    public static final DeferredBlock<Block> WEATHERED_PINE_PICKET_FENCE = fence("weathered_pine_picket_fence");
    public static final DeferredBlock<Block> WEATHERED_PINE_PICKET_FENCE_GATE = fenceGate("weathered_pine_picket_fence_gate");
    public static final DeferredBlock<Block> WEATHERED_PINE_PRESSURE_PLATE = pressurePlate("weathered_pine_pressure_plate", MMHBlockSetTypes.WEATHERED_PINE_SET);
    public static final DeferredBlock<Block> WEATHERED_PINE_BUTTON = button("weathered_pine_button", MMHBlockSetTypes.WEATHERED_PINE_SET);
    public static final DeferredBlock<Block> WEATHERED_PINE_DOOR = door("weathered_pine_door", MMHBlockSetTypes.WEATHERED_PINE_SET);
    public static final DeferredBlock<Block> WEATHERED_PINE_TRAPDOOR = trapdoor("weathered_pine_trapdoor", MMHBlockSetTypes.WEATHERED_PINE_SET);

    /**
     * Last run. AGED still goes through the weathering factories; whether it changes further is
     * decided inside WeatheringLogBlock and WeatheringPlanksBlock, not here.
     */
    public static final DeferredBlock<Block> AGED_PINE_LOG = weatheringLog("aged_pine_log", WeatherState.AGED);
    public static final DeferredBlock<Block> AGED_PINE_WOOD = weatheringLog("aged_pine_wood", WeatherState.AGED);
    public static final DeferredBlock<Block> STRIPPED_AGED_PINE_LOG = weatheringLog("stripped_aged_pine_log", WeatherState.AGED);
    public static final DeferredBlock<Block> STRIPPED_AGED_PINE_WOOD = weatheringLog("stripped_aged_pine_wood", WeatherState.AGED);
    public static final DeferredBlock<Block> AGED_PINE_PLANKS = weatheringPlanks("aged_pine_planks", WeatherState.AGED);
    public static final DeferredBlock<Block> AGED_PINE_STAIRS = stairs("aged_pine_stairs", AGED_PINE_PLANKS);
    public static final DeferredBlock<Block> AGED_PINE_SLAB = slab("aged_pine_slab");
    public static final DeferredBlock<Block> AGED_PINE_FENCE = fence("aged_pine_fence");
    public static final DeferredBlock<Block> AGED_PINE_FENCE_GATE = fenceGate("aged_pine_fence_gate");
    public static final DeferredBlock<Block> AGED_PINE_PICKET_FENCE = fence("aged_pine_picket_fence");
    public static final DeferredBlock<Block> AGED_PINE_PICKET_FENCE_GATE = fenceGate("aged_pine_picket_fence_gate");
    public static final DeferredBlock<Block> AGED_PINE_PRESSURE_PLATE = pressurePlate("aged_pine_pressure_plate", MMHBlockSetTypes.AGED_PINE_SET);
    public static final DeferredBlock<Block> AGED_PINE_BUTTON = button("aged_pine_button", MMHBlockSetTypes.AGED_PINE_SET);
    public static final DeferredBlock<Block> AGED_PINE_DOOR = door("aged_pine_door", MMHBlockSetTypes.AGED_PINE_SET);
    public static final DeferredBlock<Block> AGED_PINE_TRAPDOOR = trapdoor("aged_pine_trapdoor", MMHBlockSetTypes.AGED_PINE_SET);

    /**
     * Sunflower oil turns a weathering block into its preserved twin, which never ages. There is
     * no aged twin.
     */
    public static final DeferredBlock<Block> PRESERVED_PINE_LOG = preservedLog("preserved_pine_log");
    /**
     * Three preserved runs of five blocks each: plain, exposed and weathered. Each run has a log,
     * wood, two stripped forms and planks. No WeatherState is passed to these, so only the ids tie
     * each block to its stage.
     */
    public static final DeferredBlock<Block> PRESERVED_PINE_WOOD = preservedLog("preserved_pine_wood");
    public static final DeferredBlock<Block> STRIPPED_PRESERVED_PINE_LOG = preservedLog("stripped_preserved_pine_log");
    public static final DeferredBlock<Block> STRIPPED_PRESERVED_PINE_WOOD = preservedLog("stripped_preserved_pine_wood");
    public static final DeferredBlock<Block> PRESERVED_PINE_PLANKS = preservedPlanks("preserved_pine_planks");
    /**
     * Preserved exposed run, in the same order as the plain preserved run above.
     */
    public static final DeferredBlock<Block> PRESERVED_EXPOSED_PINE_LOG = preservedLog("preserved_exposed_pine_log");
    public static final DeferredBlock<Block> PRESERVED_EXPOSED_PINE_WOOD = preservedLog("preserved_exposed_pine_wood");
    public static final DeferredBlock<Block> STRIPPED_PRESERVED_EXPOSED_PINE_LOG = preservedLog("stripped_preserved_exposed_pine_log");
    public static final DeferredBlock<Block> STRIPPED_PRESERVED_EXPOSED_PINE_WOOD = preservedLog("stripped_preserved_exposed_pine_wood");
    public static final DeferredBlock<Block> PRESERVED_EXPOSED_PINE_PLANKS = preservedPlanks("preserved_exposed_pine_planks");
    /**
     * Preserved weathered run, in the same order again.
     */
    public static final DeferredBlock<Block> PRESERVED_WEATHERED_PINE_LOG = preservedLog("preserved_weathered_pine_log");
    public static final DeferredBlock<Block> PRESERVED_WEATHERED_PINE_WOOD = preservedLog("preserved_weathered_pine_wood");
    public static final DeferredBlock<Block> STRIPPED_PRESERVED_WEATHERED_PINE_LOG = preservedLog("stripped_preserved_weathered_pine_log");
    public static final DeferredBlock<Block> STRIPPED_PRESERVED_WEATHERED_PINE_WOOD = preservedLog("stripped_preserved_weathered_pine_wood");
    public static final DeferredBlock<Block> PRESERVED_WEATHERED_PINE_PLANKS = preservedPlanks("preserved_weathered_pine_planks");

    /**
     * Filled mugs. FALL_MUG has no item of its own.
     */
    public static final DeferredBlock<Block> CIDER_MUG = registerWithItem("cider_mug", () -> new MugBlock(Properties.of().strength(0.5F).noOcclusion()));
    /**
     * Built exactly like CIDER_MUG. strength(0.5F) sets both hardness and blast resistance to 0.5.
     */
    public static final DeferredBlock<Block> FALL_MUG = registerWithoutItem("fall_mug", () -> new MugBlock(Properties.of().strength(0.5F).noOcclusion()));

    /**
     * The gate's sounds are read in the supplier, after the sound events have registered.
     */
    public static final DeferredBlock<Block> IRON_FENCE = registerWithItem("iron_fence", () -> new FenceBlock(Properties.of().strength(5.0F).sound(ModSounds.IRON_GATE_SOUNDS)));
    /**
     * Unlike the wooden gates, this one takes no WoodType: this FenceGateBlock constructor
     * receives the open and close sound events directly. Strength 5.0 applies to both hardness and
     * blast resistance, matching IRON_FENCE.
     */
    public static final DeferredBlock<Block> IRON_FENCE_GATE = registerWithItem("iron_fence_gate", () -> new FenceGateBlock(
            Properties.of().strength(5.0F).sound(ModSounds.IRON_GATE_SOUNDS), ModSounds.IRON_GATE_OPEN.get(), ModSounds.IRON_GATE_CLOSE.get()));

    /**
     * Must stay above PINE_SAPLING: building the sapling loads MMHConfiguredFeatures, which reads
     * these four while its class loads.
     */
    public static final DeferredBlock<Block> GRAVESTONE_PLAIN = gravestone("gravestone_plain");
    /**
     * The four gravestone variants share one factory, so they differ only by id.
     */
    public static final DeferredBlock<Block> GRAVESTONE_TOPPED = gravestone("gravestone_topped");
    public static final DeferredBlock<Block> GRAVESTONE_CROSS = gravestone("gravestone_cross");
    public static final DeferredBlock<Block> GRAVESTONE_OBELISK = gravestone("gravestone_obelisk");

    /**
     * The two mantel decorations face away from the placer's view, toward the player, through
     * HorizontalDecoBlock's placement. They break at strength 0.5 and do not occlude neighbours.
     */
    public static final DeferredBlock<Block> MANTEL_DECO_BOO = registerWithItem("mantel_deco_boo", () -> new HorizontalDecoBlock(Properties.of().strength(0.5F).noOcclusion()));
    public static final DeferredBlock<Block> MANTEL_DECO_HAUNTED_HOUSE = registerWithItem("mantel_deco_haunted_house", () -> new HorizontalDecoBlock(Properties.of().strength(0.5F).noOcclusion()));

    /**
     * Four garlands, each hung flat, vertical right or left, or round a right or left corner.
     */
    public static final DeferredBlock<Block> COBWEB_GARLAND = garland("cobweb_garland");
    /**
     * Five variants for each of the four garland kinds, twenty blocks in all, each with its own
     * item. They share one setup, so nothing in the code here sets one variant apart from another
     * except its id.
     */
    public static final DeferredBlock<Block> COBWEB_GARLAND_VERTICAL_R = garland("cobweb_garland_vertical_r");
    public static final DeferredBlock<Block> COBWEB_GARLAND_VERTICAL_L = garland("cobweb_garland_vertical_l");
    public static final DeferredBlock<Block> COBWEB_GARLAND_VERTICAL_CORNER_R = garland("cobweb_garland_vertical_corner_r");
    public static final DeferredBlock<Block> COBWEB_GARLAND_VERTICAL_CORNER_L = garland("cobweb_garland_vertical_corner_l");
    public static final DeferredBlock<Block> SKULL_GARLAND = garland("skull_garland");
    public static final DeferredBlock<Block> SKULL_GARLAND_VERTICAL_R = garland("skull_garland_vertical_r");
    public static final DeferredBlock<Block> SKULL_GARLAND_VERTICAL_L = garland("skull_garland_vertical_l");
    public static final DeferredBlock<Block> SKULL_GARLAND_VERTICAL_CORNER_R = garland("skull_garland_vertical_corner_r");
    public static final DeferredBlock<Block> SKULL_GARLAND_VERTICAL_CORNER_L = garland("skull_garland_vertical_corner_l");
    public static final DeferredBlock<Block> PUMPKIN_GARLAND = garland("pumpkin_garland");
    public static final DeferredBlock<Block> PUMPKIN_GARLAND_VERTICAL_R = garland("pumpkin_garland_vertical_r");
    public static final DeferredBlock<Block> PUMPKIN_GARLAND_VERTICAL_L = garland("pumpkin_garland_vertical_l");
    public static final DeferredBlock<Block> PUMPKIN_GARLAND_VERTICAL_CORNER_R = garland("pumpkin_garland_vertical_corner_r");
    public static final DeferredBlock<Block> PUMPKIN_GARLAND_VERTICAL_CORNER_L = garland("pumpkin_garland_vertical_corner_l");
    public static final DeferredBlock<Block> BAT_GARLAND = garland("bat_garland");
    public static final DeferredBlock<Block> BAT_GARLAND_VERTICAL_R = garland("bat_garland_vertical_r");
    public static final DeferredBlock<Block> BAT_GARLAND_VERTICAL_L = garland("bat_garland_vertical_l");
    public static final DeferredBlock<Block> BAT_GARLAND_VERTICAL_CORNER_R = garland("bat_garland_vertical_corner_r");
    public static final DeferredBlock<Block> BAT_GARLAND_VERTICAL_CORNER_L = garland("bat_garland_vertical_corner_l");

    /**
     * The recipes look the coloured ones up as <colour>_skull_candle and <colour>_candelabra, so
     * the candelabra ids put the colour first, unlike their field names.
     */
    public static final DeferredBlock<Block> SKULL_CANDLE = skullCandle("skull_candle");
    /**
     * Sixteen coloured skull candles follow the uncoloured one, seventeen blocks in all, all built
     * by the same factory.
     */
    public static final DeferredBlock<Block> RED_SKULL_CANDLE = skullCandle("red_skull_candle");
    public static final DeferredBlock<Block> ORANGE_SKULL_CANDLE = skullCandle("orange_skull_candle");
    public static final DeferredBlock<Block> YELLOW_SKULL_CANDLE = skullCandle("yellow_skull_candle");
    public static final DeferredBlock<Block> LIME_SKULL_CANDLE = skullCandle("lime_skull_candle");
    public static final DeferredBlock<Block> GREEN_SKULL_CANDLE = skullCandle("green_skull_candle");
    public static final DeferredBlock<Block> CYAN_SKULL_CANDLE = skullCandle("cyan_skull_candle");
    public static final DeferredBlock<Block> LIGHT_BLUE_SKULL_CANDLE = skullCandle("light_blue_skull_candle");
    public static final DeferredBlock<Block> BLUE_SKULL_CANDLE = skullCandle("blue_skull_candle");
    public static final DeferredBlock<Block> PURPLE_SKULL_CANDLE = skullCandle("purple_skull_candle");
    public static final DeferredBlock<Block> MAGENTA_SKULL_CANDLE = skullCandle("magenta_skull_candle");
    public static final DeferredBlock<Block> PINK_SKULL_CANDLE = skullCandle("pink_skull_candle");
    public static final DeferredBlock<Block> WHITE_SKULL_CANDLE = skullCandle("white_skull_candle");
    public static final DeferredBlock<Block> LIGHT_GRAY_SKULL_CANDLE = skullCandle("light_gray_skull_candle");
    public static final DeferredBlock<Block> GRAY_SKULL_CANDLE = skullCandle("gray_skull_candle");
    public static final DeferredBlock<Block> BLACK_SKULL_CANDLE = skullCandle("black_skull_candle");
    public static final DeferredBlock<Block> BROWN_SKULL_CANDLE = skullCandle("brown_skull_candle");

    /**
     * The uncoloured entry's id is candelabra_candles, which does not follow the
     * <colour>_candelabra pattern used by the sixteen coloured ids after it.
     */
    public static final DeferredBlock<Block> CANDELABRA_CANDLES = candelabra("candelabra_candles");
    public static final DeferredBlock<Block> CANDELABRA_RED = candelabra("red_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_ORANGE = candelabra("orange_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_YELLOW = candelabra("yellow_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_LIME = candelabra("lime_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_GREEN = candelabra("green_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_CYAN = candelabra("cyan_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_LIGHT_BLUE = candelabra("light_blue_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_BLUE = candelabra("blue_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_PURPLE = candelabra("purple_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_MAGENTA = candelabra("magenta_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_PINK = candelabra("pink_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_WHITE = candelabra("white_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_LIGHT_GRAY = candelabra("light_gray_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_GRAY = candelabra("gray_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_BLACK = candelabra("black_candelabra");
    public static final DeferredBlock<Block> CANDELABRA_BROWN = candelabra("brown_candelabra");

    /**
     * The coffin has no loot table: CoffinBlock.playerDestroy drops its item itself.
     */
    public static final DeferredBlock<CoffinBlock> COFFIN = registerWithItem("coffin", () -> new CoffinBlock(Properties.of().strength(2.0F).sound(SoundType.WOOD).noOcclusion().noLootTable()));
    /**
     * No strength or sound is set here. The block starts from the Properties.of() defaults, and
     * only CrystalBallBlock itself could change them.
     */
    public static final DeferredBlock<Block> CRYSTAL_BALL = registerWithItem("crystal_ball", () -> new CrystalBallBlock(Properties.of()));

    /**
     * Pine trees. The living log is the world-gen trunk, has no item and drops a plain pine log.
     */
    public static final DeferredBlock<Block> LIVING_PINE_LOG = registerWithoutItem("living_pine_log", () -> new RotatedPillarBlock(Properties.ofFullCopy(Blocks.SPRUCE_LOG)));
    /**
     * Copies every spruce leaves property. The block is a plain LeavesBlock, so it does not
     * weather.
     */
    public static final DeferredBlock<Block> PINE_LEAVES = registerWithItem("pine_leaves", () -> new LeavesBlock(Properties.ofFullCopy(Blocks.SPRUCE_LEAVES)));
    /**
     * MMHTreeGrowers.PINE is named inside the supplier, so that class is first touched when the
     * registry builds this sapling, after every earlier entry has been added.
     */
    public static final DeferredBlock<Block> PINE_SAPLING = registerWithItem("pine_sapling", () -> new SaplingBlock(MMHTreeGrowers.PINE, Properties.ofFullCopy(Blocks.SPRUCE_SAPLING)));

    /**
     * Generic in B so a field can keep its concrete block type, as COFFIN does with
     * DeferredBlock<CoffinBlock>. Most fields widen it to DeferredBlock<Block>.
     */
    private static <B extends Block> DeferredBlock<B> registerWithItem(String name, Supplier<B> block) {
        // Registers the block first, so the item below receives the block's holder and can resolve
        // the block once it is built.
        DeferredBlock<B> holder = registerWithoutItem(name, block);
        // The item id equals the block id. Because the call runs during MMHBlocks' own static
        // initialisation, MMHItems.ITEMS must already be usable at that moment.
        MMHItems.ITEMS.registerSimpleBlockItem(name, holder);
        return holder;
    }

    private static <B extends Block> DeferredBlock<B> registerWithoutItem(String name, Supplier<B> block) {
        // The supplier is not called here; the register calls it when the block registry is
        // filled. Adding the same name twice is rejected by the register.
        return BLOCKS.register(name, block);
    }

    /**
     * Shapes of the pine set. Wooden shapes copy the spruce ones; wooden buttons stay pressed 30
     * ticks.
     */
    private static DeferredBlock<Block> weatheringLog(String name, WeatherState age) {
        // The lambda captures age, so each call keeps its own stage even though the block is
        // constructed later.
        return registerWithItem(name, () -> new WeatheringLogBlock(age, Properties.ofFullCopy(Blocks.SPRUCE_LOG)));
    }

    private static DeferredBlock<Block> weatheringPlanks(String name, WeatherState age) {
        // Planks copy SPRUCE_PLANKS, the same source the stairs, slab and fences below copy, so
        // pine shapes match their planks' hardness and sound.
        return registerWithItem(name, () -> new WeatheringPlanksBlock(age, Properties.ofFullCopy(Blocks.SPRUCE_PLANKS)));
    }

    private static DeferredBlock<Block> stairs(String name, DeferredBlock<Block> planks) {
        // planks.get() runs inside the lambda, so the plank block must already be built when these
        // stairs are. The stairs copy spruce planks' properties, which equal the pine planks' own
        // because those copy spruce planks too.
        return registerWithItem(name, () -> new StairBlock(planks.get().defaultBlockState(), Properties.ofFullCopy(Blocks.SPRUCE_PLANKS)));
    }

    private static DeferredBlock<Block> slab(String name) {
        // A plain SlabBlock with spruce plank properties. It takes no stage and no set type.
        return registerWithItem(name, () -> new SlabBlock(Properties.ofFullCopy(Blocks.SPRUCE_PLANKS)));
    }

    private static DeferredBlock<Block> fence(String name) {
        return registerWithItem(name, () -> new FenceBlock(Properties.ofFullCopy(Blocks.SPRUCE_PLANKS)));
    }

    private static DeferredBlock<Block> fenceGate(String name) {
        // WoodType.SPRUCE gives every pine gate, in every stage, spruce gate open and close
        // sounds.
        return registerWithItem(name, () -> new FenceGateBlock(WoodType.SPRUCE, Properties.ofFullCopy(Blocks.SPRUCE_PLANKS)));
    }

    private static DeferredBlock<Block> pressurePlate(String name, BlockSetType type) {
        // Copies SPRUCE_PRESSURE_PLATE's properties. The stage's BlockSetType then decides the
        // plate's sounds and what can press it.
        return registerWithItem(name, () -> new PressurePlateBlock(type, Properties.ofFullCopy(Blocks.SPRUCE_PRESSURE_PLATE)));
    }

    private static DeferredBlock<Block> button(String name, BlockSetType type) {
        // At 20 ticks per second, 30 ticks keeps the button pressed for 1.5 seconds.
        return registerWithItem(name, () -> new ButtonBlock(type, 30, Properties.ofFullCopy(Blocks.SPRUCE_BUTTON)));
    }

    private static DeferredBlock<Block> door(String name, BlockSetType type) {
        // Copies SPRUCE_DOOR's properties and takes the stage's set type, which supplies the
        // door's open and close sounds.
        return registerWithItem(name, () -> new DoorBlock(type, Properties.ofFullCopy(Blocks.SPRUCE_DOOR)));
    }

    private static DeferredBlock<Block> trapdoor(String name, BlockSetType type) {
        // Built like the door: spruce trapdoor properties plus this stage's set type.
        return registerWithItem(name, () -> new TrapDoorBlock(type, Properties.ofFullCopy(Blocks.SPRUCE_TRAPDOOR)));
    }

    private static DeferredBlock<Block> preservedLog(String name) {
        // A plain RotatedPillarBlock with spruce log properties. It still takes an axis but holds
        // no stage.
        return registerWithItem(name, () -> new RotatedPillarBlock(Properties.ofFullCopy(Blocks.SPRUCE_LOG)));
    }

    private static DeferredBlock<Block> preservedPlanks(String name) {
        // A plain Block, so preserved planks carry no block state beyond the default.
        return registerWithItem(name, () -> new Block(Properties.ofFullCopy(Blocks.SPRUCE_PLANKS)));
    }

    /**
     * Decorations. Their models are not full cubes, so they do not hide their neighbours' faces;
     * garlands can also be walked through.
     */
    private static DeferredBlock<Block> gravestone(String name) {
        // Hardness and blast resistance of 1.5 with stone sounds. Facing comes from
        // HorizontalDecoBlock, turned toward the player who places it.
        return registerWithItem(name, () -> new HorizontalDecoBlock(Properties.of().strength(1.5F).sound(SoundType.STONE).noOcclusion()));
    }

    private static DeferredBlock<Block> garland(String name) {
        // Strength 0.2 makes garlands break almost at once, and they use wool sounds. They face
        // the player on placement like the other HorizontalDecoBlock entries.
        return registerWithItem(name, () -> new HorizontalDecoBlock(Properties.of().strength(0.2F).sound(SoundType.WOOL).noCollission()));
    }

    private static DeferredBlock<Block> skullCandle(String name) {
        // Only strength 1.0 and noOcclusion are set, so the sound stays at the Properties default.
        return registerWithItem(name, () -> new SkullCandleDecoBlock(Properties.of().strength(1.0F).noOcclusion()));
    }

    private static DeferredBlock<Block> candelabra(String name) {
        // Same strength as the skull candles, with metal sounds added.
        return registerWithItem(name, () -> new CandelabraBlock(Properties.of().strength(1.0F).sound(SoundType.METAL).noOcclusion()));
    }
}
