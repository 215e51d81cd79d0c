/*
 * Handles /movelittleblock and /mlb for the player's most recently recorded armor stand block,
 * after checking permission, a player sender and an existing last block, in that order. With no
 * arguments it sends a menu of clickable chat lines, each rerunning /mlb with a fixed step. "here"
 * is handed to LittleBlock.teleport as a keyword. An axis or "rot" followed by a numeric value
 * passes the whole argument array to teleport.
 */
package eu.ixvivia.LittleBlocksRecoded;

import eu.ixvivia.LittleBlocksRecoded.objects.LittleBlock;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang.NumberUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class BlockMover implements CommandExecutor {
	
	/**
	 * Set at construction from the static instance, which onEnable assigns before creating this
	 * executor.
	 */
	public LittleBlocks plugin = LittleBlocks.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("movelittleblock") || cmd.getName().equalsIgnoreCase("mlb")) {
			if(sender.hasPermission("littleblocks.move")) {
				if(sender instanceof Player) {
					Player p = (Player) sender;
					LittleBlock lb = new LittleBlock(p);
					// Every branch below, the menu included, needs a recorded block; without one
					// only "No blocks saved." is sent.
					if(lb.hasLastBlock()) {
						ArmorStand as = lb.getLastBlock();
						if(args.length == 0) {
							TextComponent xPlus = new TextComponent("§9X+ ");
							TextComponent xMinus = new TextComponent("§9X- ");
							TextComponent yPlus = new TextComponent("§aY+ ");
							TextComponent yMinus = new TextComponent("§aY- ");
							TextComponent zPlus = new TextComponent("§cZ+ ");
							TextComponent zMinus = new TextComponent("§cZ-");
							TextComponent rotPlus = new TextComponent("§dRot+ ");
							TextComponent rotMinus = new TextComponent("§dRot-");
							TextComponent here = new TextComponent("§6Here");

							// Axis buttons send a step of 0.1 either way and rotation buttons a
							// step of 5; larger steps have to be typed as the value.
							xPlus.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mlb x 0.1"));
							xMinus.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mlb x -0.1"));
							yPlus.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mlb y 0.1"));
							yMinus.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mlb y -0.1"));
							zPlus.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mlb z 0.1"));
							zMinus.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mlb z -0.1"));
							rotPlus.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mlb rot 5"));
							rotMinus.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mlb rot -5"));
							here.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/mlb here"));

							p.sendMessage(" ");
							// Each component is sent as its own message, so every button gets its
							// own chat line, framed by the blank lines before and after.
							p.spigot().sendMessage(xPlus);
							p.spigot().sendMessage(xMinus);
							p.spigot().sendMessage(yPlus);
							p.spigot().sendMessage(yMinus);
							p.spigot().sendMessage(zPlus);
							p.spigot().sendMessage(zMinus);
							p.spigot().sendMessage(rotPlus);
							p.spigot().sendMessage(rotMinus);
							p.spigot().sendMessage(here);
							p.sendMessage(" ");
						} else if (args.length >= 1 && args[0].equalsIgnoreCase("here")) {
							lb.teleport("here");
						}else {
							if(args.length == 1 && (!args[0].equalsIgnoreCase("here"))) {
								sender.sendMessage("§cUsage: /mlb <x | y | z | rot | here> [value]");	
							} else {
								if(args[0].equalsIgnoreCase("x") || args[0].equalsIgnoreCase("y") || args[0].equalsIgnoreCase("z") || args[0].equalsIgnoreCase("rot")) {
									// commons-lang NumberUtils.isNumber accepts signed and decimal
									// values such as "-0.1"; only args[1] is checked, and any
									// arguments past it still reach teleport.
									if(NumberUtils.isNumber(args[1])) {
										lb.teleport(args);
										if(plugin.getConfig().getBoolean("messages.move.enabled")) {
											// The placeholders read the stand captured before the
											// move; y is truncated to int and raised by one, as in
											// the set message.
											sender.sendMessage(plugin.conf("move")
													.replaceAll("%block%", as.getHelmet().getType().name().toLowerCase().replaceAll("_", " "))
													.replaceAll("%x%", String.valueOf((int) as.getLocation().getX()))
													.replaceAll("%y%", String.valueOf((int) as.getLocation().getY() + 1))
													.replaceAll("%z%", String.valueOf((int) as.getLocation().getZ())));
										}
									} else {
										sender.sendMessage("§cPlease use a number");
									}
								} else {
									sender.sendMessage("§cUsage: /mlb <x | y | z | rot> <value>");
								}
							}
						}
					} else {
						sender.sendMessage("§cNo blocks saved.");
					}
				} else {
					sender.sendMessage("§cYou must be a player!");
				}
			} else {
				sender.sendMessage("§cInsufficient permissions!");
			}
			return true;
		}
		return false;
	}
}
