/*
 * Keeps the item blacklist as a properties set loaded from a file in the mod's config folder, and
 * answers add, remove and lookup requests against its "global_blacklist" section. init must run
 * first: it creates the folder and the file if they are absent, seeding an empty global section,
 * then loads the file into the shared static set. Each change is made in memory, written to the
 * file at once, and undone in memory if that write fails. Every public method catches its own
 * exceptions and reports failure as false, null or an empty list.
 */
package de.ixlevia.inventoryitemblacklist;

import de.ixlevia.inventoryitemblacklist.core.properties.PropertiesSection;
import de.ixlevia.inventoryitemblacklist.core.properties.PropertiesSerializer;
import de.ixlevia.inventoryitemblacklist.core.properties.PropertiesSet;
import de.ixlevia.inventoryitemblacklist.core.utils.ItemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class BlacklistHandler {

	private static final File BLACKLIST_FILE = new File("config/itemblocker/blacklist.db");
	/**
	 * Null until a load succeeds; until then every lookup answers as if no section exists.
	 */
	private static PropertiesSet blacklist;

	public static void init() {
		readBlacklistFromFile();
	}

	protected static void readBlacklistFromFile() {
		try {
			if (!InventoryItemBlacklist.MOD_HOME.isDirectory()) {
				InventoryItemBlacklist.MOD_HOME.mkdirs();
			}
			
			// A new file gets an empty global section, so getGlobalBlacklistSection finds one
			// after the load below.
			if (!BLACKLIST_FILE.isFile()) {
				BLACKLIST_FILE.createNewFile();
				
				PropertiesSet set = new PropertiesSet("blacklist");
				PropertiesSection sec = new PropertiesSection("global_blacklist");
				set.addProperties(sec);
				PropertiesSerializer.writeProperties(set, BLACKLIST_FILE.getPath());
			}
			
			blacklist = PropertiesSerializer.getProperties(BLACKLIST_FILE.getPath());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected static boolean writeBlacklistToFile() {
		try {
			// With nothing loaded there is nothing to write, and this still counts as success.
			if (blacklist != null) {
				PropertiesSerializer.writeProperties(blacklist, BLACKLIST_FILE.getPath());
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public static PropertiesSection getGlobalBlacklistSection() {
		try {
			if (blacklist == null) {
				return null;
			}

			// Only the first section of this type is used; any others in the file are ignored.
			List<PropertiesSection> props = blacklist.getPropertiesOfType("global_blacklist");
			if (props.isEmpty()) {
				return null;
			}

			return props.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static List<String> getGlobalBlacklist() {
		List<String> l = new ArrayList<String>();
		
		try {
			PropertiesSection bl = getGlobalBlacklistSection();
			if (bl != null) {
				// Item names are the entry keys; the value stored with each one is just the marker
				// "name".
				l.addAll(bl.getEntries().keySet());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return l;
	}
	
	public static boolean addToGlobalBlacklist(Item item) {
		try {
			PropertiesSection bl = getGlobalBlacklistSection();
			if (bl == null) {
				return false;
			}

			String itemName = ItemUtils.getItemName(item);
			if (itemName == null) {
				return false;
			}

			bl.addEntry(itemName, "name");
			if (writeBlacklistToFile()) {
				return true;
			}
			// A failed write is undone in memory too, so the add can be tried again.
			bl.removeEntry(itemName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static boolean removeFromGlobalBlacklist(Item item) {
		try {
			PropertiesSection bl = getGlobalBlacklistSection();
			if (bl == null) {
				return false;
			}

			String itemName = ItemUtils.getItemName(item);
			if (itemName == null) {
				return false;
			}

			// Removing an item that is not listed returns false without writing the file.
			if (bl.hasEntry(itemName)) {
				bl.removeEntry(itemName);
				if (writeBlacklistToFile()) {
					return true;
				}
				// Puts the entry back so memory matches the file after a failed write.
				bl.addEntry(itemName, "name");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	public static boolean isGlobalBlacklisted(Item item) {
		try {
			if (item == null) {
				return false;
			}

			PropertiesSection bl = getGlobalBlacklistSection();
			if (bl == null) {
				return false;
			}

			String itemName = ItemUtils.getItemName(item);
			if (itemName == null) {
				return false;
			}

			return bl.hasEntry(itemName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
