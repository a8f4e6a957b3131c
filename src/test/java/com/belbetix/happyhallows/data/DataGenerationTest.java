/*
 * Runs the data generator once in a child JVM into a temporary folder, then each test parses the
 * generated JSON of one kind and checks chosen values. The data helpers resolve paths under the
 * mod's data namespace, and at walks nested keys to a string. Some tests also start the mod in
 * this JVM and compare the files with the registries or with the advancements the server loaded.
 * Every test depends on dataRun finishing first.
 */
package com.belbetix.happyhallows.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belbetix.happyhallows.HappyHallows;
import com.belbetix.happyhallows.TestGame;
import com.belbetix.happyhallows.advancement.AllAdvancementsCompletedTrigger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.world.item.DyeColor;
import net.neoforged.fml.loading.StandInRunner;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One data run into a folder, as the build does it; each test reads the files of one job. */
class DataGenerationTest {
    /**
     * Static, so the folder is created once before dataRun and shared by every test in the class.
     */
    @TempDir
    static Path out;

    @BeforeAll
    static void dataRun() throws Exception {
        // The child reuses this JVM's class path and runs the runner's main in data mode with the
        // output folder. Its mod list matches the two other namespaces that the generated files
        // refer to, such as herbsandharvest:corn and merrymaking:mug.
        Process process = new ProcessBuilder("java", "-Dstandin.mods=merrymaking,herbsandharvest", "-Dstandin.gameDir=" + out.resolve("game"),
                "-cp", System.getProperty("java.class.path"), StandInRunner.class.getName(), "data", out.toString())
                .redirectErrorStream(true).start();
        // The whole merged output is read before waitFor, so the child cannot stall on a full
        // pipe.
        String log = new String(process.getInputStream().readAllBytes());
        // A non-zero exit fails the setup and shows the child's log.
        assertEquals(0, process.waitFor(), log);
    }

    @Test
    void recipes() throws IOException {
        JsonObject caramel = data("recipe/caramel");
        // The shapeless ingredients are compared in their written order.
        assertEquals(List.of("minecraft:sugar", "minecraft:milk_bucket", "minecraft:glass_bottle"),
                caramel.getAsJsonArray("ingredients").asList().stream().map(i -> item(i)).toList());
        assertEquals("happyhallows:caramel", result(caramel));
        JsonObject coffin = data("recipe/coffin");
        assertEquals("[\"SIS\",\"WRW\",\"WWW\"]", coffin.get("pattern").toString());
        assertEquals("happyhallows:aged_pine_wood", item(coffin.getAsJsonObject("key").get("W")));
        assertEquals("happyhallows:aged_pine_slab", item(coffin.getAsJsonObject("key").get("S")));
        // Each of the 16 dye colours has a skull candle and a candelabra recipe, 32 in all, each
        // keyed on the vanilla candle of the same colour.
        for (DyeColor color : DyeColor.values()) {
            for (String kind : List.of("_skull_candle", "_candelabra")) {
                JsonObject recipe = data("recipe/" + color.getName() + kind + "_recipe");
                assertEquals("happyhallows:" + color.getName() + kind, result(recipe));
                assertEquals("minecraft:" + color.getName() + "_candle", item(recipe.getAsJsonObject("key").get("C")));
            }
        }
        JsonObject popcorn = data("recipe/popcorn");
        assertEquals("minecraft:campfire_cooking", at(popcorn, "type"));
        assertEquals("herbsandharvest:corn", item(popcorn.get("ingredient")));
        assertEquals("happyhallows:popcorn", result(popcorn));
        // A shaped recipe also matches its mirror image, so no two recipes may take the same grid either way round.
        Map<String, String> grids = new HashMap<>();
        for (String name : names("data/happyhallows/recipe")) {
            JsonObject recipe = data("recipe/" + name);
            // Shapeless recipes have no pattern, so only shaped ones are compared by grid.
            if (!recipe.has("pattern")) continue;
            for (boolean mirrored : new boolean[] {false, true}) {
                String grid = recipe.getAsJsonArray("pattern").asList().stream().map(row -> (mirrored ? new StringBuilder(row.getAsString()).reverse() : row.getAsString())
                        .chars().mapToObj(c -> String.valueOf(recipe.getAsJsonObject("key").get(String.valueOf((char) c)))).collect(Collectors.joining(","))).collect(Collectors.joining("/"));
                String other = grids.put(grid, name);
                // A symmetric pattern gives the same grid both ways round under its own name,
                // which is allowed. Any other clash fails with both names.
                assertTrue(other == null || other.equals(name), name + " and " + other);
            }
        }
    }

