// Stand-in for the Minecraft server: runs the plugin of plugin.yml and plays console lines (see README).
package org.bukkit;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements PluginManager, World {
    private WorldGuardPlugin worldGuard;
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<String> rights = new HashSet<>();
    private final Map<String, Material> blocks = new HashMap<>();

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        Bukkit.pluginManager = server;
        if (Arrays.asList(args).contains("WorldGuard")) server.worldGuard = new WorldGuardPlugin();
        PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description);
        plugin.onEnable();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) server.play(in.nextLine().trim().split("\\s+"), plugin);
        plugin.onDisable();
    }

    private void play(String[] w, JavaPlugin plugin) throws Exception {
        if (w[0].equals("set")) block(w, 1).setType(Material.valueOf(w[4]));
        else if (w[0].equals("protect")) {
            if (worldGuard != null) worldGuard.protect(w);
        } else if (w[1].matches("op|grant")) rights.add(w[0] + " " + w[w.length - 1].toLowerCase());
        else if (w[1].equals("break")) {
            BlockBreakEvent event = new BlockBreakEvent(block(w, 2), player(w[0]));
            // Calls every public @EventHandler method taking the event, without Bukkit's priority
            // order.
            for (Listener listener : listeners)
                for (java.lang.reflect.Method method : listener.getClass().getMethods())
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            event.getBlock().setType(Material.AIR);
        } else {
            PluginCommand command = plugin.getCommand(w[1].substring(1));
            command.getExecutor().onCommand(player(w[0]), command, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
        }
    }

    private Player player(String name) {
        return new Player() {
            public String getName() { return name; }
            public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
            public boolean hasPermission(String node) { return isOp() || rights.contains(name + " " + node.toLowerCase()); }
            public boolean isOp() { return rights.contains(name + " op"); }
        };
    }

    private Block block(String[] w, int i) { return block(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2])); }

    private Block block(int x, int y, int z) {
        String at = x + " " + y + " " + z;
        return new Block() {
            public Material getType() { return blocks.getOrDefault(at, Material.AIR); }
            public void setType(Material type) { blocks.put(at, type); }
            public byte getData() { return 0; }
            public Block getRelative(int modX, int modY, int modZ) { return block(x + modX, y + modY, z + modZ); }
            public World getWorld() { return StandInServer.this; }
            public Location getLocation() { return new Location(StandInServer.this, x, y, z); }
        };
    }

    /**
     * Ignores the plugin, which Bukkit checks is enabled and records as owner.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
    /**
     * Knows only WorldGuard, and only when started with that argument; Bukkit finds any loaded
     * plugin.
     */
    public Plugin getPlugin(String name) { return name.equals("WorldGuard") ? worldGuard : null; }
    /**
     * Only prints; Bukkit spawns and returns a FallingBlock entity.
     */
    public void spawnFallingBlock(Location at, Material material, byte data) {
        System.out.println("[world] " + material + " falls from " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ());
    }
}
