/*
 * Declares six boolean options in a config spec, each defaulting to true, and mirrors them into
 * plain static fields whenever a config event fires, so other code can read a plain boolean
 * without going through the spec.
 */
package com.belbetix.happyhallows;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = HappyHallows.MODID, bus = EventBusSubscriber.Bus.MOD)
public class HappyHallowsConfig
{
    /**
     * All the defines below must run before SPEC is built at the end, since the build step takes
     * the values declared on this builder so far.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue MOBS_WEAR_COSTUMES = BUILDER
            .comment("Enable Mobs to wear Costumes")
            .define("mobs_wear_costumes", true);
    public static final ModConfigSpec.BooleanValue MOBS_DROP_COSTUMES = BUILDER
            .comment("Enable Mobs to drop currently worn costumes")
            .define("mobs_drop_costumes", true);
    public static final ModConfigSpec.BooleanValue MOBS_DROP_BAGS = BUILDER
            .comment("Enable Mobs wearing Costumes to drop Treat Bags")
            .define("mobs_drop_bags", true);
    public static final ModConfigSpec.BooleanValue GHOST_SPAWN = BUILDER
            .comment("Enable the Ghost Mob to spawn. Set to False to disable.")
            .define("ghost_spawn", true);
    public static final ModConfigSpec.BooleanValue BOSS_MODE = BUILDER
            .comment("Enable Wither Skeletons and Piglin Brutes to spawn in Costumes (full diamond armor)")
            .define("boss_mode", true);

    public static final ModConfigSpec.BooleanValue CRYSTAL_BALL_SUMMON = BUILDER
            .comment("Enable the Crystal Ball to Summon")
            .define("crystal_ball_can_summon", true);

    /**
     * Package-private so only the main mod class in this package can register it with the mod
     * container.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
    /**
     * These mirrors stay at Java's default false until onLoad runs, so code that reads them before
     * the config loads sees every option as disabled.
     */
    public static boolean mobs_wear_costumes;
    public static boolean mobs_drop_costumes;
    public static boolean mobs_drop_bags;
    public static boolean ghost_spawn;
    public static boolean boss_mode;
    public static boolean crystal_ball_can_summon;

    /**
     * ModConfigEvent covers both the first load and later reloads, so the mirrors are refreshed
     * each time the file changes.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        mobs_wear_costumes = MOBS_WEAR_COSTUMES.get();
        mobs_drop_costumes = MOBS_DROP_COSTUMES.get();
        mobs_drop_bags = MOBS_DROP_BAGS.get();
        ghost_spawn = GHOST_SPAWN.get();
        boss_mode = BOSS_MODE.get();
        crystal_ball_can_summon = CRYSTAL_BALL_SUMMON.get();
    }
}
