/*
 * Adds items to vanilla loot through NeoForge global loot modifiers written out at data
 * generation. start() walks two fixed lists of vanilla loot table ids and registers one
 * AddItemModifier per id, each given a table-id condition plus a random chance. Listed mob tables
 * get the trick-or-treat bag and listed chest tables get the Halloween disc. Modifier names are
 * built from the table path, so adding an id to a list is enough to add a modifier.
 */
package com.belbetix.happyhallows.data;

import com.belbetix.happyhallows.init.MMHItems;
import com.belbetix.happyhallows.loot.AddItemModifier;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public class MMHGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    /**
     * Paths without a namespace parse into the minecraft namespace, so entities/zombie becomes
     * minecraft:entities/zombie and matches the vanilla zombie loot table.
     */
    private static final List<ResourceLocation> TREAT_BAG_ENTITIES = List.of(
            ResourceLocation.parse("entities/zombie"),
            ResourceLocation.parse("entities/zombie_villager"),
            ResourceLocation.parse("entities/skeleton"),
            ResourceLocation.parse("entities/wither_skeleton"),
            ResourceLocation.parse("entities/creeper"),
            ResourceLocation.parse("entities/husk"),
            ResourceLocation.parse("entities/drowned"),
            ResourceLocation.parse("entities/zombified_piglin"),
            ResourceLocation.parse("entities/piglin"),
            ResourceLocation.parse("entities/piglin_brute"),
            ResourceLocation.parse("entities/stray"),
            ResourceLocation.parse("entities/spider"),
            ResourceLocation.parse("entities/cave_spider"),
            ResourceLocation.parse("entities/enderman")
                                        );

    private static final List<ResourceLocation> DISC_CHESTS = List.of(
            ResourceLocation.parse("chests/abandoned_mineshaft"),
            ResourceLocation.parse("chests/desert_pyramid"),
            ResourceLocation.parse("chests/igloo"),
            ResourceLocation.parse("chests/jungle_temple"),
            ResourceLocation.parse("chests/shipwreck_supply"),
            ResourceLocation.parse("chests/simple_dungeon")
                                                                     );

    public MMHGlobalLootModifiersProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // The mod id given here is the namespace the generated modifiers are written under.
        super(output, registries, "happyhallows");
    }

    @Override
    protected void start() {
        // The chance is tested each time a matching table is rolled, so about 9 in 100 kills of a
        // listed mob and 35 in 100 opened listed chests pass it. Both condition objects are built
        // once and shared by every modifier made in the loops below.
        LootItemCondition randomChanceCondition = LootItemRandomChanceCondition.randomChance(0.09F).build();
        LootItemCondition randomChanceConditionChest = LootItemRandomChanceCondition.randomChance(0.35F).build();

        for (ResourceLocation entityLocation : TREAT_BAG_ENTITIES) {
            // getPath keeps the folder part, so minecraft:entities/zombie gives the name
            // treat_bag_drop_entities/zombie, and the slash places that modifier in a subfolder of
            // the output.
            String modifierName = "treat_bag_drop_" + entityLocation.getPath();
            LootItemCondition entityLootTableCondition = LootTableIdCondition.builder(entityLocation).build();
            // The table-id condition and the chance condition are handed to the modifier together;
            // the empty ICondition array means the modifier carries no load conditions.
            this.add(
                    modifierName,
                    new AddItemModifier(new LootItemCondition[]{entityLootTableCondition, randomChanceCondition}, MMHItems.TRICK_OR_TREAT_BAG.get()),
                    new ICondition[]{}
            );
        }
        for (ResourceLocation chestLocation : DISC_CHESTS) {
            // Same naming rule as above: minecraft:chests/simple_dungeon gives the name
            // discs_in_chests/simple_dungeon.
            String chestModifierName = "discs_in_" + chestLocation.getPath();
            LootItemCondition chestLootTableCondition = LootTableIdCondition.builder(chestLocation).build();
            this.add(
                    chestModifierName,
                    new AddItemModifier(new LootItemCondition[]{chestLootTableCondition, randomChanceConditionChest}, MMHItems.HALLOWEEN_DISC.get()), new ICondition[]{}
            );
        }
    }
}
