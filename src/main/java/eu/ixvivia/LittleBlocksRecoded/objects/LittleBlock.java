package eu.ixvivia.LittleBlocksRecoded.objects;

import eu.ixvivia.LittleBlocksRecoded.LittleBlocks;
import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockMoveEvent;
import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockPlaceEvent;
import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockRemoveEvent;
import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockRemoveRadiusEvent;
import eu.ixvivia.LittleBlocksRecoded.api.PlaceType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.BlockIterator;

/**
 * Spawns, tracks, removes and moves the armor stands owned by one player. Tracking lives in the
 * plugin's lastBlock map.
 */
public class LittleBlock {

    private Player p;

    private LittleBlocks plugin = LittleBlocks.getInstance();

    /**
     * @param p (Player) LittleBLock's "owner"
     */
    public LittleBlock(Player p) {
        this.p = p;
    }

    /**
     * @return the player's target block
     */
    public Block getBlock() {
        // Walks the player's line of sight up to 50 blocks and returns the first non-air block. If
        // every block is air, it returns the last one visited.
        BlockIterator bi = new BlockIterator(p, 50);
        Block lastBlock = bi.next();
        while (bi.hasNext()) {
            lastBlock = bi.next();
            if (lastBlock.getType() == Material.AIR) {
                continue;
            } else {
                break;
            }
        }
        return lastBlock;
    }

    /**
     * @param loc (Location) Block location
     * @param material (Material) Block material
     * @param data (int) Block data
     * @param small (boolean) Small ArmorStand
     * @return the ArmorStand that summond with this command
     */
    public ArmorStand setBlock(Location loc, Material material, int data, boolean small) {
        // loc is changed in place. A normal stand sits 0.4 lower and centred: block (10, 64, 20)
        // gives (10.5, 63.6, 20.5). A small stand gives (10.5, 64.3, 20.5).
        ArmorStand as = (ArmorStand) loc.getWorld().spawnEntity(small ? loc.add(0.5, 0.3, 0.5) : loc.subtract(0, 0.4, 0).add(0.5, 0, 0.5), EntityType.ARMOR_STAND);
        // The owner's UUID as custom name is what the only-owners-remove check compares against.
        as.setCustomName(p.getUniqueId().toString());
        if (small)
            as.setSmall(true);
        as.setVisible(false);
        // Without gravity the stand stays at the computed offset.
        as.setGravity(false);
        as.setHelmet(new ItemStack(material, 1, (short) data));
        // Tracked before the event fires, so listeners already see it as the owner's last block.
        addToList(as);
        plugin.getServer().getPluginManager().callEvent(new LittleBlockPlaceEvent(p, as, PlaceType.COMMAND));
        return as;
    }


    /**
     * @param loc (Location) Block location
     * @param material (Material) Block material
     * @param data (int) Block data
     * @param small (boolean) Small ArmorStand
     * @return the ArmorStand that summond with this command
     * This method is not executed by a command: it's automatically performed with a use of LittleMode.
     */
    public ArmorStand setBlockForLittleMode(Location loc, Material material, int data, boolean small) {
        // One block lower than setBlock: block (10, 64, 20) gives (10.5, 62.6, 20.5), or (10.5,
        // 63.3, 20.5) when small.
        ArmorStand as = (ArmorStand) loc.getWorld().spawnEntity(small ? loc.add(0.5, 0.3, 0.5).subtract(0, 1, 0) : loc.subtract(0, 1.4, 0).add(0.5, 0, 0.5), EntityType.ARMOR_STAND);
        as.setCustomName(p.getUniqueId().toString());
        if (small)
            as.setSmall(true);
        as.setVisible(false);
        as.setGravity(false);
        as.setHelmet(new ItemStack(material, 1, (short) data));
        addToList(as);
        plugin.getServer().getPluginManager().callEvent(new LittleBlockPlaceEvent(p, as, PlaceType.LITTLE_MODE));
        return as;
    }

    /**
     * @param radius (double) Maximum distance from the player of the blocks to remove
     * @return (List<ArmorStand>) List of removed ArmorStands
     */

