// Plain stand-in of the host (Minecraft 1.21.1): fills the built-in registries with the game's own entries before any mod runs.
package net.minecraft.server;

public final class Bootstrap {
    private static boolean done;

    /** The classes whose loading registers the game's own entries, in the game's order. */
    private static final String[] CONTENT = {
            "net.minecraft.sounds.SoundEvents",
            "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.item.Items",
            "net.minecraft.world.level.block.entity.BlockEntityType",
            "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.advancements.CriteriaTriggers",
            "net.minecraft.world.level.levelgen.feature.Feature",
            "net.neoforged.neoforge.registries.NeoForgeRegistries",
    };

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        for (String name : CONTENT) {
            try {
                Class.forName(name, true, Bootstrap.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
