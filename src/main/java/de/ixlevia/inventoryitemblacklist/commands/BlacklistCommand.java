/*
 * Server command that lets a sender add items to the blacklist by registry key or from their main
 * hand, or remove them by key, and offers tab completion for those actions. Each action checks the
 * current state first, so adding a listed item or removing an unlisted one only reports that and
 * never calls the handler's add or remove. Success and failure messages follow the boolean results
 * from BlacklistHandler. Any exception is caught and printed rather than passed to the caller.
 */
package de.ixlevia.inventoryitemblacklist.commands;

import de.ixlevia.inventoryitemblacklist.BlacklistHandler;
import de.ixlevia.inventoryitemblacklist.core.utils.ItemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAir;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class BlacklistCommand extends CommandBase {

	@Override
	public String func_71517_b() {
		// The same word appears in every usage message sent below.
		return "invblacklist";
	}

	@Override
	public int func_82362_a() {
		return 3;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		try {
			if (args.length >= 1) {
				String action = args[0];
				// add and remove need an item name as the second argument; addfromhand needs none
				// and ignores any extra words.
				if ((action.equalsIgnoreCase("add") || action.equalsIgnoreCase("remove")) && (args.length < 2)) {
					sender.func_145747_a(new TextComponentString("§cCorrect usage: /invblacklist <add | remove | addfromhand> <item name>"));
					return;
				}
				if (action.equalsIgnoreCase("add")) {
					String name = args[1];
					// A key that resolves to no item gets "Item not found!" and the blacklist is
					// left unchanged.
					Item i = ItemUtils.getItemForKey(name);
					
					if (i != null) {
						if (!BlacklistHandler.isGlobalBlacklisted(i)) {
							if (BlacklistHandler.addToGlobalBlacklist(i)) {
								sender.func_145747_a(new TextComponentString("§aItem added to blacklist!"));
							} else {
								// This is reached when no section is loaded, the item has no name,
								// or the file write fails.
								sender.func_145747_a(new TextComponentString("§aThere was an error while trying to add the item to the blacklist!"));
							}
						} else {
							sender.func_145747_a(new TextComponentString("§cItem already blacklisted!"));
						}
					} else {
						sender.func_145747_a(new TextComponentString("§cItem not found!"));
					}
				} else if (action.equalsIgnoreCase("remove")) {
					String name = args[1];
					Item i = ItemUtils.getItemForKey(name);
					
					if (i != null) {
						if (BlacklistHandler.isGlobalBlacklisted(i)) {
							if (BlacklistHandler.removeFromGlobalBlacklist(i)) {
								sender.func_145747_a(new TextComponentString("§aItem removed from blacklist!"));
							} else {
								sender.func_145747_a(new TextComponentString("§aThere was an error while trying to remove the item from the blacklist!"));
							}
						} else {
							sender.func_145747_a(new TextComponentString("§cItem is not blacklisted!"));
						}
					} else {
						sender.func_145747_a(new TextComponentString("§cItem not found!"));
					}
				} else if (action.equalsIgnoreCase("addfromhand")) {
					// Senders with no entity, and entities that are not players, get the same
					// refusal.
					Entity senderEntity = sender.func_174793_f();
					if (senderEntity != null) {
						if (senderEntity instanceof EntityPlayer) {
							ItemStack mainHandStack = ((EntityPlayer) senderEntity).func_184614_ca();
							// A null stack, a null item and air all count as an empty hand and get
							// the same message.
							if (mainHandStack != null) {
								Item i = mainHandStack.func_77973_b();
								if (i != null) {
									if (!(i instanceof ItemAir)) {
										if (!BlacklistHandler.isGlobalBlacklisted(i)) {
											if (BlacklistHandler.addToGlobalBlacklist(i)) {
												sender.func_145747_a(new TextComponentString("§aItem added to blacklist!"));
											} else {
												sender.func_145747_a(new TextComponentString("§aThere was an error while trying to add the item to the blacklist!"));
											}
										} else {
											sender.func_145747_a(new TextComponentString("§cItem already blacklisted!"));
										}
									} else {
										sender.func_145747_a(new TextComponentString("§cNo item in main hand!"));
									}
								} else {
									sender.func_145747_a(new TextComponentString("§cNo item in main hand!"));
								}
							} else {
								sender.func_145747_a(new TextComponentString("§cNo item in main hand!"));
							}
						} else {
							sender.func_145747_a(new TextComponentString("§cSender needs to be a player!"));
						}
					} else {
						sender.func_145747_a(new TextComponentString("§cSender needs to be a player!"));
					}
				} else {
					sender.func_145747_a(new TextComponentString("§cCorrect usage: /invblacklist <add | remove | addfromhand> <item name>"));
				}
			} else {
				sender.func_145747_a(new TextComponentString("§cCorrect usage: /invblacklist <add | remove | addfromhand> <item name>"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
		// The first word completes to the three actions.
		if (args.length == 1) {
			List<String> l = new ArrayList<String>();
			l.add("add");
			l.add("remove");
			l.add("addfromhand");
			return func_175762_a(args, l);
		} else if (args.length >= 2) {
			// For remove, only names already on the list are offered; for add, the keys from
			// Item.field_150901_e are offered.
			if (args[0].equalsIgnoreCase("remove")) {
				return func_175762_a(args, BlacklistHandler.getGlobalBlacklist());
			} else if (args[0].equalsIgnoreCase("add")) {
				return func_175762_a(args, Item.field_150901_e.func_148742_b());
			}
		}
		// Other actions and an empty argument array get no suggestions.
		return Collections.emptyList();
	}

}
