// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    public final void init(PluginDescriptionFile description) { this.description = description; }
    public void onEnable() {}
    public void onDisable() {}
    public File getDataFolder() { return new File("plugins", description.getName()); }
    public PluginDescriptionFile getDescription() { return description; }
    public PluginCommand getCommand(String name) {
        // Case-sensitive; Bukkit lowercases the name first.
        return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
    }
}
