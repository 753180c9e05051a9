// Stand-in for Bukkit's World.
package org.bukkit;

import org.bukkit.entity.FallingBlock;

public interface World {
    FallingBlock spawnFallingBlock(Location location, Material material, byte data);
}
