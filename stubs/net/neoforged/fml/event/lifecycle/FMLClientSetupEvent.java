// Plain stand-in of the host (NeoForge 21.1): client setup, on the physical client only.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
