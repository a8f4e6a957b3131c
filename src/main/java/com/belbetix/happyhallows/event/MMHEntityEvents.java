package com.belbetix.happyhallows.event;

import com.belbetix.happyhallows.HappyHallows;
import com.belbetix.happyhallows.HappyHallowsConfig;
import com.belbetix.happyhallows.block.entity.bed.CoffinBlockEntity;
import com.belbetix.happyhallows.entity.GhostEntity;
import com.belbetix.happyhallows.init.MMHAdvancements;
import com.belbetix.happyhallows.init.MMHBlocks;
import com.belbetix.happyhallows.init.MMHEntities;
import com.belbetix.happyhallows.init.MMHItems;

import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

@EventBusSubscriber(modid = "happyhallows")
public class MMHEntityEvents
{
	/*==============================================
	 * COSTUMES
	 *=============================================*/
		
	private static class CostumeRegistry {
		    /**
		     * One item for each armor slot, in the order head, chest, legs, feet.
		     */
		    public static record CostumeSet(Item mask, Item body, Item legs, Item feet) {}
		    
		    // Define all possible costume IDs and their items
		    private static final Map<Integer, CostumeSet> COSTUMES = Map.of(
		        0, new CostumeSet(
		            MMHItems.BRIDE_MASK.get(), 
		            MMHItems.BRIDE_BODY.get(), 
		            MMHItems.BRIDE_BREECHES.get(), 
		            MMHItems.BRIDE_BOOTS.get()
		        ),
		        1, new CostumeSet(
		            MMHItems.FRANKENSTEIN_MASK.get(), 
		            MMHItems.FRANKENSTEIN_BODY.get(),
		            MMHItems.FRANKENSTEIN_LEGGINGS.get(), 
		            MMHItems.FRANKENSTEIN_FEET.get()
		        ),
		        2, new CostumeSet(
		            MMHItems.MERMAID_MASK.get(), 
		            MMHItems.MERMAID_BODY.get(), 
		            MMHItems.MERMAID_TAIL.get(), 
		            MMHItems.MERMAID_FINS.get()
		        ),
		        3, new CostumeSet(
		            MMHItems.MERMAN_MASK.get(), 
		            MMHItems.MERMAN_BODY.get(),
		            MMHItems.MERMAN_TAIL.get(), 
		            MMHItems.MERMAN_FINS.get()
		        ),
		        4, new CostumeSet(
		            MMHItems.MUMMY_MASK.get(), 
		            MMHItems.MUMMY_BODY.get(),
		            MMHItems.MUMMY_LEGGINGS.get(), 
		            MMHItems.MUMMY_FEET.get()
		        ),
		        5, new CostumeSet(
		            MMHItems.PIRATE_MASK.get(), 
		            MMHItems.PIRATE_BODY.get(), 
		            MMHItems.PIRATE_PANTS.get(), 
		            MMHItems.PIRATE_PLUNDERERS.get()
		        )
		    );

		    /**
		     * Map.of is immutable; an unknown id returns null, which the caller checks.
		     */
		    public static CostumeSet getCostume(int id) {
		        return COSTUMES.get(id);
		    }
		}
	
	@SubscribeEvent
	public static void onEntitySpawn(FinalizeSpawnEvent event)
	{
		LivingEntity entity = event.getEntity();
	    // A fresh Random is made for every spawn event.
	    Random random = new Random();
	    tryEquipHalloweenCostume(entity, random);
	}
	
