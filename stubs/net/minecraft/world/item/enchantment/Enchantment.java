// Plain stand-in of the host (Minecraft 1.21.1): an enchantment, an entry of the server's enchantment registry.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description) {
}
