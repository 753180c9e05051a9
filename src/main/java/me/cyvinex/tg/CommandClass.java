/*
 * Handles the treegravi command for players. Toggle adds or removes the player's name in a shared
 * in-memory list of disabled players, reload re-reads the YAML file, and help or no argument
 * prints usage. saveConfig writes that list back into the YAML and saves it, so the constructor
 * must have run first.
 */
package me.cyvinex.tg;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandClass implements CommandExecutor{

    /**
     * Shared with ConfigUtil.reload, which reassigns disabledPlayers through these statics.
     */
    public static ConfigUtil config;
    public static List<String> disabledPlayers;

    /**
     * Copies the current list into the YAML before saving, since toggles change only the in-memory
     * list.
     */
    public static void saveConfig() throws IOException
    {
        config.setDisabledList(disabledPlayers);
        config.save();
    }
	
	public CommandClass()
	{
	    // Needs TreeGravi.plugin to be set first, as onEnable does before constructing this
	    // executor.
	    File file = new File(TreeGravi.plugin.getDataFolder(), "Config.yml");
	    config = new ConfigUtil(file);

	    try 
	    {
	        // Adds defaults and writes the file; on failure the trace is printed and loading
	        // continues with whatever was read.
	        config.initialize();
	    } 
	    catch (IOException e) 
	    {
	        e.printStackTrace();
	    }
	    disabledPlayers = config.getDisabledList();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) 
	{
	    // Console senders and other command names get no reply, yet true is still returned so no
	    // usage message is shown.
	    if(sender instanceof Player && cmd.getName().equals("treegravi"))
	    {
	        Player p = (Player)sender;
	        String prefix = config.getString("Settings.Messages.Prefix");
	        if(args.length>0)
	        {
	            if(args[0].equalsIgnoreCase("toggle"))
	            {
	                // Players holding the deny permission are refused unless they are operators;
	                // an operator with it may still toggle.
	                if(p.hasPermission(config.getString("Settings.Permissions.Deny_Permission")) && !p.isOp())
	                {
	                    p.sendMessage(prefix + " " + config.getString("Settings.Messages.No_Permission"));
	                    return true;
	                }
	                // A name present means gravity is currently disabled for that player, so
	                // removing it enables it again.
	                if(disabledPlayers.contains(p.getName()))
	                {
	                    p.sendMessage(prefix + " " + config.getString("Settings.Messages.Toggle_Enabled"));
	                    disabledPlayers.remove(p.getName());
	                }
	                else
	                {
	                    p.sendMessage(prefix + " " + config.getString("Settings.Messages.Toggle_Disabled"));
	                    disabledPlayers.add(p.getName());
	                }
	            }
	            else if(args[0].equalsIgnoreCase("reload"))
	            {
	                if(p.hasPermission(config.getString("Settings.Permissions.Reload_Permission")))
	                {
	                    config.reload(new File(TreeGravi.plugin.getDataFolder(), "Config.yml"), disabledPlayers);
	                    p.sendMessage(prefix + " " + config.getString("Settings.Messages.Reloaded"));
	                }
	                else
	                {
	                    p.sendMessage(prefix + " " + config.getString("Settings.Messages.No_Permission"));
	                }
	            }
	            else if(args[0].equalsIgnoreCase("help"))
	            {
	                p.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',"&b/treegravi toggle - Toggle the gravity on the trees (for yourself)."));
	                p.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',"&b/treegravi reload - Reload configuration."));
	            }
	        }
	        else
	        {
	            p.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',"&bMade by plugindev. Version: " + TreeGravi.plugin.getDescription().getVersion()));
	            p.sendMessage(prefix + " " + ChatColor.translateAlternateColorCodes('&',"&b/treegravi help - To see all the available commands."));
	        }
	    }
		return true;
	}
}
