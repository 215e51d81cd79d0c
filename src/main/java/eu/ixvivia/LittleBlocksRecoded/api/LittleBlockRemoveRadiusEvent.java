/*
 * A Bukkit event carrying the player and the armor stands that LittleBlock.removeBlocksWithRadius
 * removed. That method fires it even when nothing was in range, so the list can be empty.
 */
package eu.ixvivia.LittleBlocksRecoded.api;

import java.util.List;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class LittleBlockRemoveRadiusEvent extends Event{

    private Player remover;
    private List<ArmorStand> blocks;

    public LittleBlockRemoveRadiusEvent(Player remover, List<ArmorStand> blocks){
        this.remover = remover;
        // The list is kept as passed, and removeBlocksWithRadius returns that same list.
        this.blocks = blocks;
    }

    /** @return the player that removed blocks **/
    public Player getPlayer(){
        return this.remover;
    }

    /** @return the removed blocks **/
    public List<ArmorStand> getBlocks(){
        return this.blocks;
    }

    private static HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers(){
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