	/**
	 * Handles all logic for equipping Halloween costumes, treat bags, and setting drop chances.
	 */
	private static void tryEquipHalloweenCostume(LivingEntity entity, Random random) {
	    // A 1 in 20 roll (5%) gates both costumes and bags, and it happens before the config
	    // check.
	    if (random.nextInt(20) != 0)
	    	return;
	    
		if (!HappyHallowsConfig.MOBS_WEAR_COSTUMES.get())
			return; // Feature disabled in config
	    
	    // Helper checks for mob types
	    
	    boolean isZombieVillager = entity instanceof ZombieVillager;
	    boolean isWitherSkeleton = entity instanceof WitherSkeleton;
	    // WitherSkeleton and PiglinBrute do not extend Skeleton or Piglin. Without boss mode they
	    // match no costume branch, so they get only a bag.
	    boolean isPiglinBrute = entity instanceof PiglinBrute;
	    boolean isStrongMob = isWitherSkeleton || isPiglinBrute; // Defines who drops guaranteed bags
	    // Drowned and zombie villagers are both Zombie subclasses, so they are excluded here.
	    // Zombie villagers get their own branch below.
	    boolean isBipedMonster = 
	        (entity instanceof Zombie && !(entity instanceof Drowned) && !isZombieVillager) ||
	        entity instanceof Skeleton ||
	        entity instanceof Stray ||
	        entity instanceof Piglin ||
	        entity instanceof ZombifiedPiglin;
    
	    int costumeToApplyId = -1; // -1 means no costume
	    float costumeDropChance = 0.0f;

	    // --- Determine Which Costume and At What Chance ---
	    if (isStrongMob && HappyHallowsConfig.BOSS_MODE.get()) {
	        // Guaranteed costume drop if it's a strong mob AND boss mode is active
	        costumeDropChance = 1.0f;
	        // nextInt(5) gives 0..4, so the pirate set (5) only ever goes to zombie villagers.
	        costumeToApplyId = random.nextInt(5);
	    } else if (isZombieVillager) {
	        // 5% drop chance
	        costumeDropChance = 0.05f;
	        // Zombie Villagers always get the pirate costume
	        costumeToApplyId = 5;
	    } else if (isBipedMonster) {
	        // 5% drop chance for a randomly selected costume (0-4)
	        costumeDropChance = 0.05f;
	        costumeToApplyId = random.nextInt(5);
	    }

	    if (costumeToApplyId != -1) {
		    CostumeRegistry.CostumeSet chosenCostume = CostumeRegistry.getCostume(costumeToApplyId);
		    if (chosenCostume != null) {
		        // The costume is still worn when drops are disabled; its pieces just never drop.
		        equipCostume(entity, chosenCostume, HappyHallowsConfig.MOBS_DROP_COSTUMES.get() ? costumeDropChance : 0.0f);
		    }
		}
		    
		// Runs for every Mob that passed the roll and config check, with or without a costume.
		equipTreatBag(entity, isStrongMob, HappyHallowsConfig.BOSS_MODE.get(), random);
	}

	/**
	 * Helper to equip a full costume set. Only works for Mobs.
	 * @param chance The drop chance for every piece of the set (0.0f - 1.0f)
	 */
	private static void equipCostume(LivingEntity entity, CostumeRegistry.CostumeSet costume, float chance) {
	    // Non-Mob entities are ignored. Any armor a mob already has is replaced, and all four
	    // pieces share one drop chance.
	    if (entity instanceof Mob mob) {
	        mob.setItemSlot(EquipmentSlot.HEAD, new ItemStack(costume.mask()));
	        mob.setItemSlot(EquipmentSlot.CHEST, new ItemStack(costume.body()));
	        mob.setItemSlot(EquipmentSlot.LEGS, new ItemStack(costume.legs()));
	        mob.setItemSlot(EquipmentSlot.FEET, new ItemStack(costume.feet()));
	        mob.setDropChance(EquipmentSlot.HEAD, chance);
	        mob.setDropChance(EquipmentSlot.CHEST, chance);
	        mob.setDropChance(EquipmentSlot.LEGS, chance);
	        mob.setDropChance(EquipmentSlot.FEET, chance);
	    }
	}
	
