// Stand-in for Bukkit's Material.
package org.bukkit;

/**
 * Only three constants, unlike Bukkit's full list of materials.
 */
public enum Material { AIR, LOG, LOG_2 }
