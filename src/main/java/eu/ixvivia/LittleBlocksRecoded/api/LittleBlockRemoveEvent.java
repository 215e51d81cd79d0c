package eu.ixvivia.LittleBlocksRecoded.api;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

/**
 * Fired by LittleBlock.remove after the stand has been despawned and dropped from the owner's
 * list.
 */
public class LittleBlockRemoveEvent extends Event{

    private Player remover;
    private Location loc;
    private ItemStack stack;
    private boolean small;

    public LittleBlockRemoveEvent(Player remover, ArmorStand as){
        this.remover = remover;
        // Same one block upward shift as the other events. The values are snapshots taken at
        // construction.
        this.loc = as.getLocation().add(0, 1, 0);
        this.stack = as.getHelmet();
        this.small = as.isSmall();
    }

    /** @return the player that removed a little block **/
    public Player getPlayer(){
        return this.remover;
    }

    /** @return the ArmorStand's last location **/
    public Location getLocation(){
        return this.loc;
    }

    /** @return the ItemStack on the ArmorStand **/
    public ItemStack getStack(){
        return this.stack;
    }

    /** @return if the ArmorStand is small or not **/
    public boolean isSmall(){
        return this.small;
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
