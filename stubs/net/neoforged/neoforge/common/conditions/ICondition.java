// Plain stand-in of the host (NeoForge 21.1): a load condition of generated data; the stand-in writes none.
package net.neoforged.neoforge.common.conditions;

public interface ICondition {
}
