/*
 * A Bukkit event fired after a little block's armor stand is moved. It carries the moving player,
 * the old and new positions, the helmet stack and whether the stand is small. Both positions are
 * raised by one block, so a stand moved to y=64.6 reports getTo at y=65.6.
 */
package eu.ixvivia.LittleBlocksRecoded.api;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class LittleBlockMoveEvent extends Event{

    private Player mover;
    private Location from;
    private Location to;
    private ItemStack stack;
    private boolean small;

    public LittleBlockMoveEvent(Player mover, ArmorStand as, Location from){
        this.mover = mover;
        this.to = as.getLocation().add(0, 1, 0);
        // Location.add changes the given Location itself, so the caller's from also ends up one
        // block higher.
        this.from = from.add(0, 1, 0);
        this.stack = as.getHelmet();
        this.small = as.isSmall();
    }

    /** @return the mover **/
    public Player getPlayer(){
        return this.mover;
    }

    /** @return new ArmorStand location **/
    public Location getTo(){
        return this.to;
    }

    /** @return old ArmorStand location **/
    public Location getFrom(){
        return this.from;
    }

    /** @return the ItemStack located on ArmorStand's head **/
    public ItemStack getStack(){
        return this.stack;
    }

    /** @return if the ArmorStand is small or not **/
    public boolean isSmall(){
        return this.small;
    }

    /**
     * One static list is shared by getHandlers and getHandlerList, which Bukkit uses to register
     * listeners.
     */
    private static HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers(){
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
