package eu.ixvivia.LittleBlocksRecoded.api;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

/**
 * Fired after the stand has been spawned, given its helmet and tracked. Listeners cannot cancel
 * it.
 */
public class LittleBlockPlaceEvent extends Event{

    private Player placer;
    private Location loc;
    private ItemStack stack;
    private PlaceType type;
    private boolean small;

    /**
     * type tells a command placement (setBlock) from a little mode placement
     * (setBlockForLittleMode).
     */
    public LittleBlockPlaceEvent(Player placer, ArmorStand as, PlaceType type){
        this.placer = placer;
        // Shifted up one block like the other events. Helmet and size are read once, here.
        this.loc = as.getLocation().add(0, 1, 0);
        this.stack = as.getHelmet();
        this.type = type;
        this.small = as.isSmall();
    }

    /** @return the player that placed a little block **/
    public Player getPlayer(){
        return this.placer;
    }

    /** @return the ArmorStand location after placing **/
    public Location getLocation(){
        return this.loc;
    }

    /** @return the ItemStack placed on the ArmorStand **/
    public ItemStack getStack(){
        return this.stack;
    }

    /** @return the place type **/
    public PlaceType getPlaceType(){
        return this.type;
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
