/*
 * Wraps a YAML file holding message texts, permission names and the list of disabled player names
 * under Players.Disabled. The constructor loads the file; initialize then adds defaults, copies
 * them in and saves, and reload swaps in a freshly read file while keeping the defaults and the
 * in-memory list.
 */
package me.cyvinex.tg;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigUtil 
{
    private YamlConfiguration config;
    private File file;

    public ConfigUtil(File file)
    {
        config = YamlConfiguration.loadConfiguration(file);
        this.file = file;
    }
    
    public void save() throws IOException
    {
        config.save(file);
    }
    
    /**
     * The list passed in overwrites whatever Players.Disabled the file holds, then
     * CommandClass.disabledPlayers is re-read from CommandClass.config so the command handler sees
     * the list stored in the new YAML.
     */
    public void reload(File file, List<String> disabledPlayers)
    {
        YamlConfiguration old = config;
        config = YamlConfiguration.loadConfiguration(file);
        // Defaults live on the old object only, so without copying them missing keys would read as
        // null.
        config.setDefaults(old.getDefaults());
        setDisabledList(disabledPlayers);
        CommandClass.disabledPlayers = CommandClass.config.getDisabledList();
    }
    
    public String getString(String path)
    {
        String value = config.getString(path);

        // Only strings containing & go through the colour-code translation, so &aReloaded. becomes
        // green text.
        if (value.contains("&"))
            value = ChatColor.translateAlternateColorCodes('&', value);
        
        return value;
    }
 
    public void setDisabledList(List<String> list)
    {
        config.set("Players.Disabled", list);
    }
    
    public List<String> getDisabledList()
    {
        return config.getStringList("Players.Disabled");
    }
    
    public boolean getBoolean(String path)
    {
        return config.getBoolean(path);
    }

    public void setBoolean(String path, boolean flag)
    {
        config.set(path, flag);
    }
 
    public void initialize() throws IOException
    {
        config.addDefault("Settings.Permissions.Deny_Permission", "Treegravi.Deny");
        config.addDefault("Settings.Permissions.Reload_Permission", "Treegravi.Reload");
        config.addDefault("Settings.Messages.Prefix", "&e[&cTreeGravi&e]&r");
        config.addDefault("Settings.Messages.No_Permission",        "&cYou don't have access to TreeGravi.");
        config.addDefault("Settings.Messages.Toggle_Enabled"   , "&aTreeGravi - Enabled.");
        config.addDefault("Settings.Messages.Toggle_Disabled"  , "&cTreeGravi - Disabled.");
        config.addDefault("Settings.Messages.Reloaded"         , "&aReloaded.");
        config.addDefault("Players.Disabled", new ArrayList<String>());
        config.options().copyDefaults(true);
        config.save(file);
    }
}
