/*
 * Holds one section of a properties file: its type and its key/value entries, written out in
 * insertion order.
 */
package de.ixlevia.inventoryitemblacklist.core.properties;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A typed section of entries, kept in the order they were added.
 */
public class PropertiesSection {

	private final String type;
	private final Map<String, String> entries = new LinkedHashMap<String, String>();

	public PropertiesSection(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void addEntry(String key, String value) {
		// A repeated key replaces its value but keeps its first place.
		entries.put(key, value);
	}

	public boolean hasEntry(String key) {
		return entries.containsKey(key);
	}

	public void removeEntry(String key) {
		entries.remove(key);
	}

	public Map<String, String> getEntries() {
		return entries;
	}

}
