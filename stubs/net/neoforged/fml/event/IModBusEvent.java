// Plain stand-in of the host (NeoForge 21.1): marker of events posted on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
