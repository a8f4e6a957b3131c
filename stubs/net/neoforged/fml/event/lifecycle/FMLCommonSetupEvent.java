// Plain stand-in of the host (NeoForge 21.1): common setup, after registration and config loading.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
