/*
 * Asks WorldGuard whether a player may build at a block, looking up the WorldGuard plugin once
 * when the object is created.
 */
package me.cyvinex.tg;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WGUtil {
    
    private WorldGuardPlugin plugin = getWorldGuard();
    
    private WorldGuardPlugin getWorldGuard()
    {
        Plugin   plugin  = Bukkit.getPluginManager().getPlugin("WorldGuard");
        
        // Returns null when no plugin of that name is loaded or it is another type.
        if (plugin == null || !(plugin instanceof WorldGuardPlugin)) 
        {
            return null; 
        }
        
        return (WorldGuardPlugin) plugin;
    }

    public boolean canBuild(Player p, Block b)
    {
        return plugin.canBuild(p, b);
    }
    
}
