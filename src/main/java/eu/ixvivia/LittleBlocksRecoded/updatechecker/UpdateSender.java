/*
 * Notifies joining players of a pending plugin update, but only players holding the
 * littleblocks.update permission and only while the send-update-message config flag is true.
 */
package eu.ixvivia.LittleBlocksRecoded.updatechecker;

import eu.ixvivia.LittleBlocksRecoded.LittleBlocks;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class UpdateSender implements Listener {
  /**
   * HIGHEST priority runs this after the lower-priority join handlers.
   */
  @EventHandler(priority = EventPriority.HIGHEST)
  public void onJoin(PlayerJoinEvent e) {
    Player p = e.getPlayer();
    if (!p.hasPermission("littleblocks.update"))
      return;
    if (!LittleBlocks.getInstance().getConfig().getBoolean("send-update-message"))
      return;
    // Slot 0 is printed as the new version and slot 1 as the change notes, so an empty array means
    // no message is sent.
    Object[] updates = LittleBlocks.updates;
    if (updates.length > 0) {
      p.sendMessage("§6[§eLittleBlocks§6] New update avaible:");
      p.sendMessage("§6New version: §e" + updates[0]);
      p.sendMessage("§6Your version: §e" + LittleBlocks.getInstance().getDescription().getVersion());
      p.sendMessage("§6What's new: §e" + updates[1]);
      p.sendMessage("§6Update now: §ehttp://updates.example");
    }
  }
}
