// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
    private final double x, y, z;
    public Location(World world, double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Truncates, where Bukkit floors; negatives differ.
     */
    public int getBlockX() { return (int) x; }
    public int getBlockY() { return (int) y; }
    public int getBlockZ() { return (int) z; }
}
