// Plain stand-in of the host (Minecraft 1.21.1): the conditions of one criterion of an advancement.
package net.minecraft.advancements;

public interface CriterionTriggerInstance {
}
