// Stand-in for Bukkit's YamlConfigurationOptions.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    boolean copyDefaults;
    public YamlConfigurationOptions copyDefaults(boolean value) { copyDefaults = value; return this; }
}
