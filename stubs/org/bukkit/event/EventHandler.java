// Stand-in for Bukkit's EventHandler annotation.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * No priority or ignoreCancelled, which Bukkit's annotation has.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {}
