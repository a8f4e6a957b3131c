// Plain stand-in of the host (Minecraft 1.21.1): what owns a set of synched data (an entity).
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
