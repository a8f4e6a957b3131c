// Plain stand-in of the host (Minecraft 1.21.1): the items a player can't use again until their cooldown ticks have passed.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.Mth;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) {
        return getCooldownPercent(item, 0.0F) > 0.0F;
    }

    public float getCooldownPercent(Item item, float partialTicks) {
        int[] startEnd = cooldowns.get(item);
        if (startEnd == null) return 0.0F;
        float total = startEnd[1] - startEnd[0];
        float left = startEnd[1] - (tickCount + partialTicks);
        return Mth.clamp(left / total, 0.0F, 1.0F);
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(startEnd -> startEnd[1] <= tickCount);
    }

    /**
     * The game also calls onCooldownStarted here, which a server player's cooldowns use to tell
     * its client; this stub has no such hook.
     */
    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
    }
}
