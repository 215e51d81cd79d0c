/*
 * Handles /littlemode. With no argument it toggles normal little mode, and with "+" it toggles
 * little mode plus, each behind its own permission. Enabling one mode drops the player from the
 * other, so these toggles leave a player in at most one mode. Feedback texts come from the config,
 * with & turned into § color codes.
 */
package eu.ixvivia.LittleBlocksRecoded.littlemode;

import eu.ixvivia.LittleBlocksRecoded.LittleBlocks;
import eu.ixvivia.LittleBlocksRecoded.objects.LittleMode;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class ToggleLittleMode implements CommandExecutor{

    public LittleBlocks plugin = LittleBlocks.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if (cmd.getName().equalsIgnoreCase("littlemode")){
            if(sender instanceof Player){
                final Player p = (Player)sender;
                final LittleMode lm = new LittleMode(p);
                // Two or more arguments, for example "/littlemode + x", get only the usage line.
                if (args.length > 1){
                    sender.sendMessage("§cUsage: /littlemode [+]");
                } else if (args.length == 0){
                    if (sender.hasPermission("littleblocks.littlemode.normal")){
                        if(lm.isInLittleMode()){
                            lm.removeFromLittleMode();
                            // replaceAll treats "&" as a regex, but it has no special meaning
                            // there, so every ampersand becomes §.
                            p.sendMessage(plugin.getConfig().getString("messages.littlemode.disable").replaceAll("&", "§"));
                        } else {
                            lm.addToLittleMode();
                            p.sendMessage(plugin.getConfig().getString("messages.littlemode.enable").replaceAll("&", "§"));
                            // The other mode is cleared only when enabling. Disabling leaves it
                            // untouched.
                            if(lm.isInLittleModePlus())
                                lm.removeFromLittleModePlus();
                        }
                    } else sender.sendMessage("§cInsufficient permissions!");
                } else if (args.length == 1 && args[0].equals("+")){
                    if(sender.hasPermission("littleblocks.littlemode.plus")){
                        if(lm.isInLittleModePlus()){
                            lm.removeFromLittleModePlus();
                            p.sendMessage(plugin.getConfig().getString("messages.littlemodeplus.disable").replaceAll("&", "§"));
                        } else {
                            lm.addToLittleModePlus();
                            p.sendMessage(plugin.getConfig().getString("messages.littlemodeplus.enable").replaceAll("&", "§"));
                            if(lm.isInLittleMode())
                                lm.removeFromLittleMode();
                        }
                    } else sender.sendMessage("§cInsufficient permissions!");
                } else {
                    // Reached with a single argument other than "+", such as "/littlemode on".
                    sender.sendMessage("§cUsage: /littlemode [+]");
                }
            } else sender.sendMessage("§cYou must be a player!");
            // True is returned even after usage or permission errors, so Bukkit does not print the
            // command's own usage text.
            return true;
        }
        // Any other command name is not handled here.
        return false;
    }
}
