/*
 * Records once, when the class loads, whether the merrymaking mod is present.
 */
package com.belbetix.happyhallows.util;

import net.neoforged.fml.ModList;

public class ModImplementation {

    public static boolean MERRYMAKING_LOADED = ModList.get().isLoaded("merrymaking");
}
