/*
 * Registers two advancement criterion trigger types under the happyhallows namespace, each backed
 * by its own AllAdvancementsCompletedTrigger instance. The holders resolve only after TRIGGERS is
 * attached to an event bus and registration runs.
 */
package com.belbetix.happyhallows.init;

import com.belbetix.happyhallows.advancement.AllAdvancementsCompletedTrigger;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMHAdvancements {
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGERS = DeferredRegister.create(
        Registries.TRIGGER_TYPE,
            "happyhallows");

    public static final DeferredHolder<CriterionTrigger<?>, AllAdvancementsCompletedTrigger> FRIGHTFUL_FASHION = TRIGGERS.register("frightful_fashion", () -> new AllAdvancementsCompletedTrigger());
    /**
     * The registry id is halloween_complete rather than the field name, and advancement files must
     * refer to it by that id.
     */
    public static final DeferredHolder<CriterionTrigger<?>, AllAdvancementsCompletedTrigger> HALLOWEEN = TRIGGERS.register("halloween_complete", () -> new AllAdvancementsCompletedTrigger());
}
