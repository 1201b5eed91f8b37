/*
 * Removes blacklisted items from player inventories on every player tick and tells the player, at
 * most once per item within two seconds. Each notice sent is recorded in a shared list. Player
 * ticks read and append to that list, and world ticks prune entries older than two seconds by
 * swapping in a fresh list.
 */
package de.ixlevia.inventoryitemblacklist;

import de.ixlevia.inventoryitemblacklist.core.utils.InventoryUtils;
import de.ixlevia.inventoryitemblacklist.core.utils.ItemUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class EventHandler {
	
	// In singleplayer, player ticks run on the client thread and world ticks on the server thread,
	// so both tick handlers lock this handler before touching the list.
	protected List<ItemRemoveMessage> removeMessages = new ArrayList<ItemRemoveMessage>();
	
	@SubscribeEvent
	public synchronized void onTick(TickEvent.WorldTickEvent e) {
		try {
			deleteOldMessages();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@SubscribeEvent
	public synchronized void onPlayerTick(TickEvent.PlayerTickEvent e) {
		try {
			if (InventoryItemBlacklist.shouldHandleItems()) {

				// All slots are scanned before anything is destroyed, so the inventory does not
				// change mid-scan; an item held in two slots is queued twice.
				List<Item> destroyQueue = new ArrayList<Item>();

				for (Slot s : e.player.field_71069_bz.field_75151_b) {
					if (BlacklistHandler.isGlobalBlacklisted(s.func_75211_c().func_77973_b())) {
						destroyQueue.add(s.func_75211_c().func_77973_b());
					}
				}

				for (Item i : destroyQueue) {
					InventoryUtils.destroyPlayerInventoryItemsOfType(i, e.player);

					// On the second pass for a duplicate item, this finds the notice just recorded
					// and sends nothing more.
					if (!messageSentRecentlyFor(e.player, i)) {
						String localizedItemName = new ItemStack(i).func_82833_r();
						// Every %item% in the configured text becomes the item's display name; if
						// the key is missing, the placeholder text is used instead.
						String msg = InventoryItemBlacklist.config.getOrDefault("delete_item_text", "<missing item removed text>").replace("%item%", localizedItemName);
						e.player.func_145747_a(new TextComponentString(msg));
						ItemRemoveMessage m = new ItemRemoveMessage();
						m.sent = System.currentTimeMillis();
						m.playerUUID = e.player.func_110124_au().toString();
						m.itemName = ItemUtils.getItemName(i);
						m.msg = msg;
						removeMessages.add(m);
					}
				}
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	protected boolean messageSentRecentlyFor(EntityPlayer player, Item item) {
		long now = System.currentTimeMillis();
		for (ItemRemoveMessage m : this.removeMessages) {
			if (m.playerUUID.equals(player.func_110124_au().toString()) && m.itemName.equals(ItemUtils.getItemName(item))) {
				// A notice counts as recent for 2000 ms: one sent at 1000 blocks repeats while now
				// is below 3000.
				if ((m.sent + 2000) > now) {
					return true;
				}
			}
		}
		return false;
	}
	
	protected void deleteOldMessages() {
		List<ItemRemoveMessage> l = new ArrayList<>();
		
		long now = System.currentTimeMillis();
		for (ItemRemoveMessage m : this.removeMessages) {
			// Uses the same window as messageSentRecentlyFor, so pruning never drops a notice that
			// still blocks a repeat.
			if ((m.sent + 2000) > now) {
				l.add(m);
			}
		}
		
		this.removeMessages = l;
	}
	
	public static class ItemRemoveMessage {
		public long sent;
		public String msg;
		public String playerUUID;
		public String itemName;
	}

}