	private static void equipTreatBag(LivingEntity entity, boolean isStrongMob, boolean isBossModeEnabled, Random random) {
	    if (entity instanceof Mob mob) {
	        
	        // Stays 0 when bag drops are disabled; the bag is still equipped below, it just never
	        // drops.
	        float bagDropChance = 0.0f;

	        // Check if *any* mob is allowed to hold/drop bags (Master Toggle)
	        if (HappyHallowsConfig.MOBS_DROP_BAGS.get()) {
	            
	            // Determine if this specific mob qualifies for the "guaranteed" 100% drop chance
	            // Conditions: Must be a Strong Mob AND Boss Mode must be enabled.
	            boolean isBossBagDropper = isStrongMob && isBossModeEnabled;

	            if (isBossBagDropper) {
	                // If it's a qualifying mob in Boss Mode, it drops 100%
	                bagDropChance = 1.0f;
	            } else {
	                // If it's a regular mob (or Boss Mode is off), apply the standard 50% rate
	                bagDropChance = 0.5f;
	            }
	        }
	        
	        // Equip the bag
	        mob.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(MMHItems.TRICK_OR_TREAT_BAG.get()));
	        
	        // Set the calculated drop chance
	        mob.setDropChance(EquipmentSlot.OFFHAND, bagDropChance);
	    }
	}
	
	/*==============================================
	 * HALLOWEEN COMPLETE ADVANCEMENT
	 *=============================================*/
	
	// Defines the six costume advancements that complete the armor set.
    private static final Set<ResourceLocation> ARMOR_SET_ADVANCEMENTS = Set.of(
        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/bride"),
        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/frankenstein"),
        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/mermaid"),
        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/merman"),
        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/mummy"),
        ResourceLocation.fromNamespaceAndPath("happyhallows", "costumes/pirate")
    );
    
    /**
     * Eleven advancements; frightful_fashion is the one earned by finishing the costume set.
     * halloween_complete itself is not listed.
     */
    private static final Set<ResourceLocation> HALLOWEEN_SET_ADVANCEMENTS = Set.of(
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "frightful_fashion"),
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "good_to_eat"),
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "grave_robber"),
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "i_see_dead_people"),
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "noisemaker"),
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "oil_protect_you"),
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "rickety_picket"),
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "spooky_tunes"),
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "squeaks_and_creaks"),
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "trick_or_treat"),
    	    ResourceLocation.fromNamespaceAndPath("happyhallows", "sleep_like_the_dead")
    	);

    
    /**
     * Checks if a player has just completed the costume set or the full Halloween set and
     * triggers the matching final advancement. On first completion of the Halloween set,
     * also spawns a Crystal Ball.
     *
     * @param event The event fired when a player earns an advancement.
     */
    @SubscribeEvent
    public static void onAdvancementEarned(AdvancementEvent.AdvancementEarnEvent event) {
    	Level level = event.getEntity().level();
        BlockPos pos = event.getEntity().blockPosition();

        // Only run on the server side
        if (event.getEntity().level().isClientSide()) return;
        
        // The cast is only reached on the server side, where the earning player is a ServerPlayer.
        ServerPlayer player = (ServerPlayer) event.getEntity();
        MinecraftServer server = player.server;
        
        /*----------Armor set advancement-----------*/
        
        // Checks if Halloween Armor Set advancement is earned
        if (ARMOR_SET_ADVANCEMENTS.contains(event.getAdvancement().id())) {	
	        // Check which of the six required advancements the player has completed.
	        Set<ResourceLocation> completedAdvancements = new HashSet<>();
	        for (ResourceLocation advancementId : ARMOR_SET_ADVANCEMENTS) {
	            AdvancementHolder advancement = server.getAdvancements().get(advancementId);
	            // Avoid NullPointerException if an advancement ID is misconfigured.
	            if (advancement == null) {
	                // A missing advancement is skipped but never counted, so a bad ID means the
	                // set can never be completed.
	                continue;
	            }
	            AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
	            if (progress.isDone()) {
	                completedAdvancements.add(advancementId);
	            }
	        }
	
	        // If the player has completed all six, trigger the final advancement.
	        if (completedAdvancements.size() == ARMOR_SET_ADVANCEMENTS.size()) {
	        	(MMHAdvancements.FRIGHTFUL_FASHION.get()).trigger(player);
	        }
        }
        
        /*----------All Halloween advancement-----------*/
        
        // Checks if Halloween advancement is earned
        if (HALLOWEEN_SET_ADVANCEMENTS.contains(event.getAdvancement().id())) {	
	        // Check which of the required advancements the player has completed.
	        Set<ResourceLocation> completedHalloweenAdvancements = new HashSet<>();
	        
	        // Holder missing: leave before counting, and never spawn the crystal ball.
	        AdvancementHolder halloweenCompleteHolder = server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("happyhallows", "halloween_complete"));

	        if (halloweenCompleteHolder == null) {
	        	return;
	        }
	        
	        for (ResourceLocation advancementId : HALLOWEEN_SET_ADVANCEMENTS) {
	            AdvancementHolder advancement = server.getAdvancements().get(advancementId);
	            // Avoid NullPointerException if an advancement ID is misconfigured.
	            if (advancement == null) {
	                continue;
	            }
	            AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
	            if (progress.isDone()) {
	            	completedHalloweenAdvancements.add(advancementId);
	            }
	        }
	
	        // If the player has completed all of them, trigger the final advancement.
	        if (completedHalloweenAdvancements.size() == HALLOWEEN_SET_ADVANCEMENTS.size()) {
		    	// Already granted means the ball was already given, so repeat earn events add
		    	// nothing.
		    	AdvancementProgress halloweenCompleteProgress = player.getAdvancements().getOrStartProgress(halloweenCompleteHolder);

		        // Get the item instance to spawn
                ItemStack crystalBallStack = new ItemStack(MMHBlocks.CRYSTAL_BALL.get());

		        // Only trigger if the advancement hasn't been granted yet to avoid spamming the drop.
		        if (!halloweenCompleteProgress.isDone()) {
		        	(MMHAdvancements.HALLOWEEN.get()).trigger(player);
		            
                    // Spawns Crystal Ball above player's head
		        	ItemEntity itemEntity = new ItemEntity(level, player.getX(), player.getY() + 1.5, player.getZ(), crystalBallStack);
                    // The player can pick the ball up at once, with no pickup delay.
                    itemEntity.setNoPickUpDelay();
                    level.addFreshEntity(itemEntity);
                    
                    // Message
                    player.sendSystemMessage(
                    Component.literal("A mysterious Crystal Ball has manifested before you!")
                        .withStyle(ChatFormatting.YELLOW)
                    );
		        }
	        }
        }
    }
    
    /*----------Crystal Ball easter egg-----------*/
    
    // Sends a hint message when the Crystal Ball is picked up
    @SubscribeEvent
    public static void onPlayerPickupItem(ItemEntityPickupEvent.Post event) {
        // Check if the item is our crystal ball
        ItemStack pickedUpStack = event.getOriginalStack();
        // Fires on every pickup of a crystal ball, whatever its source.
        if (pickedUpStack.getItem() == MMHBlocks.CRYSTAL_BALL.get().asItem()) {
            // Get the player who picked it up
            Player player = event.getPlayer();
            player.sendSystemMessage(Component.literal("The Crystal Ball pulses faintly as you pick it up. This is no mere decoration...what mysteries does it hold? Perhaps you should investigate.")
            .withStyle(ChatFormatting.DARK_PURPLE));
        }
    }
    

	/*==============================================
	 * GHOST SPAWNING
	 *=============================================*/
    
	@EventBusSubscriber(modid = "happyhallows")
	public class GhostSpawnHandler {

	    /**
	     * The spawn only happens if the player was sleeping in a coffin that recorded them, the
	     * advancement is not yet done, the 50% roll passes and a free spot is found.
	     */
	    @SubscribeEvent
	    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
	        // Don't spawn ghosts if disabled in config
	        if (!HappyHallowsConfig.GHOST_SPAWN.get()) return;

	        Player player = event.getEntity();
	        if (!(player instanceof ServerPlayer)) return;
		    ServerPlayer serverPlayer = (ServerPlayer) player;
		    
		    // 1. Get the BlockPos the player is waking up from
	        Optional<BlockPos> optionalPos = player.getSleepingPos();

	        // No sleeping position is recorded, so this wake-up is not from a bed or coffin.
	        if (optionalPos.isEmpty()) return;

	        BlockPos coffinPos = optionalPos.get();

	        // 2. Get the BlockEntity at that position
	        BlockEntity be = player.level().getBlockEntity(coffinPos);

	        // 3. Check if it's a CoffinBlockEntity
	        if (!(be instanceof CoffinBlockEntity)) return;

	        CoffinBlockEntity coffin = (CoffinBlockEntity) be;

	        // Only continue if this player was sleeping in the coffin
	        if (!coffin.isSleepingPlayer(player)) return;

	        // Cleared before the advancement check and the chance roll, so every coffin wake-up
	        // uses up the coffin's flag, even one that spawns no ghost.
	        coffin.clearSleepingPlayer(); // reset for next sleep

	        // Check advancement - if player already has ghost, don't spawn
	        MinecraftServer server = serverPlayer.server;
	        ResourceLocation advancementLocation = ResourceLocation.fromNamespaceAndPath("happyhallows", "ghost_has_ghost");
	        AdvancementHolder advancementHolder = server.getAdvancements().get(advancementLocation);

	        // Without this advancement nothing blocks repeat spawns and nothing is awarded.
	        if (advancementHolder != null) {
	            AdvancementProgress progress = serverPlayer.getAdvancements().getOrStartProgress(advancementHolder);
	            if (progress.isDone()) {
	                HappyHallows.LOGGER.info("GHOST SPAWN BLOCKED: {} already has ghost advancement.", serverPlayer.getName().getString());
	                return;
	            }
	        }

	        // Random chance to spawn ghost (~50% chance)
	        if (player.getRandom().nextFloat() > 0.5f) return;

	        // Find a valid spawn position
	        BlockPos ghostPos = findGhostSpawnPosition(player);
	        if (ghostPos == null) return;

	        // Create and spawn the ghost
	        GhostEntity ghost = MMHEntities.GHOST_ENTITY.get().create(player.level());
	        if (ghost == null) return;
	        ghost.moveTo(ghostPos.getX() + 0.5, ghostPos.getY(), ghostPos.getZ() + 0.5, player.getYRot(), 0.0f);

	        // Set summoner for advancement tracking
	        ghost.setSummonerUUID(serverPlayer.getUUID());
	        
	        player.level().addFreshEntity(ghost);

	        // Award advancement now (server side)
	        if (advancementHolder != null) {
	            // Awarded only once a ghost has actually been added to the world.
	            serverPlayer.getAdvancements().award(advancementHolder, "has_ghost");
	        }
	    }
	}

    /**
     * Finds a valid spawn position within 8 blocks horizontally and 2 blocks vertically of the player
     */
    private static BlockPos findGhostSpawnPosition(Player player) {
        Level level = player.level();
        BlockPos playerPos = player.blockPosition();

        // Try 20 random positions
        for (int attempt = 0; attempt < 20; attempt++) {
            // Random offset of up to 8 blocks horizontally and 2 vertically
            int x = playerPos.getX() + player.getRandom().nextInt(17) - 8;
            int y = playerPos.getY() + player.getRandom().nextInt(5) - 2;
            int z = playerPos.getZ() + player.getRandom().nextInt(17) - 8;

            BlockPos candidate = new BlockPos(x, y, z);

            // Skip the player's own position
            if (candidate.equals(playerPos)) continue;

            // Check if position is valid (solid ground, air above, etc.)
            BlockState state = level.getBlockState(candidate);
            BlockState above = level.getBlockState(candidate.above());
            BlockState below = level.getBlockState(candidate.below());

            // The spot needs two air blocks for the ghost's height and solid ground beneath. After
            // 20 failed tries the result is null and no ghost spawns.
            if (state.isAir() && above.isAir() && below.isSolid()) {
                return candidate;
            }
        }

        return null; // Couldn't find valid position
    }
}