    @Test
    void blockLootTables() throws IOException {
        TestGame.server();
        // Every block registered under the mod's namespace except the coffin must have a loot
        // table, and no other table file may exist.
        Set<String> blocks = BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals(HappyHallows.MODID))
                .map(ResourceLocation::getPath).filter(path -> !path.equals("coffin")).collect(Collectors.toSet());
        assertEquals(blocks, names("data/happyhallows/loot_table/blocks"));
        assertEquals("happyhallows:pine_log", at(entry(data("loot_table/blocks/living_pine_log")), "name"));
        assertEquals("merrymaking:mug", at(entry(data("loot_table/blocks/fall_mug")), "name"));
        assertEquals("merrymaking:mug", at(entry(data("loot_table/blocks/cider_mug")), "name"));
        // The door's first entry drops only from the lower half, so a two-block door drops once.
        JsonObject lower = entry(data("loot_table/blocks/pine_door")).getAsJsonArray("conditions").get(0).getAsJsonObject();
        assertEquals("{\"half\":\"lower\"}", lower.get("properties").toString());
        JsonObject setCount = entry(data("loot_table/blocks/aged_pine_slab")).getAsJsonArray("functions").get(0).getAsJsonObject();
        assertEquals(2, setCount.get("count").getAsInt());
        // The slab drops a count of 2 only when its type is double.
        assertEquals("{\"type\":\"double\"}", setCount.getAsJsonArray("conditions").get(0).getAsJsonObject().get("properties").toString());
    }

    @Test
    void globalLootModifiers() {
        JsonArray entries = json("data/neoforge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries");
        // The index must list exactly 20 modifiers.
        assertEquals(20, entries.size());
        for (JsonElement entry : entries) {
            String path = ResourceLocation.parse(entry.getAsString()).getPath();
            JsonObject modifier = data("loot_modifiers/" + path);
            boolean bag = path.startsWith("treat_bag_drop_entities/");
            assertTrue(bag || path.startsWith("discs_in_chests/"), path);
            assertEquals("happyhallows:add_item", at(modifier, "type"));
            assertEquals(bag ? "happyhallows:trick_or_treat_bag" : "happyhallows:halloween_disc", at(modifier, "item"));
            JsonArray conditions = modifier.getAsJsonArray("conditions");
            // The target table mirrors the part of the path after the first slash: for example,
            // treat_bag_drop_entities/zombie needs minecraft:entities/zombie.
            assertEquals((bag ? "minecraft:entities/" : "minecraft:chests/") + path.substring(path.indexOf('/') + 1), at(conditions.get(0), "loot_table_id"));
            // The second condition is the chance: 0.09 for a bag and 0.35 for a disc.
            assertEquals(bag ? 0.09 : 0.35, conditions.get(1).getAsJsonObject().get("chance").getAsDouble(), 1e-9);
        }
    }

    @Test
    void advancementsAreWrittenAndTheServerReadsThem() throws IOException {
        JsonObject fashion = data("advancement/frightful_fashion");
        assertEquals(100, fashion.getAsJsonObject("rewards").get("experience").getAsInt());
        Set<String> costumes = names("data/happyhallows/advancement/costumes").stream().map(n -> "happyhallows:costumes/" + n).collect(Collectors.toSet());
        // The criterion must list exactly the advancements generated in the costumes folder,
        // neither more nor fewer.
        assertEquals(costumes, strings(conditions(fashion, "frightful_fashion_completed").getAsJsonArray("advancements")));
        JsonObject oil = conditions(data("advancement/oil_protect_you"), "oil_protect_you");
        Set<String> oiled = strings(oil.getAsJsonObject("location").getAsJsonObject("block").getAsJsonArray("blocks"));
        // 15 blocks can be oiled, and the aged pine log is not one of them.
        assertEquals(15, oiled.size());
        assertTrue(oiled.containsAll(Set.of("happyhallows:pine_log", "happyhallows:stripped_weathered_pine_wood", "happyhallows:exposed_pine_planks")));
        assertFalse(oiled.contains("happyhallows:aged_pine_log"));
        assertEquals("[\"happyhallows:sunflower_oil\"]", oil.getAsJsonObject("item").get("items").toString());

        ServerAdvancementManager advancements = TestGame.server().getAdvancements();
        try (Stream<Path> files = Files.walk(out.resolve("data/happyhallows/advancement"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                // The file's path relative to the advancement folder, with forward slashes and no
                // .json, gives the name the server is asked for, such as costumes/x.json giving
                // costumes/x.
                String path = out.resolve("data/happyhallows/advancement").relativize(file).toString().replace('\\', '/').replace(".json", "");
                assertNotNull(advancements.get(HappyHallows.prefix(path)), path);
            }
        }
        // The two custom-trigger ones, as read back, name sets of advancements the server has.
        for (String[] custom : new String[][] {{"halloween_complete", "halloween_complete", "11"}, {"frightful_fashion", "frightful_fashion_completed", "6"}}) {
            AdvancementHolder read = advancements.get(HappyHallows.prefix(custom[0]));
            // The criterion is read back as the mod's own trigger instance, and the ids it holds
            // are checked against the loaded advancements.
            Set<ResourceLocation> set = ((AllAdvancementsCompletedTrigger.TriggerInstance) read.value().criteria().get(custom[1]).triggerInstance()).advancements();
            assertEquals(Integer.parseInt(custom[2]), set.size());
            set.forEach(id -> assertNotNull(advancements.get(id), id.toString()));
        }
    }

    @Test
    void tags() {
        for (String stage : List.of("pine", "exposed_pine", "weathered_pine", "aged_pine")) {
            assertTrue(tag("happyhallows/tags/block/" + stage + "_planks").contains("happyhallows:" + stage + "_planks"), stage);
            // For each wood stage, the item tag must list exactly the same entries as the block
            // tag.
            assertEquals(tag("happyhallows/tags/block/" + stage + "_planks"), tag("happyhallows/tags/item/" + stage + "_planks"), stage);
        }
        assertTrue(tag("minecraft/tags/block/logs").contains("happyhallows:living_pine_log"));
        assertTrue(tag("minecraft/tags/block/mineable/axe").containsAll(Set.of("happyhallows:coffin", "happyhallows:preserved_pine_log")));
        assertTrue(tag("minecraft/tags/block/mineable/pickaxe").containsAll(Set.of("happyhallows:gravestone_cross", "happyhallows:red_candelabra")));
        // Pine leaves are the only block of the hoe tag.
        assertEquals(Set.of("happyhallows:pine_leaves"), tag("minecraft/tags/block/mineable/hoe"));
        assertTrue(tag("minecraft/tags/block/fences").contains("happyhallows:iron_fence"));
        // The iron fence joins fences in general but not wooden fences.
        assertFalse(tag("minecraft/tags/block/wooden_fences").contains("happyhallows:iron_fence"));
        assertEquals(Set.of("happyhallows:coffin"), tag("minecraft/tags/block/beds"));
        assertEquals(Set.of("happyhallows:halloween_disc"), tag("minecraft/tags/item/creeper_drop_music_discs"));
    }

    @Test
    void englishLang() {
        JsonObject lang = json("assets/happyhallows/lang/en_us.json");
        // The file must hold exactly 296 entries.
        assertEquals(296, lang.size());
        assertEquals("Mama's Happy Hallows", at(lang, "creativeTab.mmh"));
        assertEquals("Apple Cider", at(lang, "block.happyhallows.cider_mug"));
        // The coffin tooltip holds three lines separated by newlines.
        assertEquals(3, at(lang, "tooltip.happyhallows.coffin_instructions").split("\n").length);
        assertEquals("Crystal Ball Can Summon", at(lang, "happyhallows.configuration.crystal_ball_can_summon"));
    }

    @Test
    void blockStatesAndItemModels() {
        // The index i gives a y rotation of 90 times i: south 0, west 90, north 180, east 270.
        String[] facings = {"south", "west", "north", "east"};
        Map<String, String> candelabra = new HashMap<>();
        Map<String, String> skull = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            for (boolean lit : new boolean[] {false, true}) {
                // The condition is built the way Gson writes it back, with no spaces and quoted
                // string values, so it compares equal to the when text of the multipart.
                String when = "{\"facing\":\"" + facings[i] + "\",\"lit\":\"" + lit + "\"";
                candelabra.put(when + "}", "happyhallows:block/red_candelabra" + (lit ? "_lit " : " ") + 90 * i);
                for (boolean used : new boolean[] {false, true}) {
                    // Lit wins over used: an unlit used candle shows drips, and any other unlit
                    // one shows the default model. For example, facing west, unlit and used gives
                    // red_skull_candle_drips with rotation 90.
                    skull.put(when + ",\"used\":\"" + used + "\"}", "happyhallows:block/red_skull_candle" + (lit ? "_lit " : used ? "_drips " : "_default ") + 90 * i);
                }
            }
        }
        assertEquals(candelabra, multipart("red_candelabra"));
        assertEquals(skull, multipart("red_skull_candle"));
        assertEquals("happyhallows:block/template_candelabra_lit", at(json("assets/happyhallows/models/block/red_candelabra_lit.json"), "parent"));
        assertTrue(Files.exists(out.resolve("assets/happyhallows/blockstates/aged_pine_door.json")));
        assertEquals("happyhallows:block/skull_candle_default", at(json("assets/happyhallows/models/item/red_skull_candle.json"), "parent"));
        assertEquals("happyhallows:item/caramel", at(json("assets/happyhallows/models/item/caramel.json"), "textures", "layer0"));
    }

    @Test
    void worldGeneration() {
        JsonObject pine = data("worldgen/configured_feature/pine_tree");
        assertEquals("minecraft:tree", at(pine, "type"));
        JsonObject tree = pine.getAsJsonObject("config");
        assertEquals("happyhallows:living_pine_log", at(tree, "trunk_provider", "state", "Name"));
        assertEquals("happyhallows:pine_leaves", at(tree, "foliage_provider", "state", "Name"));
        JsonObject patch = data("worldgen/configured_feature/gravestone_config").getAsJsonObject("config");
        // The gravestone patch makes 80 placement tries.
        assertEquals(80, patch.get("tries").getAsInt());
        Map<String, Integer> weights = new HashMap<>();
        // The weighted block list sits inside the random patch's nested feature config, under
        // to_place.
        patch.getAsJsonObject("feature").getAsJsonObject("feature").getAsJsonObject("config").getAsJsonObject("to_place").getAsJsonArray("entries")
                .forEach(e -> weights.put(at(e, "data", "Name"), e.getAsJsonObject().get("weight").getAsInt()));
        // All four gravestone kinds must appear, each with equal weight 10.
        assertEquals(Map.of("happyhallows:gravestone_plain", 10, "happyhallows:gravestone_topped", 10, "happyhallows:gravestone_cross", 10,
                "happyhallows:gravestone_obelisk", 10), weights);
        assertEquals("happyhallows:pine_tree", at(data("worldgen/placed_feature/pine_placed"), "feature"));
        assertEquals("happyhallows:gravestone_config", at(data("worldgen/placed_feature/gravestone_placed"), "feature"));
        JsonObject pines = data("neoforge/biome_modifier/add_pines_overworld_mhh");
        assertEquals("#c:is_cold", at(pines, "biomes"));
        assertEquals("happyhallows:pine_placed", at(pines, "features"));
        JsonObject graves = data("neoforge/biome_modifier/add_graves_overworld_mhh");
        assertEquals(Set.of("minecraft:desert", "minecraft:badlands", "minecraft:meadow", "minecraft:swamp", "minecraft:plains", "minecraft:savanna"),
                strings(graves.getAsJsonArray("biomes")));
        assertEquals("happyhallows:gravestone_placed", at(graves, "features"));
        for (JsonObject modifier : List.of(pines, graves)) {
            assertEquals("neoforge:add_features", at(modifier, "type"));
            // Both biome modifiers add features in the vegetal decoration step.
            assertEquals("vegetal_decoration", at(modifier, "step"));
        }
    }

    private static JsonObject json(String path) {
        try {
            // Paths are relative to the generated output, and the file must hold a JSON object.
            return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
        } catch (IOException e) {
            // The IOException is rethrown unchecked so helpers like data can be used inside
            // lambdas and tests that declare no exceptions.
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject data(String path) {
        return json("data/happyhallows/" + path + ".json");
    }

    private static Set<String> names(String folder) throws IOException {
        try (Stream<Path> files = Files.list(out.resolve(folder))) {
            // Files.list is not recursive, so only direct children count, and each name loses its
            // .json suffix.
            return files.map(f -> f.getFileName().toString().replace(".json", "")).collect(Collectors.toSet());
        }
    }

    private static Set<String> strings(JsonArray array) {
        return array.asList().stream().map(JsonElement::getAsString).collect(Collectors.toSet());
    }

    private static Set<String> tag(String path) {
        // A tag file keeps its entries under values, and they are compared as a set, so order is
        // ignored.
        return strings(json("data/" + path + ".json").getAsJsonArray("values"));
    }

    private static String item(JsonElement ingredient) {
        return at(ingredient, "item");
    }

    private static String result(JsonObject recipe) {
        return at(recipe, "result", "id");
    }

    /** The string reached through the given keys of nested objects. */
    private static String at(JsonElement json, String... keys) {
        // With no keys, the element itself is returned as a string; each key steps one object
        // level deeper.
        for (String key : keys) json = json.getAsJsonObject().get(key);
        return json.getAsString();
    }

    private static JsonObject entry(JsonObject table) {
        // Only the first entry of the first pool is read, which is enough for the single-drop
        // tables tested.
        return table.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
    }

    private static JsonObject conditions(JsonObject advancement, String criterion) {
        return advancement.getAsJsonObject("criteria").getAsJsonObject(criterion).getAsJsonObject("conditions");
    }

    /** The parts of a block's multipart state: its condition as written, to its model and y rotation. */
    private static Map<String, String> multipart(String block) {
        Map<String, String> parts = new HashMap<>();
        for (JsonElement e : json("assets/happyhallows/blockstates/" + block + ".json").getAsJsonArray("multipart")) {
            JsonObject apply = e.getAsJsonObject().getAsJsonObject("apply");
            // A part with no y rotation counts as 0, matching the i = 0 case of the expected maps.
            String model = at(apply, "model") + " " + (apply.has("y") ? apply.get("y").getAsInt() : 0);
            // Two parts with the same condition would overwrite each other, so a repeated
            // condition fails the test.
            assertNull(parts.put(e.getAsJsonObject().get("when").toString(), model));
        }
        return parts;
    }
}
