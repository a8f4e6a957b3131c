// Plain stand-in of the host (NeoForge 21.1): marker of an extension a mod hands its container.
package net.neoforged.fml;

public interface IExtensionPoint {
}
