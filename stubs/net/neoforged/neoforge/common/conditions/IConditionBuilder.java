// Plain stand-in of the host (NeoForge 21.1): helpers that build load conditions (the mod uses none of them).
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}
