/*
 * Plugin entry point: on enable it registers the event listener and command executor and records
 * whether WorldGuard is loaded; on disable it saves the disabled-player list.
 */
package me.cyvinex.tg;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class TreeGravi extends JavaPlugin
{

    static TreeGravi plugin;
    static boolean wg;
	
	@Override
	public void onEnable() 
	{
	    // Set first because the CommandClass constructor reads the data folder through this field.
	    plugin = this;
	    Bukkit.getPluginManager().registerEvents(new TreeEvents(), this);
	    this.getCommand("treegravi").setExecutor(new CommandClass());
	    Plugin WorldGuard = Bukkit.getPluginManager().getPlugin("WorldGuard");
	    
	    if(WorldGuard == null)
	        wg = false;
	    else
	        wg = true;
	}

	@Override
	public void onDisable() 
	{
	    try {
            CommandClass.saveConfig();
        } catch (IOException e) {
            e.printStackTrace();
        }
	    plugin = null;
	}
}
