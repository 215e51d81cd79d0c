/*
 * Cancels a player's right-click on any armor stand whose helmet is a block material, so that
 * interaction, such as swapping equipment, does not act on little blocks.
 */
package eu.ixvivia.LittleBlocksRecoded;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class ClickRemover implements Listener {

	@EventHandler
	public void onArmorStandClick(PlayerInteractAtEntityEvent e) {
		if(e.getRightClicked().getType() == EntityType.ARMOR_STAND && ((ArmorStand) e.getRightClicked()).getHelmet() != null && ((ArmorStand) e.getRightClicked()).getHelmet().getType().isBlock()) {
			e.setCancelled(true);
		}
	}
}
