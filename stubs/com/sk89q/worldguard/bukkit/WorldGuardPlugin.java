// Stand-in for the WorldGuard plugin: boxes that players own, and the build check in them.
package com.sk89q.worldguard.bukkit;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WorldGuardPlugin implements Plugin {
    private final List<String[]> boxes = new ArrayList<>();

    public void protect(String[] box) { boxes.add(box); }

    /**
     * Only a box's owner may build in it; WorldGuard also weighs members and flags.
     */
    public boolean canBuild(Player player, Block block) {
        Location at = block.getLocation();
        for (String[] box : boxes)
            if (!box[7].equalsIgnoreCase(player.getName()) && in(box, 1, at.getBlockX()) && in(box, 2, at.getBlockY()) && in(box, 3, at.getBlockZ())) return false;
        return true;
    }

    private static boolean in(String[] box, int axis, int at) {
        int a = Integer.parseInt(box[axis]), b = Integer.parseInt(box[axis + 3]);
        return Math.min(a, b) <= at && at <= Math.max(a, b);
    }
}