    public List<ArmorStand> removeBlocksWithRadius(double radius) {
        List<ArmorStand> asList = new ArrayList<ArmorStand>();
        for (Entity ent : p.getWorld().getEntities()) {
            if (ent instanceof ArmorStand) {
                // With only-owners-remove on, unnamed stands are open to anyone. Named ones need
                // the player's UUID or littleblocks.bypassowner.
                boolean can = false;
                if (plugin.getConfig().getBoolean("only-owners-remove")) {
                    if (ent.getCustomName() == null) {
                        can = true;
                    } else {
                        if (ent.getCustomName().equals(p.getUniqueId().toString()) || p.hasPermission("littleblocks.bypassowner"))
                            can = true;
                    }
                } else {
                    can = true;
                }
                if (can) {
                    ArmorStand as = (ArmorStand) ent;
                    // Only stands wearing a non-air block, within radius of the player, count.
                    if (as.getHelmet().getType().isBlock()) {
                        if (as.getHelmet().getType() != Material.AIR) {
                            if (ent.getLocation().distance(p.getLocation()) <= radius) {
                                as.remove();
                                if (plugin.lastBlock.containsKey(p)) {
                                    if (plugin.lastBlock.get(p) != null) {
                                        if (plugin.lastBlock.get(p).contains(as))
                                            plugin.lastBlock.get(p).remove(as);
                                    }
                                }
                                // If the player had no entry, this stores an explicit null, which
                                // hasLastBlock treats as empty.
                                plugin.lastBlock.put(p, plugin.lastBlock.get(p));
                                asList.add(as);
                            }
                        }
                    }
                }
            }
        }
        plugin.getServer().getPluginManager().callEvent(new LittleBlockRemoveRadiusEvent(p, asList));
        return asList;
    }

    /**
     * @return true if the player has at least one tracked little block
     */
    public boolean hasLastBlock() {
        // True only when the entry exists, is non-null and holds at least one stand.
        if (plugin.lastBlock.containsKey(p))
            if (plugin.lastBlock.get(p) != null)
                if (plugin.lastBlock.get(p).size() != 0)
                    return true;
        return false;
    }

    /**
     * @return (ArmorStand) The ArmorStand that was summond after placing a block
     */
    public ArmorStand getLastBlock() {
        // Returns the most recently added stand. Requires hasLastBlock() to be true; with a null
        // or empty list this throws.
        return getList().get(getList().size() - 1);
    }

    /**
     * @return (ArrayList<ArmorStand>) a list of all summoned ArmorStands by selected player
     */
    public ArrayList<ArmorStand> getList() {
        return plugin.lastBlock.get(p);

    }

    /**
     * @param as (ArmorStand) The summoned ArmorStand
     * This method adds the ArmorStand to the player's list in the plugin's lastBlock map
     */
    private void addToList(ArmorStand as) {
        // A missing, null or empty entry is replaced by a fresh list.
        if (hasLastBlock()) {
            ArrayList<ArmorStand> asList = plugin.lastBlock.get(p);
            asList.add(as);
            plugin.lastBlock.put(p, asList);
        } else {
            ArrayList<ArmorStand> asList = new ArrayList<ArmorStand>();
            asList.add(as);
            plugin.lastBlock.put(p, asList);
        }
    }


    /**
     * @param as (ArmorStand) Removes the ArmorStand and drops it from the player's list
     */
    public void remove(ArmorStand as) {
        as.remove();
        if (plugin.lastBlock.containsKey(p)) {
            if (plugin.lastBlock.get(p) != null) {
                if (plugin.lastBlock.get(p).contains(as))
                    plugin.lastBlock.get(p).remove(as);
            }
        }
        plugin.lastBlock.put(p, plugin.lastBlock.get(p));
        plugin.getServer().getPluginManager().callEvent(new LittleBlockRemoveEvent(p, as));
    }


    /**
     * @param args (String...) Teleport arguments
     * This method manages the ArmorStand movement
     */
    public void teleport(String... args) {
        // Acts only on the most recent stand, so callers must check hasLastBlock first.
        ArmorStand as = getLastBlock();
        if (args[0].equalsIgnoreCase("here")) {
            // "here" uses the little mode offsets relative to the player and fires no move event.
            as.teleport(as.isSmall() ? p.getLocation().add(0.5, -0.7, 0.5) : p.getLocation().subtract(0, 1.4, 0).add(0.5, 0, 0.5));
        } else {
            // Captured before moving, so the event carries the old position. x, y, z and rot need
            // args[1] to be a number, or parseDouble throws NumberFormatException.
            Location from = as.getLocation();
            if (args[0].equalsIgnoreCase("x")) // Offsets the location along the given axis, or rotates it
                as.teleport(as.getLocation().add(Double.parseDouble(args[1]), 0, 0));
            else if (args[0].equalsIgnoreCase("y"))
                as.teleport(as.getLocation().add(0, Double.parseDouble(args[1]), 0));
            else if (args[0].equalsIgnoreCase("z"))
                as.teleport(as.getLocation().add(0, 0, Double.parseDouble(args[1])));
            else if (args[0].equalsIgnoreCase("rot")) {
                Location loc = as.getLocation();
                // Adds args[1] degrees to the yaw and keeps the pitch.
                loc.setYaw((float) (loc.getYaw() + Double.parseDouble(args[1])));
                as.teleport(loc);
            }
            // Also fired for an unrecognised mode, with from equal to the unchanged position.
            plugin.getServer().getPluginManager().callEvent(new LittleBlockMoveEvent(p, as, from));
        }
    }
}
