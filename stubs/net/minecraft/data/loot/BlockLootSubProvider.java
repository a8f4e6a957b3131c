// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the block loot tables of a mod, as the game writes them, checked against its known blocks.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = new float[]{0.05F, 0.0625F, 0.083333336F, 0.1F};
    private static final float[] NORMAL_LEAVES_STICK_CHANCES = new float[]{0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};
    protected final HolderLookup.Provider registries;
    protected final Set<Item> explosionResistant;
    protected final FeatureFlagSet enabledFeatures;
    protected final Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

    /**
     * The enabledFeatures argument is stored but generate below never reads it. The game's
     * provider skips a known block that is not enabled by these feature flags, so it never asks
     * for that block's table; here every block in getKnownBlocks must have a table.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.enabledFeatures = enabledFeatures;
        this.registries = registries;
    }

    protected abstract void generate();

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        generate();
        Set<ResourceKey<LootTable>> seen = new HashSet<>();
        for (Block block : getKnownBlocks()) {
            ResourceKey<LootTable> key = block.getLootTable();
            if (key != BuiltInLootTables.EMPTY && seen.add(key)) {
                LootTable.Builder builder = map.remove(key);
                if (builder == null) throw new IllegalStateException(String.format(Locale.ROOT, "Missing loottable '%s' for '%s'", key.location(), BuiltInRegistries.BLOCK.getKey(block)));
                output.accept(key, builder);
            }
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    protected Iterable<Block> getKnownBlocks() {
        return BuiltInRegistries.BLOCK;
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        add(block, factory.apply(block));
    }

    protected void add(Block block, LootTable.Builder builder) {
        map.put(block.getLootTable(), builder);
    }

    protected void dropSelf(Block block) {
        dropOther(block, block);
    }

    public void dropOther(Block block, ItemLike item) {
        add(block, createSingleItemTable(item));
    }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.lootTable().withPool(pool(survivesExplosion(item), entry(item, new JsonArray(), new JsonArray())));
    }

    protected LootTable.Builder createDoorTable(Block door) {
        return LootTable.lootTable().withPool(pool(survivesExplosion(door), entry(door, array(hasProperty(door, DoorBlock.HALF, DoubleBlockHalf.LOWER)), new JsonArray())));
    }

    protected LootTable.Builder createSlabItemTable(Block slab) {
        JsonObject setCount = json("{\"function\": \"minecraft:set_count\", \"count\": 2.0, \"add\": false}");
        setCount.add("conditions", array(hasProperty(slab, SlabBlock.TYPE, SlabType.DOUBLE)));
        return LootTable.lootTable().withPool(pool(new JsonArray(), entry(slab, new JsonArray(), explosionDecay(slab, setCount))));
    }

    protected LootTable.Builder createLeavesDrops(Block leaves, Block sapling, float... chances) {
        JsonArray saplingConditions = survivesExplosion(leaves);
        saplingConditions.add(fortuneChances(chances));
        JsonObject alternatives = json("{\"type\": \"minecraft:alternatives\"}");
        alternatives.add("children", array(entry(leaves, array(hasShearsOrSilkTouch()), new JsonArray()), entry(sapling, saplingConditions, new JsonArray())));
        JsonObject noShearsOrSilkTouch = json("{\"condition\": \"minecraft:inverted\"}");
        noShearsOrSilkTouch.add("term", hasShearsOrSilkTouch());
        JsonObject setCount = json("{\"function\": \"minecraft:set_count\", \"count\": {\"type\": \"minecraft:uniform\", \"min\": 1.0, \"max\": 2.0}, \"add\": false}");
        return LootTable.lootTable().withPool(pool(new JsonArray(), alternatives))
                .withPool(pool(array(noShearsOrSilkTouch), entry(Items.STICK, array(fortuneChances(NORMAL_LEAVES_STICK_CHANCES)), explosionDecay(leaves, setCount))));
    }

    private static JsonObject pool(JsonArray conditions, JsonObject entry) {
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0F);
        pool.addProperty("bonus_rolls", 0.0F);
        pool.add("entries", array(entry));
        if (!conditions.isEmpty()) pool.add("conditions", conditions);
        return pool;
    }

    private static JsonObject entry(ItemLike item, JsonArray conditions, JsonArray functions) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        if (!conditions.isEmpty()) entry.add("conditions", conditions);
        if (!functions.isEmpty()) entry.add("functions", functions);
        entry.addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return entry;
    }

    private static JsonArray array(JsonObject... elements) {
        JsonArray array = new JsonArray();
        for (JsonObject element : elements) array.add(element);
        return array;
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private JsonArray survivesExplosion(ItemLike item) {
        return explosionResistant.contains(item.asItem()) ? new JsonArray() : array(json("{\"condition\": \"minecraft:survives_explosion\"}"));
    }

    private JsonArray explosionDecay(ItemLike item, JsonObject function) {
        return explosionResistant.contains(item.asItem()) ? array(function) : array(function, json("{\"function\": \"minecraft:explosion_decay\"}"));
    }

    private static <T extends Comparable<T>> JsonObject hasProperty(Block block, Property<T> property, T value) {
        JsonObject condition = json("{\"condition\": \"minecraft:block_state_property\"}");
        condition.addProperty("block", BuiltInRegistries.BLOCK.getKey(block).toString());
        JsonObject properties = new JsonObject();
        properties.addProperty(property.getName(), property.getName(value));
        condition.add("properties", properties);
        return condition;
    }

    private static JsonObject fortuneChances(float... chances) {
        JsonObject condition = json("{\"condition\": \"minecraft:table_bonus\", \"enchantment\": \"minecraft:fortune\"}");
        JsonArray values = new JsonArray();
        for (float chance : chances) values.add(chance);
        condition.add("chances", values);
        return condition;
    }

    /** Shears, or a tool with silk touch, as the game writes the tool predicates. */
    private static JsonObject hasShearsOrSilkTouch() {
        return json("""
                {"condition": "minecraft:any_of", "terms": [
                  {"condition": "minecraft:match_tool", "predicate": {"items": "minecraft:shears"}},
                  {"condition": "minecraft:match_tool", "predicate": {"predicates": {"minecraft:enchantments": [{"enchantments": "minecraft:silk_touch", "levels": {"min": 1}}]}}}
                ]}""");
    }
}
