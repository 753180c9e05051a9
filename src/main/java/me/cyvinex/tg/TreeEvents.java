/*
 * Turns the unbroken run of logs straight above a broken log into falling blocks, up to the first
 * block that is not a log.
 */
package me.cyvinex.tg;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class TreeEvents implements Listener
{

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e)
    {
        Player p = e.getPlayer();
        Block b = e.getBlock();
        if(!isLog(b) || CommandClass.disabledPlayers.contains(p.getName()))
            return;
        // An op is never stopped by holding the deny permission.
        if(p.hasPermission(CommandClass.config.getString("Settings.Permissions.Deny_Permission")) && !p.isOp())
            return;
        if(TreeGravi.wg && !new WGUtil().canBuild(p, b))
            return;
        // With logs at y 1, 2 and 4 above a break at 0, only 1 and 2 fall.
        for(Block above = b.getRelative(0, 1, 0); isLog(above); above = above.getRelative(0, 1, 0))
        {
            above.getWorld().spawnFallingBlock(above.getLocation(), above.getType(), above.getData());
            // Cleared only after the spawn, which reads the log's type and data.
            above.setType(Material.AIR);
        }
    }

    private boolean isLog(Block b)
    {
        return b.getType() == Material.LOG || b.getType() == Material.LOG_2;
    }
}
