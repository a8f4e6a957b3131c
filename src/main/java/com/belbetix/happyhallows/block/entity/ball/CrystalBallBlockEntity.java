package com.belbetix.happyhallows.block.entity.ball;

import com.belbetix.happyhallows.HappyHallows;
import com.belbetix.happyhallows.HappyHallowsConfig;
import com.belbetix.happyhallows.block.ball.CrystalBallBlock;
import com.belbetix.happyhallows.init.MMHBlockEntities;
import com.belbetix.happyhallows.init.ModSounds;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Block entity behind the crystal ball. It answers a player's request after a fixed delay, summons
 * a creature for an offering on summoning nights (day 4, 12, 20 and so on, at night), and drives
 * the IS_SPECIAL_NIGHT, IS_GLOWING, LIGHT_LEVEL, IS_WAITING and HAS_SUMMONED_THIS_CYCLE block
 * state properties from the server tick. Each setBlock here uses flag 3, so neighbours are updated
 * and clients receive the change.
 */
public class CrystalBallBlockEntity extends BlockEntity {

    /**
     * Set by a successful summon and cleared once per moon cycle on the first tick of the next day
     * whose number gives 4 modulo 8. While true, no further summon happens and the light stays at
     * the steady base level.
     */
    private boolean hasSummonedThisCycle = false;

    // Fields for combined message timer
    private int combinedMessageTimer = 0;
    private int combinedMessageDelayTicks; // Randomly generated delay
    /**
     * The tick rewrites this with the current day every tick, and a save also stamps the current
     * day into it. A day is therefore only "new" to the cooldown reset and to the load-time check
     * on the first tick that sees it.
     */
    private long lastCheckedDay = -1; // Tracks the last day checked to prevent multiple triggers per day

    // Constants for combined message timing
    private static final int MIN_COMBINED_MESSAGE_DELAY_TICKS = 600; // 600 ticks
    /**
     * The delay is drawn from 600 to 3200 inclusive: 600 + nextInt(2601). That is 30 to 160
     * seconds at 20 ticks per second.
     */
    private static final int MAX_COMBINED_MESSAGE_DELAY_TICKS = 3200; // 3200 ticks

    // Constant for message radius squared (e.g., 64 blocks radius, so 64*64 = 4096)
    private static final double MESSAGE_RADIUS_SQ = 64.0 * 64.0;

    /**
     * Game-time ticks between a request and its answer: 8 seconds.
     */
    private static final int DELAY_TICKS = 8 * 20; // 160 ticks

    // Constants for fade effect
    private static final int FADE_SPEED = 10; // lower = faster flicker
    /**
     * With FADE_SPEED 10, the light moves one level every 10 ticks between 1 and 5. A full pulse
     * (1 up to 5 and back down to 1) is 8 steps, or 80 ticks.
     */
    private static final int MAX_FADE_LIGHT_LEVEL = 5;
    private static final int MIN_PULSE_LIGHT_LEVEL = 1;
    private static final int BASE_NIGHT_LIGHT_LEVEL = 3; // never turn all the way off

    // Constant for auto message delay ticks (10 seconds)
    private static final int SPECIAL_NIGHT_MESSAGE_DELAY_TICKS = 10 * 20; // 200 ticks

    // List of clue messages for the special night event
    private static final List<String> SPECIAL_NIGHT_CLUES = List.of(
            """
                    The Crystal Ball begins to flicker. The Spirits whisper tales of a \
                    rare golden treat, rumored to stir a forgotten mount from its cursed rest.""",
            """
                    The Crystal Ball hums melodiously. The spirits sing of a simple baked \
                    delight, and tinkling sounds of joy.""",
            """
                    The Crystal Ball is abuzz with energy. The swirling mists hint at beauty \
                    and sweetness, and the smallest of fickle friends...""",
            """
                    Shadows churn inside the Crystal Ball. An unnatural presence reveals a \
                    truth of bone and coveted remnants.""",
            """
                    Dark clouds swirl within the Crystal Ball, as it warns: \
                    Beware the ill omen; an aura or vessel of dark intent may appease its hunger.""",
            """
                    The mists inside the Crystal Ball darken ominously. \
                    The orb warns of greed: a gold and altered root, with a vicious consequence."""
    );

    private boolean isWaitingForAnswer = false;
    // Tick when the request was made
    private long requestTick = 0;
    private UUID requestingPlayerId = null;

    // Fields for fading light effect
    private int lightFadeCounter = 0;
    private boolean lightFadingUp = true;

    // Field for the auto-message delay
    private int specialNightMessageDelayCounter = 0;

