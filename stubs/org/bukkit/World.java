// Stand-in for Bukkit's World.
package org.bukkit;

public interface World {
    void spawnFallingBlock(Location location, Material material, byte data);
}
