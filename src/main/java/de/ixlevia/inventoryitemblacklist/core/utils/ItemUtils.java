package de.ixlevia.inventoryitemblacklist.core.utils;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * Items are named by their id in the item registry, such as "minecraft:stone".
 */
public class ItemUtils {

	/**
	 * Null for an item the registry does not hold.
	 */
	public static String getItemName(Item item) {
		ResourceLocation key = Item.field_150901_e.func_177774_c(item);
		return key == null ? null : key.toString();
	}

	/**
	 * A key with no namespace means minecraft, so "stone" finds minecraft:stone.
	 */
	public static Item getItemForKey(String key) {
		return Item.field_150901_e.func_82594_a(new ResourceLocation(key));
	}

}
