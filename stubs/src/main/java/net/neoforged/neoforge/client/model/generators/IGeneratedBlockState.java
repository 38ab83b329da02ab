// Stand-in for NeoForge 21.1: a block state definition that becomes JSON.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

public interface IGeneratedBlockState {
    JsonObject toJson();
}
