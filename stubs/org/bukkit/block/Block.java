// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.*;

public interface Block {
    Material getType();
    void setType(Material type);
    byte getData();
    Block getRelative(int modX, int modY, int modZ);
    World getWorld();
    Location getLocation();
}
