/*
 * Builds the happyhallows advancement tree that data generation writes out: generate creates each
 * advancement with Advancement.Builder, and save hands the resulting holder to the saver consumer
 * that MMHAdvancementProvider's base class supplies. A root advancement, earned by holding a
 * pumpkin, is saved first because its holder is the parent of thirteen children. One of those
 * children, frightful_fashion, is in turn the parent of six costume advancements. Two children
 * complete through the custom AllAdvancementsCompletedTrigger, whose criteria carry sets of
 * advancement ids that must match the string ids given to save. The other children use vanilla
 * inventory, consumption, placement, block-use, block-entry and recipe triggers, and two of them
 * can never be met through their criterion.
 */
package com.belbetix.happyhallows.data;

import com.belbetix.happyhallows.advancement.AllAdvancementsCompletedTrigger;
import com.belbetix.happyhallows.init.MMHAdvancements;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHItems;
import com.belbetix.happyhallows.world.feature.tree.weathering.WeatheringLog;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.BlockPredicate;
import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.EnterBlockTrigger;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.ItemUsedOnLocationTrigger;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.advancements.critereon.RecipeCraftedTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Holds no fields, so generate has no state to keep between runs; MMHAdvancementProvider creates
 * the one instance and passes it to NeoForge, which calls generate with the saver that receives
 * every holder built here.
 */
