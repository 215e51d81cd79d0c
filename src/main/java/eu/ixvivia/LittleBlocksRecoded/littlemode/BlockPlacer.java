/*
 * Listens for block placement. While the player is in either little mode, the real placement is
 * cancelled and the block's material and data go onto an invisible armor stand instead.
 */
package eu.ixvivia.LittleBlocksRecoded.littlemode;

import eu.ixvivia.LittleBlocksRecoded.LittleBlocks;
import eu.ixvivia.LittleBlocksRecoded.objects.LittleBlock;
import eu.ixvivia.LittleBlocksRecoded.objects.LittleMode;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlacer implements Listener{

    public LittleBlocks plugin = LittleBlocks.getInstance();

    @EventHandler
    public void placeBlock(BlockPlaceEvent e){
        Player p = e.getPlayer();
        ArmorStand as = null;
        if(e.getBlock().getType().isBlock()){
            LittleMode lm = new LittleMode(p);
            LittleBlock lb = new LittleBlock(p);
            // Small is true only in plus mode, so a player in both modes gets a normal-size stand.
            if(lm.isInLittleMode() || lm.isInLittleModePlus()){
                e.setCancelled(true);
                as = lb.setBlockForLittleMode(e.getBlock().getLocation(), e.getBlock().getType(), e.getBlock().getData(), (!(lm.isInLittleMode())));
            }
            if(as != null){
                // A stand whose helmet ended up as air shows nothing, so it is deleted at once.
                if(as.getHelmet().getType() == Material.AIR) {
                    as.remove();
                }
            }
        }
    }
}