    /**
     * The level is not attached during construction, so the delay generated here is always the
     * minimum of 600. It is redrawn with randomness on the transitions in tick.
     */
    public CrystalBallBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(MMHBlockEntities.CRYSTAL_BALL_BE.get(), pPos, pBlockState);
        // Generate initial random delay for combined message when block entity is created/loaded
        this.combinedMessageDelayTicks = generateRandomCombinedMessageDelay();
    }

    /**
     * Restores every saved field. A key that is missing reads as false, 0 or absent, which matches
     * a freshly placed ball.
     */
    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        hasSummonedThisCycle = tag.getBoolean("hasSummonedThisCycle");
        lightFadeCounter = tag.getInt("lightFadeCounter");
        lightFadingUp = tag.getBoolean("lightFadingUp");
        specialNightMessageDelayCounter = tag.getInt("specialNightMessageDelayCounter");
        isWaitingForAnswer = tag.getBoolean("isWaitingForAnswer");
        requestTick = tag.getLong("requestTick");
        // Without the key, the previously held id is kept. On a fresh entity that id is null.
        if (tag.hasUUID("requestingPlayerId")) {
            requestingPlayerId = tag.getUUID("requestingPlayerId");
        }

        // Load combined message state
        lastCheckedDay = tag.getLong("lastCheckedDay");
        combinedMessageTimer = tag.getInt("combinedMessageTimer");
        combinedMessageDelayTicks = tag.getInt("combinedMessageDelayTicks");
        if (combinedMessageDelayTicks == 0) { // Ensure a random delay is set if loaded value is 0
            combinedMessageDelayTicks = generateRandomCombinedMessageDelay();
        }

        // On load, if it's currently a special night and hasn't reset for today, start the special night logic
        if (this.level != null && !this.level.isClientSide()) {
            // Same rule as checkIsNewMoon. For example, dayTime 100000 gives day 4, and 4 % 8 ==
            // 4, so that night is a summoning night.
            long currentDay = this.level.getDayTime() / 24000L;
            boolean isSummoningMoonPhase = (currentDay % 8L) == 4L;
            boolean isSpecialNightAtLoad = isSummoningMoonPhase && this.level.isNight();

            // Only runs when a level is already attached at load time and the loaded day differs
            // from the current one.
            if (isSpecialNightAtLoad && currentDay != this.lastCheckedDay) {
                // This condition is met if it's a special night and we haven't processed this day yet.
                // This ensures initial messages are triggered on load for the current special night.
                if (this.specialNightMessageDelayCounter == 0) {
                    this.specialNightMessageDelayCounter = SPECIAL_NIGHT_MESSAGE_DELAY_TICKS;
                }
                // If a random combined message is due or was active, reset its timer to be random for this new special night.
                if (this.combinedMessageTimer >= this.combinedMessageDelayTicks) {
                    this.combinedMessageTimer = 0;
                    this.combinedMessageDelayTicks = generateRandomCombinedMessageDelay();
                }
            }
        }


        // A pending request is never answered across a reload. It is dropped, and the IS_WAITING
        // property is cleared when the level is available, so the block does not keep showing a
        // wait that will never finish.
        if (isWaitingForAnswer) {
            isWaitingForAnswer = false;
            requestTick = 0;
            requestingPlayerId = null;
            if (this.level != null) {
                BlockState currentState = this.level.getBlockState(this.worldPosition);
                if (currentState.getValue(CrystalBallBlock.IS_WAITING)) {
                    this.level.setBlock(this.worldPosition, currentState.setValue(CrystalBallBlock.IS_WAITING, false), Block.UPDATE_ALL);
                }
            }
        }
    }

    /**
     * Writes the same keys loadAdditional reads. Before writing, lastCheckedDay is overwritten
     * with the current day whenever a level is attached.
     */
    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putBoolean("hasSummonedThisCycle", hasSummonedThisCycle);
        tag.putInt("lightFadeCounter", lightFadeCounter);
        tag.putBoolean("lightFadingUp", lightFadingUp);
        tag.putInt("specialNightMessageDelayCounter", specialNightMessageDelayCounter);
        tag.putBoolean("isWaitingForAnswer", isWaitingForAnswer);
        tag.putLong("requestTick", requestTick);
        if (requestingPlayerId != null) {
            tag.putUUID("requestingPlayerId", requestingPlayerId);
        }

        // Save combined message state
        // Ensure lastCheckedDay is updated before saving
        lastCheckedDay = (this.level != null) ? this.level.getDayTime() / 24000L : lastCheckedDay;
        tag.putLong("lastCheckedDay", lastCheckedDay);
        tag.putInt("combinedMessageTimer", combinedMessageTimer);
        tag.putInt("combinedMessageDelayTicks", combinedMessageDelayTicks);
    }

    /**
     * Upper bound is (3200 - 600 + 1) exclusive, giving 600..3200. With no level it returns
     * exactly 600.
     */
    private int generateRandomCombinedMessageDelay() {
        // Generates a random delay between MIN_COMBINED_MESSAGE_DELAY_TICKS and MAX_COMBINED_MESSAGE_DELAY_TICKS
        return MIN_COMBINED_MESSAGE_DELAY_TICKS + (level != null ? level.random.nextInt(MAX_COMBINED_MESSAGE_DELAY_TICKS - MIN_COMBINED_MESSAGE_DELAY_TICKS + 1) : 0);
    }

    /**
     * A new request always replaces the stored player and start tick. If a request was already
     * pending, this restarts the 160-tick wait for the new player.
     */
    public void requestAnswer(UUID playerId, long gameTime) {
        setWaitingForAnswer(playerId, gameTime);
    }

    public boolean isWaitingForAnswer() {
        return isWaitingForAnswer;
    }

    private boolean checkIsNight() {
        return this.level != null && this.level.isNight();
    }

    // --- Condition Checks ---

    private boolean checkIsNewMoon(Level pLevel) {
        // Summoning nights occur every 8 days: Day 4, 12, 20, etc.
        long currentDay = pLevel.getDayTime() / 24000L;
        boolean isSummoningMoonPhase = (currentDay % 8L) == 4L;
        return isSummoningMoonPhase && checkIsNight();
    }


    private boolean isOnCooldown() {
        return hasSummonedThisCycle;
    }

    // --- Core Logic ---

    private void setWaitingForAnswer(UUID playerId, long gameTime) {
        // The fields are updated even when the block already shows IS_WAITING. Only the block
        // state change and the whisper sound are skipped in that case.
        this.isWaitingForAnswer = true;
        this.requestTick = gameTime;
        this.requestingPlayerId = playerId;
        setChanged();

        // The block state is read from this entity's cached state, so the sound plays only on the
        // transition into waiting.
        BlockState state = getBlockState();
        // Ensure level is present
        if (this.level != null && !state.getValue(CrystalBallBlock.IS_WAITING)) {
            this.level.setBlock(this.getBlockPos(),
                    state.setValue(CrystalBallBlock.IS_WAITING, true), Block.UPDATE_ALL);
            this.level.playSound(null, this.getBlockPos(), ModSounds.WHISPERS.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
        }
    }

    // Method to control the fading light effect (only for Spirit Calling nights)
    private void setSpecialGlow(Level pLevel, BlockPos pPos, BlockState pState) {
        // Counts ticks. The light level changes only every FADE_SPEED ticks.
        lightFadeCounter++;

        if (lightFadeCounter >= FADE_SPEED) {
            lightFadeCounter = 0;

            int currentLightLevel = pState.getValue(CrystalBallBlock.LIGHT_LEVEL);

            // The direction flips when the light reaches either bound, which produces a 1 → 5 → 1
            // triangle wave. Because the level is read back from the state passed in, the caller
            // must pass the state that includes any changes made earlier in the same tick.
            if (lightFadingUp) {
                currentLightLevel++;
                if (currentLightLevel >= MAX_FADE_LIGHT_LEVEL) {
                    currentLightLevel = MAX_FADE_LIGHT_LEVEL;
                    lightFadingUp = false;
                }
            } else { // lightFadingDown
                currentLightLevel--;
                if (currentLightLevel <= MIN_PULSE_LIGHT_LEVEL) {
                    currentLightLevel = MIN_PULSE_LIGHT_LEVEL;
                    lightFadingUp = true;
                }
            }
            // The block state, not this entity, holds the actual light level. The counter and
            // direction are saved with the entity, so a pulse resumes mid-cycle after a reload.
            pLevel.setBlock(pPos, pState.setValue(CrystalBallBlock.LIGHT_LEVEL, currentLightLevel), Block.UPDATE_ALL);
            setChanged();
        }
    }

    // --- Helper Methods for Response Categories ---

    // Check if the player has any relevant summoning items or offerings
    private boolean scanInventoryForOfferings(Player player) {
        // Mirrors the offerings performSummon accepts, except the Bad Omen effect, which
        // performSummon also accepts but this method does not check.
        return hasItem(player, Items.COOKIE) || hasItem(player, Items.ENCHANTED_GOLDEN_APPLE) || hasItem(player, Items.HONEY_BOTTLE)
                || !findFlower(player).isEmpty() || hasItem(player, Items.SKELETON_SKULL) ||
                hasItem(player, Items.BONE) || hasItem(player, Items.ZOMBIE_HEAD) ||
                hasItem(player, Items.WITHER_SKELETON_SKULL) || hasItem(player, Items.GOLDEN_CARROT) ||
                hasItem(player, Items.OMINOUS_BOTTLE);
    }
    private void informNotSummoningNight(Player player) {
        player.sendSystemMessage(Component.literal("The spirits sense that you carry an offering, yet it holds no power under this moon.").withStyle(ChatFormatting.GRAY));
    }
    private void informExhausted(Player player) {
        player.sendSystemMessage(Component.literal("The spirits' summoning power has been exhausted for this moon cycle.").withStyle(ChatFormatting.DARK_BLUE));
    }
    private void informSummoningNightNoItem(Player player) {
        player.sendSystemMessage(Component.literal("The celestial energies of the cosmos are ripe for a powerful offering, if only you held one...").withStyle(ChatFormatting.LIGHT_PURPLE));
    }

    /**
     * Each particle lands at base position + offset + a uniform value in [-spread, spread] on each
     * axis. For example, offset 0.5 with spread 0.3 gives x in [pos.x + 0.2, pos.x + 0.8]. A
     * spread of 0 puts every particle on the same point.
     */
    private void spawnParticles(ServerLevel serverLevel, BlockPos pPos, ParticleOptions particleType, int count,
                                double xOffset, double yOffset, double zOffset, // Base offset from BlockPos
                                double xSpread, double ySpread, double zSpread, // Max random spread from base
                                double speed) { // Particle speed/dx, dy, dz

        // Positions are drawn with a fresh java.util.Random rather than the level's random source.
        Random random = new Random(); // Create a random instance

        for (int i = 0; i < count; i++) {
            // Calculate random position within the spread
            double spawnX = pPos.getX() + xOffset + (random.nextDouble() * 2 - 1) * xSpread;
            double spawnY = pPos.getY() + yOffset + (random.nextDouble() * 2 - 1) * ySpread;
            double spawnZ = pPos.getZ() + zOffset + (random.nextDouble() * 2 - 1) * zSpread;

            // Call the standard ServerLevel.sendParticles method for one particle
            serverLevel.sendParticles(
                    particleType, // The type of particle (ParticleOptions)
                    spawnX,       // Calculated X position
                    spawnY,       // Calculated Y position
                    spawnZ,       // Calculated Z position
                    1,            // Number of particles to spawn in this call (always 1 here)
                    0.0, 0.0, 0.0, // Offset from the spawn position (dx, dy, dz) - effectively 0 here
                    speed         // The particle's speed
            );
        }
    }

    /**
     * Each of the three categories has a 1 in 3 chance, and a line is then chosen uniformly within
     * its category. With seven positive lines, each positive line comes up 1 time in 21.
     */
    private void giveGenericAnswers(ServerLevel serverLevel, Player player, BlockPos pPos, Random random) {
        // Generic/Serious Categories
        List<String> positiveOmens = List.of(
                "The Spirits have decreed it.",
                "A clear vision reveals your success.",
                "The fates have smiled upon you.",
                "The cosmos conspires in your favor.",
                "The sun shines brightly over the path ahead.",
                "The whispers of the phantoms affirm it.",
                "Without a doubt, the prophecy is true."
        );
        List<String> direWarnings = List.of(
                "The shadows say not this time.",
                "A curse has been cast upon this path.",
                "The Spirits stir with unease.",
                "Your defeat is foretold.",
                "The vision is surrounded by a dark force.",
                "Better to not tread down that path.",
                "The grave-mists thicken with doubt."
        );
        List<String> uncertainVisions = List.of(
                "The veil is too thick to see.",
                "The future is shrouded in mist.",
                "The Spirits are silent, their wisdom veiled in shadow.",
                "Concentrate your will, the vision is hazy.",
                "Ask again when the moon is highest.",
                "The future is obscured.",
                "A lost soul has stolen the answer.",
            "We have been trying to reach you about your car's extended warranty..."
        );

        // --- Generic/Serious Responses (Category-based spawning) ---

        ParticleOptions particleType;
        double spawnYOffset;
        String answer; // Keep variable name consistent for message output
        double xParticleSpread = 0.0; // Default spread in X
        double yParticleSpread = 0.0; // Default spread in Y (often 0 for floor-level)
        double zParticleSpread = 0.0; // Default spread in Z

        // The category also chooses the particle type, position, count (25, or 3 for negative) and
        // speed (0.1, or 0.05 for negative).
        int category = random.nextInt(3); // 0: Positive, 1: Negative, 2: Uncertain

        if (category == 0) { // Positive
            answer = positiveOmens.get(random.nextInt(positiveOmens.size()));
            particleType = ParticleTypes.HAPPY_VILLAGER;
            spawnYOffset = 0.5; // Spawn around mid-block height
            // Add a little bit of random spread for more visual appeal
            xParticleSpread = 0.3;
            yParticleSpread = 0.3; // Spread up and down
            zParticleSpread = 0.3;
        } else if (category == 1) { // Negative
            answer = direWarnings.get(random.nextInt(direWarnings.size()));
            particleType = ParticleTypes.ANGRY_VILLAGER;
            // -0.5 is measured from the block's bottom face, so these particles appear half a
            // block below the ball.
            spawnYOffset = -0.5; // Spawn below the block's base
            // Negative particles use the default 0.0 spread.
        } else { // Uncertain
            answer = uncertainVisions.get(random.nextInt(uncertainVisions.size()));
            particleType = ParticleTypes.OMINOUS_SPAWNING;
            spawnYOffset = 0.5; // Spawn around mid-block height
        }

        // --- Send Message ---
        player.sendSystemMessage(Component.literal("A voice speaks from the Crystal Ball: ")
                .withStyle(ChatFormatting.DARK_PURPLE)
                .append(Component.literal(answer).withStyle(ChatFormatting.GRAY))
        );

        // --- Spawn Particles using the helper method with current variable values ---
        // Particle count and speed depend on category (fewer and slower for Negative)
        spawnParticles(serverLevel, pPos,
                particleType, // Use the particleType determined above
                category == 1 ? 3 : 25, // Count based on category
                0.5, spawnYOffset, 0.5, // Pass the determined offsets
                xParticleSpread, yParticleSpread, zParticleSpread, // Pass the determined spreads
                category == 1 ? 0.05 : 0.1 // Pass the determined speed based on category
        );
    }

    private void giveSpecialAnswers(ServerLevel serverLevel, Player player, BlockPos pPos, Random random) {
        // Gift or curse is decided 50/50, then one of two items 50/50. With the 1-in-50 roll in
        // giveAnswer, any single item has odds of 1 in 200 among answers not handled by summoning.
        int outcomeTypeRoll = random.nextInt(2);

        if (outcomeTypeRoll == 0) {
            player.sendSystemMessage(Component.literal("The stars have aligned, and the Spirits have bestowed a gift upon you!").withStyle(ChatFormatting.LIGHT_PURPLE));
            ItemStack giftStack;
            if (random.nextBoolean()) {
                giftStack = new ItemStack(Items.ENCHANTED_GOLDEN_APPLE);
            } else {
                giftStack = new ItemStack(Items.TOTEM_OF_UNDYING);
            }
            // The item is dropped 1.2 blocks above the block's base, centred on the block, rather
            // than given directly to the player.
            ItemEntity giftItem = new ItemEntity(serverLevel, pPos.getX() + 0.5, pPos.getY() + 1.2, pPos.getZ() + 0.5, giftStack);
            serverLevel.addFreshEntity(giftItem);
        } else { // Cursed gift
            player.sendSystemMessage(Component.literal("A sudden gust of wind blows, and a dark omen is left in its wake.").withStyle(ChatFormatting.GRAY));
            ItemStack cursedStack;
            if (random.nextBoolean()) {
                // Use the enchantment from the registry holder
                cursedStack = EnchantedBookItem.createForEnchantment(
                        new EnchantmentInstance(
                                serverLevel.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.VANISHING_CURSE),
                                1));
            } else {
                cursedStack = new ItemStack(Items.ROTTEN_FLESH);
            }
            ItemEntity cursedItem = new ItemEntity(serverLevel, pPos.getX() + 0.5, pPos.getY() + 1.2, pPos.getZ() + 0.5, cursedStack);
            serverLevel.addFreshEntity(cursedItem);
        }
    }

    /**
     * Handles the logic for summoning entities based on player offerings and moon phases.
     *
     * @param serverLevel The current server level.
     * @param player The player summoning.
     * @param pPos The block position of the Crystal Ball.
     * @param isSummoningNight True if it's currently a summoning night.
     * @param random Random number generator.
     * @param hasAnySummoningItemCurrently True if the player currently has any offering item in their inventory.
     * @return True if a summoning-related message was sent to the player, false otherwise.
     */
    private boolean performSummon(ServerLevel serverLevel, Player player, BlockPos pPos,
                                  boolean isSummoningNight, Random random, boolean hasAnySummoningItemCurrently) {

        // Scenario: Has offering, but it's NOT a summoning night
        if (!isSummoningNight) {
            // Return value rule: true means the player has already received a message, and
            // giveAnswer then skips the generic or special answer. false lets a normal answer
            // follow.
            if (hasAnySummoningItemCurrently) {
                informNotSummoningNight(player);
                return true;
            }
            return false;
        }

        // Scenario: It IS a summoning night, but player has NO offering
        if (!hasAnySummoningItemCurrently) {
            // On a summoning night that is already used up, a player with no offering gets a
            // normal answer instead of the "ripe for an offering" hint.
            if (isOnCooldown()) {
                return false;
            }
            informSummoningNightNoItem(player);
            return true;
        }

        // Scenario: It IS a summoning night. Player HAS an offering. Check for cooldown first.
        if (isOnCooldown()) {
            // The cooldown is checked before any inventory lookup, so nothing is consumed while
            // exhausted.
            informExhausted(player);
            return true;
        }

        // --- Proceed with actual summoning logic only if on a summoning night and NOT on cooldown ---

        ItemStack flower = findFlower(player);
        // Both finders return the live inventory stack, so shrink(1) on the result consumes the
        // item in place.
        ItemStack skeletonOffering = findSkeletonOffering(player);

        // --- Summoning Night-Specific Offerings ---

        if (hasItem(player, Items.COOKIE)) {
            // The branch order is the priority order: cookie, enchanted golden apple, honey
            // bottle, flower, skeleton skull or bone, zombie head, wither skeleton skull, golden
            // carrot, then Bad Omen or ominous bottle. Only the first match is summoned and only
            // one of its items is used. If entity creation returns null, the item is still
            // consumed and the cycle is still marked as used.
            player.sendSystemMessage(Component.literal("The sound of melodic, tinkling laughter erupts from the Crystal Ball, as a new companion appears.")
                    .withStyle(ChatFormatting.AQUA));
            Allay allay = EntityType.ALLAY.create(serverLevel);
            if (allay != null) {
                positionSummonedEntity(allay, pPos);
                serverLevel.addFreshEntity(allay);
            }
            removeOneItem(player, Items.COOKIE);
            setSummonedThisCycle(pPos); // Uses block position
            return true;
        } else if (hasItem(player, Items.ENCHANTED_GOLDEN_APPLE)) {
            player.sendSystemMessage(Component.literal("The sound of hoof beats arises from the Cristal Ball. A forgotten steed from a cursed pasture answers your call.")
                    .withStyle(ChatFormatting.DARK_GREEN));
            ZombieHorse zombieHorse = EntityType.ZOMBIE_HORSE.create(serverLevel);
            if (zombieHorse != null) {
                positionSummonedEntity(zombieHorse, pPos);
                // The horse is tamed and owned by the requester, so it belongs to that player from
                // the start.
                zombieHorse.setTamed(true);
                zombieHorse.setOwnerUUID(player.getUUID());
                serverLevel.addFreshEntity(zombieHorse);
            }
            removeOneItem(player, Items.ENCHANTED_GOLDEN_APPLE);
            setSummonedThisCycle(pPos); // Uses block position
            return true;
        } else if (hasItem(player, Items.HONEY_BOTTLE)) {
            player.sendSystemMessage(Component.literal("The scent of stolen sweetness draws a dissatisfied buzz from the crystal ball. You hear a faint whisper: \"Bee-ware.\"")
                    .withStyle(ChatFormatting.GOLD));
            Bee bee = EntityType.BEE.create(serverLevel);
            if (bee != null) {
                positionSummonedEntity(bee, pPos);
                // The bee is angry at the requester for 500 ticks, which is 25 seconds.
                bee.setPersistentAngerTarget(player.getUUID());
                // Setting a high anger time (500 ticks)
                bee.setRemainingPersistentAngerTime(20 * 25);
                serverLevel.addFreshEntity(bee);
            }
            removeOneItem(player, Items.HONEY_BOTTLE);
            setSummonedThisCycle(pPos); // Uses block position
            return true;

        } else if (!flower.isEmpty()) {
            player.sendSystemMessage(Component.literal("A faint, harmonic buzzing emits from the Crystal Ball. A beautiful flower has attracted a new companion.")
                    .withStyle(ChatFormatting.YELLOW));
            Bee bee = EntityType.BEE.create(serverLevel);
            if (bee != null) {
                positionSummonedEntity(bee, pPos);
                serverLevel.addFreshEntity(bee);
            }
            flower.shrink(1);
            setSummonedThisCycle(pPos); // Uses block position
            return true;

        } else if (!skeletonOffering.isEmpty()) {
            player.sendSystemMessage(Component.literal("A sudden shiver runs through you, as a skeletal warrior awakens from its slumber.")
                    .withStyle(ChatFormatting.GRAY));
            Skeleton skeleton = EntityType.SKELETON.create(serverLevel);
            if (skeleton != null) {
                positionSummonedEntity(skeleton, pPos);
                skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
                serverLevel.addFreshEntity(skeleton);
            }
            skeletonOffering.shrink(1);
            setSummonedThisCycle(pPos); // Uses block position
            return true;

        } else if (hasItem(player, Items.ZOMBIE_HEAD)) {
            player.sendSystemMessage(Component.literal("A grotesque groan echoes as a reanimated horror rises.")
                    .withStyle(ChatFormatting.DARK_GREEN));
            Zombie zombie = EntityType.ZOMBIE.create(serverLevel);
            if (zombie != null) {
                positionSummonedEntity(zombie, pPos);
                zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
                serverLevel.addFreshEntity(zombie);
            }
            removeOneItem(player, Items.ZOMBIE_HEAD);
            setSummonedThisCycle(pPos); // Uses block position
            return true;

        } else if (hasItem(player, Items.WITHER_SKELETON_SKULL)) {
            player.sendSystemMessage(Component.literal("The air crackles with dark energy as a formidable skeletal guardian appears.")
                    .withStyle(ChatFormatting.DARK_GRAY));
            WitherSkeleton witherSkeleton = EntityType.WITHER_SKELETON.create(serverLevel);
            if (witherSkeleton != null) {
                positionSummonedEntity(witherSkeleton, pPos);
                witherSkeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STONE_SWORD));
                serverLevel.addFreshEntity(witherSkeleton);
            }
            removeOneItem(player, Items.WITHER_SKELETON_SKULL);
            setSummonedThisCycle(pPos); // Uses block position
            return true;

        } else if (hasItem(player, Items.GOLDEN_CARROT)) {
            player.sendSystemMessage(Component.literal("A rising chorus of warning echoes in your ears: Death awaits you...with nasty, big pointy teeth!")
                    .withStyle(ChatFormatting.RED));
            Rabbit killerRabbit = EntityType.RABBIT.create(serverLevel);
            if (killerRabbit != null) {
                positionSummonedEntity(killerRabbit, pPos);
                killerRabbit.setVariant(Rabbit.Variant.EVIL);
                serverLevel.addFreshEntity(killerRabbit);
            }
            removeOneItem(player, Items.GOLDEN_CARROT);
            setSummonedThisCycle(pPos); // Uses block position
            return true;

        } else if (player.hasEffect(MobEffects.BAD_OMEN) || hasItem(player, Items.OMINOUS_BOTTLE)) {
            // This branch can be reached through the Bad Omen effect alone. In that case
            // removeOneItem finds no ominous bottle and nothing is consumed.
            player.sendSystemMessage(Component.literal("The whispers turn to a growl. Those who seek to do harm are drawn to you.")
                    .withStyle(ChatFormatting.DARK_RED));
            if (random.nextBoolean()) {
                Pillager pillager = EntityType.PILLAGER.create(serverLevel);
                if (pillager != null) {
                    positionSummonedEntity(pillager, pPos);
                    pillager.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.CROSSBOW));
                    serverLevel.addFreshEntity(pillager);
                }
            } else {
                Vindicator vindicator = EntityType.VINDICATOR.create(serverLevel);
                if (vindicator != null) {
                    positionSummonedEntity(vindicator, pPos);
                    vindicator.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_AXE));
                    serverLevel.addFreshEntity(vindicator);
                }
            }
            removeOneItem(player, Items.OMINOUS_BOTTLE);
            setSummonedThisCycle(pPos); // Uses block position
            return true;
        }
        return false; // No specific summoning item was found/acted upon
    }

    // --- Inventory Helper Methods ---

    private ItemStack findFlower(Player player) {
        // Only the main inventory list is searched. The first stack tagged as a flower or tall
        // flower wins, and ItemStack.EMPTY means none was found.
        return player.getInventory().items.stream()
                .filter(stack -> stack.is(ItemTags.FLOWERS) || stack.is(ItemTags.TALL_FLOWERS))
                .findFirst()
                .orElse(ItemStack.EMPTY);
    }

    /**
     * A skeleton skull anywhere in the list takes precedence over bones. Among bones, the last
     * matching stack in list order is returned.
     */
    private ItemStack findSkeletonOffering(Player player) {
        ItemStack bone = ItemStack.EMPTY;
        for (ItemStack stack : player.getInventory().items) {
            if (stack.is(Items.SKELETON_SKULL)) return stack;
            if (stack.is(Items.BONE)) bone = stack;
        }
        return bone;
    }

    /**
     * Places the entity on top of the ball, centred on the block horizontally.
     */
    private void positionSummonedEntity(Entity entity, BlockPos pos) {
        entity.setPos(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5);
    }

    private boolean hasItem(Player player, Item item) {
        // Matches by item type regardless of stack size.
        return player.getInventory().contains(new ItemStack(item));
    }

    // --- BlockEntity Ticker ---
    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, CrystalBallBlockEntity pBlockEntity) {
        // All state changes and messages happen on the server only. Clients just render the
        // resulting block state.
        if (pLevel.isClientSide()) {
            return;
        }

        // Get initial states
        boolean isNight = pBlockEntity.checkIsNight();
        // Integer day number: 24000 ticks per day, so dayTime 23999 is day 0 and 24000 is day 1.
        long currentDay = pLevel.getDayTime() / 24000L;
        boolean isSpecialNight = pBlockEntity.checkIsNewMoon(pLevel);
        boolean currentIsSpecialState = pState.getValue(CrystalBallBlock.IS_SPECIAL_NIGHT);
        boolean currentIsGlowingState = pState.getValue(CrystalBallBlock.IS_GLOWING);
        int currentLightLevel = pState.getValue(CrystalBallBlock.LIGHT_LEVEL);

        // --- State Transition Logic for IS_SPECIAL_NIGHT Blockstate ---
        // This is the crucial part that ensures the blockstate transition happens.
        // It should be handled once per state change.
        if (isSpecialNight && !currentIsSpecialState) {
            // Just entered a special night
            pState = pState.setValue(CrystalBallBlock.IS_SPECIAL_NIGHT, true);
            // pState is reassigned after every setBlock in this method, so later setValue calls
            // build on the newest state. Otherwise a later write would revert properties changed
            // earlier in the same tick.
            pLevel.setBlock(pPos, pState, Block.UPDATE_ALL);

            // Entering a special night schedules the greeting 200 ticks later and restarts the
            // clue timer.
            pBlockEntity.specialNightMessageDelayCounter = SPECIAL_NIGHT_MESSAGE_DELAY_TICKS;
            pBlockEntity.combinedMessageTimer = 0;
            pBlockEntity.combinedMessageDelayTicks = pBlockEntity.generateRandomCombinedMessageDelay();
            pBlockEntity.setChanged();

        } else if (!isSpecialNight && currentIsSpecialState) {
            // Just exited a special night
            pState = pState.setValue(CrystalBallBlock.IS_SPECIAL_NIGHT, false);
            pLevel.setBlock(pPos, pState, Block.UPDATE_ALL);

            pBlockEntity.combinedMessageTimer = 0;
            pBlockEntity.combinedMessageDelayTicks = pBlockEntity.generateRandomCombinedMessageDelay();
            pBlockEntity.setChanged();

        } else if (!isSpecialNight && currentIsSpecialState) {
            pLevel.setBlock(pPos, pState.setValue(CrystalBallBlock.IS_SPECIAL_NIGHT, false), Block.UPDATE_ALL);
            pState = pLevel.getBlockState(pPos);

            pBlockEntity.combinedMessageTimer = 0;
            pBlockEntity.combinedMessageDelayTicks = pBlockEntity.generateRandomCombinedMessageDelay();
            pBlockEntity.setChanged();
        }

        // --- General Light Level Logic ---
        int targetBaseLightLevel = isNight ? BASE_NIGHT_LIGHT_LEVEL : 0;

        // IS_GLOWING tracks plain night, independent of summoning nights.
        if (currentIsGlowingState != isNight) {
            pState = pState.setValue(CrystalBallBlock.IS_GLOWING, isNight); // isNight is a boolean here
            pLevel.setBlock(pPos, pState, Block.UPDATE_ALL);
            pBlockEntity.setChanged();
        }

        // Outside an unused summoning night, the light is held at 3 by night and 0 by day. During
        // one, setSpecialGlow owns the light level instead.
        if ((!isSpecialNight || pBlockEntity.hasSummonedThisCycle) && currentLightLevel != targetBaseLightLevel) {
            pState = pState.setValue(CrystalBallBlock.LIGHT_LEVEL, targetBaseLightLevel);
            pLevel.setBlock(pPos, pState, Block.UPDATE_ALL);
            pBlockEntity.setChanged();
        }

        // --- Special Night Glow / Pulsing Logic ---
        // This block should always mirror the state of ISSpecialNight.
        if (isSpecialNight && !pBlockEntity.hasSummonedThisCycle) {
            pBlockEntity.combinedMessageTimer++;
            // While an answer is pending, the timer keeps counting without firing. A clue that
            // falls due during the wait is therefore sent on the first tick after the wait ends.
            if (!pBlockEntity.isWaitingForAnswer && pBlockEntity.combinedMessageTimer >= pBlockEntity.combinedMessageDelayTicks) {
                // Pitch varies between 0.9 and 1.1.
                pLevel.playSound(null, pPos, ModSounds.WHISPERS.get(), SoundSource.BLOCKS, 0.7F, 1.0F + (pLevel.random.nextFloat() * 0.2F - 0.1F));
                List<? extends Player> players = ((ServerLevel) pLevel).players();
                String clue = SPECIAL_NIGHT_CLUES.get(pLevel.random.nextInt(SPECIAL_NIGHT_CLUES.size()));
                for (Player player : players) {
                    // distSqr is compared with 64 * 64 = 4096, so only players within 64 blocks of
                    // the ball receive the clue.
                    if (player.blockPosition().distSqr(pPos) <= MESSAGE_RADIUS_SQ) {
                        player.sendSystemMessage(Component.literal(clue).withStyle(ChatFormatting.DARK_BLUE));
                    }
                }
                pBlockEntity.combinedMessageTimer = 0;
                pBlockEntity.combinedMessageDelayTicks = pBlockEntity.generateRandomCombinedMessageDelay();
                pBlockEntity.setChanged();
            }
            // Receives the state updated above, so the pulse continues from the current
            // LIGHT_LEVEL.
            pBlockEntity.setSpecialGlow(pLevel, pPos, pState);
        } else {
            // Reset so the next summoning night starts its pulse rising from the first step.
            pBlockEntity.lightFadeCounter = 0;
            pBlockEntity.lightFadingUp = true;
        }

        // --- Delayed Initial Message Countdown ---
        if (pBlockEntity.specialNightMessageDelayCounter > 0) {
            // Counts down whether or not it is still a special night, so the greeting is sent 200
            // ticks after it was scheduled even if the night ended in between.
            pBlockEntity.specialNightMessageDelayCounter--;
            pBlockEntity.setChanged();

            // Fires exactly once per scheduling, on the tick the counter reaches zero.
            if (pBlockEntity.specialNightMessageDelayCounter == 0) {
                List<? extends Player> players = ((ServerLevel) pLevel).players();
                for (Player player : players) {
                    if (player.blockPosition().distSqr(pPos) <= MESSAGE_RADIUS_SQ) {
                        player.sendSystemMessage(Component.literal("As night falls and the moon rises, a strange feeling washes over you. The Crystal Ball beckons you with a mysterious, pulsating glow.").withStyle(ChatFormatting.LIGHT_PURPLE));
                    }
                }
                // After the greeting, the first clue follows 600 to 3200 ticks later.
                pBlockEntity.combinedMessageTimer = 0;
                pBlockEntity.combinedMessageDelayTicks = pBlockEntity.generateRandomCombinedMessageDelay();
                pBlockEntity.setChanged();
            }
        }

        // --- Waiting for Answer Logic ---
        if (pBlockEntity.isWaitingForAnswer && (pLevel.getGameTime() - pBlockEntity.requestTick) >= DELAY_TICKS) {
            // The wait is measured in game time against requestTick. For example, a request at
            // tick 1000 is answered at the first tick where game time is 1160 or later.
            try {
                pBlockEntity.giveAnswer(pLevel, pPos, isSpecialNight);
            } catch (Exception e) {
                HappyHallows.LOGGER.error("CrystalBallBlockEntity at {} encountered an error while giving an answer: {}", pPos, e.getMessage(), e);
                if (pBlockEntity.requestingPlayerId != null) {
                    Player requestingPlayer = pLevel.getServer().getPlayerList().getPlayer(pBlockEntity.requestingPlayerId);
                    if (requestingPlayer != null) {
                        requestingPlayer.sendSystemMessage(Component.literal("The Crystal Ball falters, its vision obscured by an unknown force.").withStyle(ChatFormatting.RED));
                    }
                }
            } finally {
                // The finally block always ends the wait, even when giveAnswer throws or the
                // player cannot be found, so the ball never stays stuck in IS_WAITING.
                pState = pLevel.getBlockState(pPos);
                if (pState.getValue(CrystalBallBlock.IS_WAITING)) {
                    pState = pState.setValue(CrystalBallBlock.IS_WAITING, false);
                    pLevel.setBlock(pPos, pState, Block.UPDATE_ALL);
                }
                pBlockEntity.isWaitingForAnswer = false;
                pBlockEntity.requestingPlayerId = null;
                pBlockEntity.setChanged();
            }
        }

        // --- Cooldown reset logic ---
        if (currentDay != pBlockEntity.lastCheckedDay && (currentDay % 8L) == 4L) {
            // Runs on the first tick of day 4, 12, 20 and so on. Because lastCheckedDay is updated
            // below on every tick, this happens at most once per such day.
            if (pBlockEntity.hasSummonedThisCycle) {
                pBlockEntity.hasSummonedThisCycle = false;

                BlockState currentState = pState;
                if (currentState.getValue(CrystalBallBlock.HAS_SUMMONED_THIS_CYCLE)) {
                    pState = currentState.setValue(CrystalBallBlock.HAS_SUMMONED_THIS_CYCLE, false);
                    pLevel.setBlock(pPos, pState, Block.UPDATE_ALL);
                }
                pBlockEntity.setChanged();
            }
        }
        // Updated every tick, so the "new day" condition above is only true on the first tick of a
        // day.
        pBlockEntity.lastCheckedDay = currentDay;
    }

    /**
     * Removes one item from the first slot, by index, that holds exactly this item type. If no
     * slot matches, nothing changes. A slot emptied by shrinking is set back to ItemStack.EMPTY.
     */
    private void removeOneItem(Player player, Item itemToRemove) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stackInSlot = player.getInventory().getItem(i);
            if (stackInSlot.getItem() == itemToRemove) {
                stackInSlot.shrink(1);
                if (stackInSlot.isEmpty()) {
                    player.getInventory().setItem(i, ItemStack.EMPTY);
                }
                break;
            }
        }
    }

    /**
     * Gives an answer to the player, delegating to specific summoning or general responses.
     *
     * @param pLevel       The current level.
     * @param pPos         The block position of the Crystal Ball.
     * @param isSummoningNight True if it's currently a summoning night.
     */
    private void giveAnswer(Level pLevel, BlockPos pPos, boolean isSummoningNight) {
        // Only called from the server-side tick, which makes this cast hold.
        ServerLevel serverLevel = (ServerLevel) pLevel;
        Random random = new Random();
        // Only players in this ball's level are found. A requester who has logged out or changed
        // dimension receives no answer, and the tick still clears the wait.
        Player player = serverLevel.getPlayerByUUID(this.requestingPlayerId);

        if (player == null) {
            return;
        }

        boolean handledSummoningSpecificAction = false;
        // Determine if player has ANY item that this Crystal Ball could potentially summon with
        boolean hasAnySummoningItemCurrently = scanInventoryForOfferings(player);

        // Check if summoning is enabled in config
        if (HappyHallowsConfig.crystal_ball_can_summon) {
            handledSummoningSpecificAction = performSummon(serverLevel, player, pPos, isSummoningNight, random, hasAnySummoningItemCurrently);
        } else {
            // If summoning is not allowed by config, but player had an item that COULD summon
            if (hasAnySummoningItemCurrently) {
                // With summoning disabled, holding any offering gives this message instead of a
                // normal answer, whatever the night.
                player.sendSystemMessage(Component.literal("Outside forces have interfered, and the Spirits cannot reach the realm.")
                        .withStyle(ChatFormatting.BLUE));
                handledSummoningSpecificAction = true;
            }
        }

        // If no specific summoning action was already handled by performSummon,
        // it means either summoning wasn't possible, not a summoning night,
        // or the player just didn't have relevant items.
        // We can proceed with general responses.
        if (!handledSummoningSpecificAction) {
            // Rare answers replace generic ones 1 time in 50 (2%), and only when nothing
            // summoning-related was said.
            int rareEventRoll = random.nextInt(50); // 1 in 50 chance of a special answer
            if (rareEventRoll == 0) {
                giveSpecialAnswers(serverLevel, player, pPos, random);
            } else {
                giveGenericAnswers(serverLevel, player, pPos, random);
            }
        }
    }

    /**
     * Keeps the field and the HAS_SUMMONED_THIS_CYCLE property in step. The tick clears both
     * together when a new cycle starts.
     */
    private void setSummonedThisCycle(BlockPos pos) {
        this.hasSummonedThisCycle = true;

        if (this.level != null) {
            // Reads the current state from the level rather than the cached one, so properties set
            // earlier in this tick are preserved.
            BlockState state = this.level.getBlockState(pos);
            if (!state.getValue(CrystalBallBlock.HAS_SUMMONED_THIS_CYCLE)) {
                this.level.setBlock(pos, state.setValue(CrystalBallBlock.HAS_SUMMONED_THIS_CYCLE, true), Block.UPDATE_ALL);
            }
        }
        setChanged();
    }

    private BlockState setBlockState(Level level, BlockPos pos, BlockState state) {
        level.setBlock(pos, state, Block.UPDATE_ALL);
        setChanged();
        return state;
    }
}
