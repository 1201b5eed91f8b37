package de.ixlevia.inventoryitemblacklist.core.utils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InventoryUtils {

	/**
	 * Empties every slot of the player's inventory container that holds the item.
	 */
	public static void destroyPlayerInventoryItemsOfType(Item item, EntityPlayer player) {
		// Items compare by identity, and every matching slot is emptied, not only the first.
		for (Slot s : player.field_71069_bz.field_75151_b) {
			if (s.func_75211_c().func_77973_b() == item) {
				s.func_75215_d(ItemStack.field_190927_a);
			}
		}
	}

}
