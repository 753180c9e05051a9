// Stand-in for Bukkit's FallingBlock entity.
package org.bukkit.entity;

public interface FallingBlock {}
