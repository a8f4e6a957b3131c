/*
 * An item that, when used, plays one sound chosen at random from a fixed list of eerie mob and
 * ambient noises at the player. It then puts the item on a cooldown before it can be used again.
 */
package com.belbetix.happyhallows.item;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class NoisemakerItem extends Item {
    /**
     * A sound is picked by a uniform random index into this list, so entries can be added or
     * removed with no other change. AMBIENT_CAVE needs .value() because it is held as a holder,
     * not as a plain SoundEvent.
     */
    private static final List<SoundEvent> NOISES = List.of(
            SoundEvents.CREEPER_PRIMED,
            SoundEvents.TOTEM_USE,
            SoundEvents.ZOMBIE_AMBIENT,
            SoundEvents.WITHER_AMBIENT,
            SoundEvents.GHAST_WARN,
            SoundEvents.LIGHTNING_BOLT_THUNDER,
            SoundEvents.ENDERMAN_SCREAM,
            SoundEvents.SCULK_CLICKING,
            SoundEvents.EVOKER_PREPARE_SUMMON,
            SoundEvents.CAT_HISS,
            SoundEvents.SCULK_SHRIEKER_SHRIEK,
            SoundEvents.WARDEN_HEARTBEAT,
            SoundEvents.WARDEN_SONIC_BOOM,
            SoundEvents.AMBIENT_CAVE.value(),
            SoundEvents.SPIDER_STEP,
            SoundEvents.ELDER_GUARDIAN_CURSE,
            SoundEvents.GOAT_SCREAMING_AMBIENT,
            SoundEvents.RAVAGER_ROAR,
            SoundEvents.ALLAY_AMBIENT_WITHOUT_ITEM,
            SoundEvents.WITHER_SPAWN,
            SoundEvents.VEX_CHARGE,
            SoundEvents.FOX_SCREECH,
            SoundEvents.PHANTOM_SWOOP,
            SoundEvents.VEX_AMBIENT
    );

    public NoisemakerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // 60 ticks is three seconds at 20 ticks per second. Cooldowns are tracked per item, so
        // every stack of this item is blocked, not just the one used.
        player.getCooldowns().addCooldown(this, 60);
        // nextInt(size) returns 0 to 23 for these 24 entries; for example, 3 selects
        // WITHER_AMBIENT.
        SoundEvent sound = NOISES.get(player.getRandom().nextInt(NOISES.size()));
        player.playSound(sound, 1.0F, 1.0F );
        // consume reports the use as handled and returns the same stack; nothing is shrunk, so the
        // item is never used up.
        return InteractionResultHolder.consume(itemstack);
    }
}
