// Plain stand-in of the host (NeoForge 21.1): a config specification a mod registers.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
