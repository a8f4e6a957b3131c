// Plain stand-in of the host (Minecraft 1.21.1): the keys of the vanilla enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final ResourceKey<Enchantment> VANISHING_CURSE = key("vanishing_curse");

    /** Stand-in: the enchantment registry a server's RegistryAccess holds (the game loads it from its data pack), with the entries named here. */
    public static Registry<Enchantment> createRegistry() {
        MappedRegistry<Enchantment> registry = new MappedRegistry<>(Registries.ENCHANTMENT);
        registry.register(VANISHING_CURSE, new Enchantment(Component.translatable("enchantment.minecraft.vanishing_curse")));
        return registry;
    }

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }
}