public class MMHAdvancementGenerator implements AdvancementProvider.AdvancementGenerator {
    /**
     * Statement order matters only where a holder is reused: rootAdvancement must be saved before
     * any child names it as parent, and frightfulFashion must be saved before the costume entries.
     * Requirement strategies decide how the multi-criterion entries complete. grave_robber uses
     * AND, so each of the four gravestone items must have appeared in the inventory at some point.
     * i_see_dead_people uses OR, so placing any one of the four gravestones is enough. good_to_eat
     * needs all six consume criteria. For oil_protect_you, the block predicate copies the key set
     * of WeatheringLog.NEXT_BY_BLOCK at generation time, so later changes to that map need a fresh
     * run.
     */
    @Override
    public void generate(HolderLookup.Provider provider, Consumer<AdvancementHolder> saver, ExistingFileHelper existingFileHelper) {
        // Root
        AdvancementHolder rootAdvancement = Advancement.Builder.advancement()
                .display(
                        Items.JACK_O_LANTERN, // Icon
                        Component.translatable("advancement.happyhallows.root.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.root.description").withStyle(ChatFormatting.GOLD),
                        ResourceLocation.withDefaultNamespace("textures/block/blackstone.png"), // Background
                        AdvancementType.TASK, // Type
                        true, // Show Toast on Completion
                        false, // Show in chat when completed
                        false // Hidden
                )
                .addCriterion("unlock_halloween", InventoryChangeTrigger.TriggerInstance.hasItems(Items.PUMPKIN))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "root")));

        // Criterion for the halloween_complete challenge, built from the HALLOWEEN trigger held in
        // MMHAdvancements, with an empty player predicate. The id set names eleven ids, each equal
        // to a string passed to save below, for example happyhallows:good_to_eat;
        // halloween_complete itself and manifest_ghost are not among them. Renaming a save id
        // without editing this set leaves the set naming an id that nothing produces. Set.of
        // throws IllegalArgumentException on a repeated element, so a duplicated id stops
        // generation. The HashSet wrapper then turns the result into a mutable copy.
        Criterion<AllAdvancementsCompletedTrigger.TriggerInstance> trigger =
                MMHAdvancements.HALLOWEEN.get().createCriterion(
                        new AllAdvancementsCompletedTrigger.TriggerInstance(
                                Optional.empty(),
                                new HashSet<>(Set.of(
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "frightful_fashion"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "good_to_eat"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "grave_robber"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "i_see_dead_people"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "noisemaker"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "oil_protect_you"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "rickety_picket"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "spooky_tunes"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "squeaks_and_creaks"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "trick_or_treat"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "sleep_like_the_dead")
                                ))
                        )
                );

        // halloween_complete sits under the root with the CHALLENGE frame and a chat announcement.
        // Its only criterion is the trigger built above, so it completes when that criterion is
        // met. Its holder is not kept because nothing is parented to it. The id passed to save
        // comes from String.valueOf on a ResourceLocation, which joins namespace and path with a
        // colon, here happyhallows:halloween_complete. save turns that string back into the
        // advancement id, and the same pattern names every advancement in this method.
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHBlocks.CRYSTAL_BALL,
                        Component.translatable("advancement.happyhallows.all.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.all.description").withStyle(ChatFormatting.DARK_PURPLE),
                        ResourceLocation.parse("minecraft:textures/block/blackstone.png"),
                        AdvancementType.CHALLENGE,
                        true,  // Show toast
                        true, // Announce to chat
                        false   // Hidden
                )
                .addCriterion("halloween_complete", trigger)
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "halloween_complete")));
        // Sub Tabs
        // Frightful Fashion
        Criterion<AllAdvancementsCompletedTrigger.TriggerInstance> frightfulFashionTrigger =
                MMHAdvancements.FRIGHTFUL_FASHION.get().createCriterion(
                        new AllAdvancementsCompletedTrigger.TriggerInstance(
                                Optional.empty(), // Player
                                new HashSet<>(Set.of(
                                        // The IDs of your costume advancements
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/bride"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/frankenstein"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/mermaid"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/merman"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/mummy"),
                                        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/pirate")
                                ))
                        )
                );

        // frightfulFashion is kept because it is the parent of the six costume advancements saved
        // at the end. Its criterion lists exactly those six costumes/ ids, so a new costume needs
        // both a save under costumes/ and an entry in frightfulFashionTrigger. Completing it
        // grants 100 experience. Each costume criterion passes four items to a single hasItems
        // call, so all four pieces must be in the inventory at the same moment, unlike
        // grave_robber's four separate criteria. sleep_like_the_dead and manifest_ghost use the
        // impossible trigger, which never fires, so those two can only be granted directly, for
        // example by code or a command.
        AdvancementHolder frightfulFashion = Advancement.Builder.advancement()
                .parent(rootAdvancement) // Linked to your Root advancement
                .display(
                        MMHItems.PIRATE_MASK,
                        Component.translatable("advancement.happyhallows.frightful_fashion.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.frightful_fashion.description").withStyle(ChatFormatting.LIGHT_PURPLE),
                        null,
                        AdvancementType.CHALLENGE,
                        true,  // Show toast
                        true, // Announce to chat
                        false   // Hidden
                )
                .addCriterion("frightful_fashion_completed", frightfulFashionTrigger)
                .rewards(AdvancementRewards.Builder.experience(100).build())
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "frightful_fashion")));
        // grave robber
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHBlocks.GRAVESTONE_CROSS, // The Icon
                        Component.translatable("advancement.happyhallows.grave.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.grave.description").withStyle(ChatFormatting.GRAY),
                        null,                                       // No background for sub-tabs
                        AdvancementType.TASK,                      // Standard task frame
                        true,                                      // Show toast on unlock
                        true,                                      // Announce to chat
                        false                                      // Not hidden
                )
                .requirements(AdvancementRequirements.Strategy.AND)
                .addCriterion("plain", InventoryChangeTrigger.TriggerInstance.hasItems(MMHBlocks.GRAVESTONE_PLAIN.get()))
                .addCriterion("cross", InventoryChangeTrigger.TriggerInstance.hasItems(MMHBlocks.GRAVESTONE_CROSS.get()))
                .addCriterion("topped", InventoryChangeTrigger.TriggerInstance.hasItems(MMHBlocks.GRAVESTONE_TOPPED.get()))
                .addCriterion("obelisk", InventoryChangeTrigger.TriggerInstance.hasItems(MMHBlocks.GRAVESTONE_OBELISK.get()))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "grave_robber")));
        //i see dead people
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        Blocks.ZOMBIE_HEAD, // The Icon
                        Component.translatable("advancement.happyhallows.dead_people.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.dead_people.description").withStyle(ChatFormatting.GRAY),
                        null,                                       // No background for sub-tabs
                        AdvancementType.TASK,                      // Standard task frame
                        true,                                      // Show toast on unlock
                        true,                                      // Announce to chat
                        false                                      // Not hidden
                )
                .requirements(AdvancementRequirements.Strategy.OR)
                .addCriterion("plain", ItemUsedOnLocationTrigger.TriggerInstance.placedBlock(MMHBlocks.GRAVESTONE_PLAIN.get()))
                .addCriterion("cross", ItemUsedOnLocationTrigger.TriggerInstance.placedBlock(MMHBlocks.GRAVESTONE_CROSS.get()))
                .addCriterion("topped", ItemUsedOnLocationTrigger.TriggerInstance.placedBlock(MMHBlocks.GRAVESTONE_TOPPED.get()))
                .addCriterion("obelisk", ItemUsedOnLocationTrigger.TriggerInstance.placedBlock(MMHBlocks.GRAVESTONE_OBELISK.get()))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "i_see_dead_people")));
        // good to eat
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHItems.CARAMEL_APPLE,
                        Component.translatable("advancement.happyhallows.eat.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.eat.description").withStyle(ChatFormatting.RED),
                        null,
                        AdvancementType.GOAL,
                        true,
                        true,
                        false
                )
                .requirements(AdvancementRequirements.Strategy.AND)
                .addCriterion("eat_caramel_apple", ConsumeItemTrigger.TriggerInstance.usedItem(MMHItems.CARAMEL_APPLE.get()))
                .addCriterion("eat_caramel_popcorn", ConsumeItemTrigger.TriggerInstance.usedItem(MMHItems.CARAMEL_POPCORN.get()))
                .addCriterion("eat_candy_corn", ConsumeItemTrigger.TriggerInstance.usedItem(MMHItems.CANDY_CORN.get()))
                .addCriterion("eat_pumpkin_bread", ConsumeItemTrigger.TriggerInstance.usedItem(MMHItems.PUMPKIN_BREAD.get()))
                .addCriterion("eat_popcorn", ConsumeItemTrigger.TriggerInstance.usedItem(MMHItems.POPCORN.get()))
                .addCriterion("drink_cider", ConsumeItemTrigger.TriggerInstance.usedItem(MMHItems.APPLE_CIDER.get()))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "good_to_eat")));
        //noisemaker
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHItems.NOISEMAKER, // The Icon
                        Component.translatable("advancement.happyhallows.noise.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.noise.description").withStyle(ChatFormatting.GREEN),
                        null,                                       // No background for sub-tabs
                        AdvancementType.TASK,                      // Standard task frame
                        true,                                      // Show toast on unlock
                        true,                                      // Announce to chat
                        false                                      // Not hidden
                )
                .addCriterion("noisemaker", InventoryChangeTrigger.TriggerInstance.hasItems(MMHItems.NOISEMAKER.get()))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "noisemaker")));
        //trick or treat
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHItems.TRICK_OR_TREAT_BAG, // The Icon
                        Component.translatable("advancement.happyhallows.bag.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.bag.description").withStyle(ChatFormatting.GOLD),
                        null,                                       // No background for sub-tabs
                        AdvancementType.TASK,                      // Standard task frame
                        true,                                      // Show toast on unlock
                        true,                                      // Announce to chat
                        false                                      // Not hidden
                )
                .addCriterion("loot_bag", InventoryChangeTrigger.TriggerInstance.hasItems(ItemPredicate.Builder.item().of(MMHItems.TRICK_OR_TREAT_BAG.get())))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "trick_or_treat")));
        // oil protect you
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHItems.SUNFLOWER_OIL, // The Icon
                        Component.translatable("advancement.happyhallows.oil.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.oil.description").withStyle(ChatFormatting.GRAY),
                        null,                                       // No background for sub-tabs
                        AdvancementType.TASK,                      // Standard task frame
                        true,                                      // Show toast on unlock
                        true,                                      // Announce to chat
                        false                                      // Not hidden
                )
                .addCriterion("oil_protect_you", ItemUsedOnLocationTrigger.TriggerInstance.itemUsedOnBlock(
                        LocationPredicate.Builder.location().setBlock(BlockPredicate.Builder.block().of(WeatheringLog.NEXT_BY_BLOCK.get().keySet())),
                        ItemPredicate.Builder.item().of(MMHItems.SUNFLOWER_OIL.get())
                ))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "oil_protect_you")));
        //squeaks and creaks
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHBlocks.IRON_FENCE_GATE.get(), // The Icon
                        Component.translatable("advancement.happyhallows.gate.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.gate.description").withStyle(ChatFormatting.DARK_GRAY),
                        null,                                       // No background for sub-tabs
                        AdvancementType.TASK,                      // Standard task frame
                        true,                                      // Show toast on unlock
                        true,                                      // Announce to chat
                        false                                      // Not hidden
                )
                .addCriterion("open_gate", EnterBlockTrigger.TriggerInstance.entersBlock(MMHBlocks.IRON_FENCE_GATE.get()))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "squeaks_and_creaks")));
        //spooky tunes
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHItems.HALLOWEEN_DISC.get(), // The Icon
                        Component.translatable("advancement.happyhallows.spooky_tunes.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.spooky_tunes.description").withStyle(ChatFormatting.LIGHT_PURPLE),
                        null,                                       // No background for sub-tabs
                        AdvancementType.TASK,                      // Standard task frame
                        true,                                      // Show toast on unlock
                        true,                                      // Announce to chat
                        false                                      // Not hidden
                )
                .addCriterion("play_spooky_disc", ItemUsedOnLocationTrigger.TriggerInstance.itemUsedOnBlock(LocationPredicate.Builder.location().setBlock(BlockPredicate.Builder.block().of(Blocks.JUKEBOX)), ItemPredicate.Builder.item().of(MMHItems.HALLOWEEN_DISC.get())))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "spooky_tunes")));
        // rickety picket
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHBlocks.AGED_PINE_PICKET_FENCE, // The Icon
                        Component.translatable("advancement.happyhallows.picket.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.picket.description").withStyle(ChatFormatting.GRAY),
                        null,                                       // No background for sub-tabs
                        AdvancementType.TASK,                      // Standard task frame
                        true,                                      // Show toast on unlock
                        true,                                      // Announce to chat
                        false                                      // Not hidden
                )
                .addCriterion("craft_aged_picket_fence", RecipeCraftedTrigger.TriggerInstance.craftedItem(ResourceLocation.fromNamespaceAndPath("happyhallows", "aged_pine_picket_fence")))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "rickety_picket")));
        // sleep like the dead
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHBlocks.COFFIN.get(), // The Icon
                        Component.translatable("advancement.happyhallows.sleep_like_the_dead.title"),
                        Component.translatable("advancement.happyhallows.sleep_like_the_dead.description").withStyle(ChatFormatting.DARK_RED),
                        null,                                       // No background for sub-tabs
                        AdvancementType.TASK,                      // Standard task frame
                        true,                                      // Show toast on unlock
                        true,                                      // Announce to chat
                        false                                      // Not hidden
                )
                .addCriterion("slept_in_coffin", CriteriaTriggers.IMPOSSIBLE.createCriterion(new ImpossibleTrigger.TriggerInstance()))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "sleep_like_the_dead")));

        // manifest ghost
        Advancement.Builder.advancement()
                .parent(rootAdvancement)
                .display(
                        MMHBlocks.CRYSTAL_BALL.get(), // Use your Crystal Ball item as the icon
                        Component.translatable("advancement.happyhallows.manifest_ghost.title"),
                        Component.translatable("advancement.happyhallows.manifest_ghost.description"),
                        null,                                     // Background (null for sub-tabs)
                        AdvancementType.TASK,                    // Frame style
                        true,                                    // Show toast on unlock
                        true,                                    // Announce to chat
                        false                                    // Not hidden
                )
                .addCriterion("manifest_ghost", CriteriaTriggers.IMPOSSIBLE.createCriterion(new ImpossibleTrigger.TriggerInstance()))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "manifest_ghost")));
        // Sub Advancements (Costumes)
        // Bride
        Advancement.Builder.advancement()
                .parent(frightfulFashion)
                .display(
                        MMHItems.BRIDE_MASK, // The Icon
                        Component.translatable("advancement.happyhallows.costumes.bride.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.costumes.bride.description").withStyle(ChatFormatting.WHITE),
                        null,
                        AdvancementType.GOAL,
                        true,  // Show toast
                        true, // Announce to chat
                        false   // Hidden
                )
                .addCriterion("bride", InventoryChangeTrigger.TriggerInstance.hasItems(
                        MMHItems.BRIDE_MASK, MMHItems.BRIDE_BODY, MMHItems.BRIDE_BREECHES, MMHItems.BRIDE_BOOTS
                ))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/bride")));

        // Frankenstein
        Advancement.Builder.advancement()
                .parent(frightfulFashion) // Parent is your "Frightful Fashion" task
                .display(
                        MMHItems.FRANKENSTEIN_MASK,
                        Component.translatable("advancement.happyhallows.costumes.frankenstein.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.costumes.frankenstein.description").withStyle(ChatFormatting.DARK_GREEN),
                        null,
                        AdvancementType.GOAL,
                        true,  // Show toast
                        true, // Announce to chat
                        false   // Hidden
                )
                .addCriterion("frankenstein", InventoryChangeTrigger.TriggerInstance.hasItems(
                        MMHItems.FRANKENSTEIN_MASK, MMHItems.FRANKENSTEIN_BODY, MMHItems.FRANKENSTEIN_LEGGINGS, MMHItems.FRANKENSTEIN_FEET
                ))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/frankenstein")));

        // Mermaid
        Advancement.Builder.advancement()
                .parent(frightfulFashion)
                .display(
                        MMHItems.MERMAID_MASK,
                        Component.translatable("advancement.happyhallows.costumes.mermaid.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.costumes.mermaid.description").withStyle(ChatFormatting.DARK_AQUA),
                        null,
                        AdvancementType.GOAL,
                        true,  // Show toast
                        true, // Announce to chat
                        false   // Hidden
                )
                .addCriterion("mermaid", InventoryChangeTrigger.TriggerInstance.hasItems(
                        MMHItems.MERMAID_MASK, MMHItems.MERMAID_BODY, MMHItems.MERMAID_FINS, MMHItems.MERMAID_TAIL
                ))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/mermaid")));

        // Merman
        Advancement.Builder.advancement()
                .parent(frightfulFashion)
                .display(
                        MMHItems.MERMAN_MASK,
                        Component.translatable("advancement.happyhallows.costumes.merman.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.costumes.merman.description").withStyle(ChatFormatting.DARK_BLUE),
                        null,
                        AdvancementType.GOAL,
                        true,  // Show toast
                        true, // Announce to chat
                        false   // Hidden
                )
                .addCriterion("merman", InventoryChangeTrigger.TriggerInstance.hasItems(
                        MMHItems.MERMAN_MASK, MMHItems.MERMAN_BODY, MMHItems.MERMAN_FINS, MMHItems.MERMAN_TAIL
                ))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/merman")));

        // Mummy
        Advancement.Builder.advancement()
                .parent(frightfulFashion)
                .display(
                        MMHItems.MUMMY_MASK,
                        Component.translatable("advancement.happyhallows.costumes.mummy.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.costumes.mummy.description").withStyle(ChatFormatting.YELLOW),
                        null,
                        AdvancementType.GOAL,
                        true,  // Show toast
                        true, // Announce to chat
                        false   // Hidden
                )
                .addCriterion("mummy", InventoryChangeTrigger.TriggerInstance.hasItems(
                        MMHItems.MUMMY_MASK, MMHItems.MUMMY_BODY, MMHItems.MUMMY_LEGGINGS, MMHItems.MUMMY_FEET
                ))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/mummy")));

        // Pirate
        Advancement.Builder.advancement()
                .parent(frightfulFashion)
                .display(
                        MMHItems.PIRATE_MASK,
                        Component.translatable("advancement.happyhallows.costumes.pirate.title").withStyle(ChatFormatting.WHITE),
                        Component.translatable("advancement.happyhallows.costumes.pirate.description").withStyle(ChatFormatting.DARK_RED),
                        null,
                        AdvancementType.GOAL,
                        true,  // Show toast
                        true, // Announce to chat
                        false   // Hidden
                )
                .addCriterion("pirate", InventoryChangeTrigger.TriggerInstance.hasItems(
                        MMHItems.PIRATE_MASK, MMHItems.PIRATE_BODY, MMHItems.PIRATE_PANTS, MMHItems.PIRATE_PLUNDERERS
                ))
                .save(saver, String.valueOf(ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/pirate")));
    }
}
