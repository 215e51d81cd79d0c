package eu.ixvivia.LittleBlocksRecoded.objects;

import eu.ixvivia.LittleBlocksRecoded.LittleBlocks;

import org.bukkit.entity.Player;

/**
 * Holds no state of its own. Membership lives in the plugin's littleMode and littleModePlus
 * collections, so separate instances for one player agree.
 */
public class LittleMode {

    private Player p;

    private LittleBlocks plugin = LittleBlocks.getInstance();

    public LittleMode(Player p) {
        this.p = p;
    }

    /**
     * @return true if the player is in little mode
     */
    public boolean isInLittleMode() {
        return plugin.littleMode.contains(p);
    }

    /**
     * @return true if the player is in little mode plus
     */
    public boolean isInLittleModePlus() {
        return plugin.littleModePlus.contains(p);
    }

    /**
     * Adds the player to little mode
     */
    public void addToLittleMode() {
        // Nothing here keeps the two modes exclusive; ToggleLittleMode does that.
        plugin.littleMode.add(p);
    }

    /**
     * Adds the player to little mode plus
     */
    public void addToLittleModePlus() {
        plugin.littleModePlus.add(p);
    }

    /**
     * Removes the player from little mode
     */
    public void removeFromLittleMode() {
        plugin.littleMode.remove(p);
    }

    /**
     * Removes the player from little mode plus
     */
    public void removeFromLittleModePlus() {
        plugin.littleModePlus.remove(p);
    }
}
