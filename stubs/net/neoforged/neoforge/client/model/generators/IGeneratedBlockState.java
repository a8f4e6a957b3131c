// Plain stand-in of the host (NeoForge 21.1): a generated block state file.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

public interface IGeneratedBlockState {
    JsonObject toJson();
}
