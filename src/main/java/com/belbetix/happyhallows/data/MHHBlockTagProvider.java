/*
 * Generates the mod's block tag data, so that each pine wood block, stone grave marker, candelabra
 * and coffin joins the vanilla tags that drive tool mining, crafting groups and block behaviour.
 * The data generator builds this provider and then calls addTags, which opens each tag with
 * tag(...) and chains add calls on the returned appender. Each add takes a block resolved with
 * .get() from MMHBlocks. The four custom plank tags from MMHTags are mirrored by the item tag
 * provider, so the two files must be kept in step.
 */
package com.belbetix.happyhallows.data;

import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Block tag provider whose tag files are written under the "happyhallows" namespace.
 */
public class MHHBlockTagProvider extends BlockTagsProvider {

    /**
     * The lookup future supplies registry access when the provider runs, and the helper lets
     * generation check references to resources that already exist; both are passed straight to the
     * NeoForge base class.
     */
    public MHHBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "happyhallows", existingFileHelper);
    }

    /**
     * Called once by the base provider during generation; every tag and entry declared here ends
     * up in that run's output, and the provider argument is not used.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // The logs tag takes every weathering stage of pine log and wood, stripped or not; the
        // preserved variants are not listed here, so they appear only in the axe tag below.
        tag(BlockTags.LOGS).add(MMHBlocks.LIVING_PINE_LOG.get()).add(MMHBlocks.PINE_LOG.get()).add(MMHBlocks.EXPOSED_PINE_LOG.get()).add(MMHBlocks.WEATHERED_PINE_LOG.get()).add(MMHBlocks.AGED_PINE_LOG.get())
                .add(MMHBlocks.STRIPPED_PINE_LOG.get()).add(MMHBlocks.STRIPPED_EXPOSED_PINE_LOG.get()).add(MMHBlocks.STRIPPED_WEATHERED_PINE_LOG.get()).add(MMHBlocks.STRIPPED_AGED_PINE_LOG.get())
                .add(MMHBlocks.PINE_WOOD.get()).add(MMHBlocks.EXPOSED_PINE_WOOD.get()).add(MMHBlocks.WEATHERED_PINE_WOOD.get()).add(MMHBlocks.AGED_PINE_WOOD.get())
                .add(MMHBlocks.STRIPPED_PINE_WOOD.get()).add(MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD.get()).add(MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD.get()).add(MMHBlocks.STRIPPED_AGED_PINE_WOOD.get());

        // Plank, stair and slab tags hold the four weathering stages of each shape: plain,
        // exposed, weathered and aged.
        tag(BlockTags.PLANKS).add(MMHBlocks.PINE_PLANKS.get()).add(MMHBlocks.EXPOSED_PINE_PLANKS.get()).add(MMHBlocks.WEATHERED_PINE_PLANKS.get()).add(MMHBlocks.AGED_PINE_PLANKS.get());
        tag(BlockTags.WOODEN_STAIRS).add(MMHBlocks.PINE_STAIRS.get()).add(MMHBlocks.EXPOSED_PINE_STAIRS.get()).add(MMHBlocks.WEATHERED_PINE_STAIRS.get()).add(MMHBlocks.AGED_PINE_STAIRS.get());
        tag(BlockTags.SLABS).add(MMHBlocks.PINE_SLAB.get()).add(MMHBlocks.EXPOSED_PINE_SLAB.get()).add(MMHBlocks.WEATHERED_PINE_SLAB.get()).add(MMHBlocks.AGED_PINE_SLAB.get());
        // The general fences tag also takes the iron fence, beside the four plain and four picket
        // pine fences, so all nine of these fences share one connection group.
        tag(BlockTags.FENCES).add(MMHBlocks.PINE_FENCE.get()).add(MMHBlocks.EXPOSED_PINE_FENCE.get()).add(MMHBlocks.WEATHERED_PINE_FENCE.get()).add(MMHBlocks.AGED_PINE_FENCE.get())
                .add(MMHBlocks.PINE_PICKET_FENCE.get()).add(MMHBlocks.EXPOSED_PINE_PICKET_FENCE.get()).add(MMHBlocks.WEATHERED_PINE_PICKET_FENCE.get()).add(MMHBlocks.AGED_PINE_PICKET_FENCE.get())
                .add(MMHBlocks.IRON_FENCE.get());
        // Wooden fences repeats the eight pine fences but leaves out the iron fence, so the iron
        // fence belongs only to the general fences tag.
        tag(BlockTags.WOODEN_FENCES).add(MMHBlocks.PINE_FENCE.get()).add(MMHBlocks.EXPOSED_PINE_FENCE.get()).add(MMHBlocks.WEATHERED_PINE_FENCE.get()).add(MMHBlocks.AGED_PINE_FENCE.get())
                .add(MMHBlocks.PINE_PICKET_FENCE.get()).add(MMHBlocks.EXPOSED_PINE_PICKET_FENCE.get()).add(MMHBlocks.WEATHERED_PINE_PICKET_FENCE.get()).add(MMHBlocks.AGED_PINE_PICKET_FENCE.get());
        // Doors, trapdoors, buttons and pressure plates each get their four weathering stages in
        // the matching wooden tag.
        tag(BlockTags.WOODEN_DOORS).add(MMHBlocks.PINE_DOOR.get()).add(MMHBlocks.EXPOSED_PINE_DOOR.get()).add(MMHBlocks.WEATHERED_PINE_DOOR.get()).add(MMHBlocks.AGED_PINE_DOOR.get());
        tag(BlockTags.WOODEN_TRAPDOORS).add(MMHBlocks.PINE_TRAPDOOR.get()).add(MMHBlocks.EXPOSED_PINE_TRAPDOOR.get()).add(MMHBlocks.WEATHERED_PINE_TRAPDOOR.get()).add(MMHBlocks.AGED_PINE_TRAPDOOR.get());
        tag(BlockTags.WOODEN_BUTTONS).add(MMHBlocks.PINE_BUTTON.get()).add(MMHBlocks.EXPOSED_PINE_BUTTON.get()).add(MMHBlocks.WEATHERED_PINE_BUTTON.get()).add(MMHBlocks.AGED_PINE_BUTTON.get());
        tag(BlockTags.WOODEN_PRESSURE_PLATES).add(MMHBlocks.PINE_PRESSURE_PLATE.get()).add(MMHBlocks.EXPOSED_PINE_PRESSURE_PLATE.get()).add(MMHBlocks.WEATHERED_PINE_PRESSURE_PLATE.get()).add(MMHBlocks.AGED_PINE_PRESSURE_PLATE.get());

        // Marks every wooden block for the axe, including the preserved logs, wood and planks,
        // both kinds of fence gate and the coffin, none of which sit in the shape tags above; a
        // new pine block needs adding here too, or an axe will not mine it faster.
        tag(BlockTags.MINEABLE_WITH_AXE).add(MMHBlocks.LIVING_PINE_LOG.get()).add(MMHBlocks.PINE_LOG.get()).add(MMHBlocks.EXPOSED_PINE_LOG.get()).add(MMHBlocks.WEATHERED_PINE_LOG.get()).add(MMHBlocks.AGED_PINE_LOG.get())
                .add(MMHBlocks.STRIPPED_PINE_LOG.get()).add(MMHBlocks.STRIPPED_EXPOSED_PINE_LOG.get()).add(MMHBlocks.STRIPPED_WEATHERED_PINE_LOG.get()).add(MMHBlocks.STRIPPED_AGED_PINE_LOG.get())
                .add(MMHBlocks.PINE_WOOD.get()).add(MMHBlocks.EXPOSED_PINE_WOOD.get()).add(MMHBlocks.WEATHERED_PINE_WOOD.get()).add(MMHBlocks.AGED_PINE_WOOD.get())
                .add(MMHBlocks.STRIPPED_PINE_WOOD.get()).add(MMHBlocks.STRIPPED_EXPOSED_PINE_WOOD.get()).add(MMHBlocks.STRIPPED_WEATHERED_PINE_WOOD.get()).add(MMHBlocks.STRIPPED_AGED_PINE_WOOD.get())
                .add(MMHBlocks.PINE_PLANKS.get()).add(MMHBlocks.EXPOSED_PINE_PLANKS.get()).add(MMHBlocks.WEATHERED_PINE_PLANKS.get())
                .add(MMHBlocks.AGED_PINE_PLANKS.get()).add(MMHBlocks.PRESERVED_PINE_PLANKS.get()).add(MMHBlocks.PRESERVED_EXPOSED_PINE_PLANKS.get()).add(MMHBlocks.PRESERVED_WEATHERED_PINE_PLANKS.get())
                .add(MMHBlocks.PINE_STAIRS.get()).add(MMHBlocks.EXPOSED_PINE_STAIRS.get()).add(MMHBlocks.WEATHERED_PINE_STAIRS.get()).add(MMHBlocks.AGED_PINE_STAIRS.get())
                .add(MMHBlocks.PINE_SLAB.get()).add(MMHBlocks.EXPOSED_PINE_SLAB.get()).add(MMHBlocks.WEATHERED_PINE_SLAB.get()).add(MMHBlocks.AGED_PINE_SLAB.get())
                .add(MMHBlocks.PINE_FENCE.get()).add(MMHBlocks.EXPOSED_PINE_FENCE.get()).add(MMHBlocks.WEATHERED_PINE_FENCE.get()).add(MMHBlocks.AGED_PINE_FENCE.get())
                .add(MMHBlocks.PINE_FENCE_GATE.get()).add(MMHBlocks.EXPOSED_PINE_FENCE_GATE.get()).add(MMHBlocks.WEATHERED_PINE_FENCE_GATE.get()).add(MMHBlocks.AGED_PINE_FENCE_GATE.get())
                .add(MMHBlocks.PINE_PICKET_FENCE.get()).add(MMHBlocks.EXPOSED_PINE_PICKET_FENCE.get()).add(MMHBlocks.WEATHERED_PINE_PICKET_FENCE.get()).add(MMHBlocks.AGED_PINE_PICKET_FENCE.get())
                .add(MMHBlocks.PINE_PICKET_FENCE_GATE.get()).add(MMHBlocks.EXPOSED_PINE_PICKET_FENCE_GATE.get()).add(MMHBlocks.WEATHERED_PINE_PICKET_FENCE_GATE.get()).add(MMHBlocks.AGED_PINE_PICKET_FENCE_GATE.get())
                .add(MMHBlocks.PINE_BUTTON.get()).add(MMHBlocks.EXPOSED_PINE_BUTTON.get()).add(MMHBlocks.WEATHERED_PINE_BUTTON.get()).add(MMHBlocks.AGED_PINE_BUTTON.get())
                .add(MMHBlocks.PINE_PRESSURE_PLATE.get()).add(MMHBlocks.EXPOSED_PINE_PRESSURE_PLATE.get()).add(MMHBlocks.WEATHERED_PINE_PRESSURE_PLATE.get()).add(MMHBlocks.AGED_PINE_PRESSURE_PLATE.get())
                .add(MMHBlocks.PINE_DOOR.get()).add(MMHBlocks.EXPOSED_PINE_DOOR.get()).add(MMHBlocks.WEATHERED_PINE_DOOR.get()).add(MMHBlocks.AGED_PINE_DOOR.get())
                .add(MMHBlocks.PINE_TRAPDOOR.get()).add(MMHBlocks.EXPOSED_PINE_TRAPDOOR.get()).add(MMHBlocks.WEATHERED_PINE_TRAPDOOR.get()).add(MMHBlocks.AGED_PINE_TRAPDOOR.get())
                .add(MMHBlocks.PRESERVED_PINE_LOG.get()).add(MMHBlocks.PRESERVED_EXPOSED_PINE_LOG.get()).add(MMHBlocks.PRESERVED_WEATHERED_PINE_LOG.get()).add(MMHBlocks.STRIPPED_PRESERVED_PINE_LOG.get()).add(MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_LOG.get()).add(MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_LOG.get())
                .add(MMHBlocks.PRESERVED_PINE_WOOD.get()).add(MMHBlocks.PRESERVED_EXPOSED_PINE_WOOD.get()).add(MMHBlocks.PRESERVED_WEATHERED_PINE_WOOD.get()).add(MMHBlocks.STRIPPED_PRESERVED_PINE_WOOD.get()).add(MMHBlocks.STRIPPED_PRESERVED_EXPOSED_PINE_WOOD.get()).add(MMHBlocks.STRIPPED_PRESERVED_WEATHERED_PINE_WOOD.get())
                .add(MMHBlocks.COFFIN.get());

        // The iron fence and iron fence gate, the four gravestones and all seventeen candelabras
        // are pickaxe blocks; the iron fence is tagged here and in fences, never for the axe.
        tag(BlockTags.MINEABLE_WITH_PICKAXE).add(MMHBlocks.IRON_FENCE_GATE.get()).add(MMHBlocks.IRON_FENCE.get()).add(MMHBlocks.GRAVESTONE_CROSS.get())
                .add(MMHBlocks.GRAVESTONE_TOPPED.get()).add(MMHBlocks.GRAVESTONE_PLAIN.get()).add(MMHBlocks.GRAVESTONE_OBELISK.get())
                .add(MMHBlocks.CANDELABRA_CANDLES.get()).add(MMHBlocks.CANDELABRA_RED.get()).add(MMHBlocks.CANDELABRA_ORANGE.get()).add(MMHBlocks.CANDELABRA_YELLOW.get()).add(MMHBlocks.CANDELABRA_LIME.get()).add(MMHBlocks.CANDELABRA_GREEN.get()).add(MMHBlocks.CANDELABRA_CYAN.get())
                .add(MMHBlocks.CANDELABRA_LIGHT_BLUE.get()).add(MMHBlocks.CANDELABRA_BLUE.get()).add(MMHBlocks.CANDELABRA_PURPLE.get()).add(MMHBlocks.CANDELABRA_MAGENTA.get()).add(MMHBlocks.CANDELABRA_PINK.get())
                .add(MMHBlocks.CANDELABRA_WHITE.get()).add(MMHBlocks.CANDELABRA_LIGHT_GRAY.get()).add(MMHBlocks.CANDELABRA_GRAY.get()).add(MMHBlocks.CANDELABRA_BLACK.get()).add(MMHBlocks.CANDELABRA_BROWN.get());

        // Leaves go under the hoe, as vanilla leaves do.
        tag(BlockTags.MINEABLE_WITH_HOE).add(MMHBlocks.PINE_LEAVES.get());

        // Each custom plank tag pairs one weathering stage with its preserved counterpart, so
        // that, for example, PINE_PLANKS matches both plain and preserved pine planks.
        tag(MMHTags.Blocks.PINE_PLANKS).add(MMHBlocks.PINE_PLANKS.get()).add(MMHBlocks.PRESERVED_PINE_PLANKS.get());
        tag(MMHTags.Blocks.EXPOSED_PINE_PLANKS).add(MMHBlocks.EXPOSED_PINE_PLANKS.get()).add(MMHBlocks.PRESERVED_EXPOSED_PINE_PLANKS.get());
        tag(MMHTags.Blocks.WEATHERED_PINE_PLANKS).add(MMHBlocks.WEATHERED_PINE_PLANKS.get()).add(MMHBlocks.PRESERVED_WEATHERED_PINE_PLANKS.get());
        // The aged stage has no preserved plank listed, so this tag holds a single block.
        tag(MMHTags.Blocks.AGED_PINE_PLANKS).add(MMHBlocks.AGED_PINE_PLANKS.get());

        // Tagging the coffin as a bed gives it the behaviour the game ties to the beds tag; the
        // coffin is also in the axe tag above.
        tag(BlockTags.BEDS).add(MMHBlocks.COFFIN.get());
    }
}
