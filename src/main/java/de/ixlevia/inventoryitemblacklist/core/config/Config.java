/*
 * Keeps named settings read from a sectioned text file, each with its category, and writes them
 * back grouped by category. The constructor loads every entry; registerValue lays a default under
 * any loaded value and marks the name used; clearUnusedValues keeps only marked names; syncConfig
 * rewrites the whole file from what is left, so every setting must be registered before clearing.
 */
package de.ixlevia.inventoryitemblacklist.core.config;

import de.ixlevia.inventoryitemblacklist.core.properties.PropertiesSection;
import de.ixlevia.inventoryitemblacklist.core.properties.PropertiesSerializer;
import de.ixlevia.inventoryitemblacklist.core.properties.PropertiesSet;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Settings stored with PropertiesSerializer, one section per category. Values read from the file
 * are kept until clearUnusedValues, so syncConfig does not lose them.
 */
public class Config {

	private final String path;
	/**
	 * Insertion order, file entries first and then newly registered names, is the order syncConfig
	 * writes them in.
	 */
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, String> categories = new HashMap<String, String>();
	private final Set<String> registered = new HashSet<String>();

	public Config(String path) {
		this.path = path;
		PropertiesSet set = PropertiesSerializer.getProperties(path);
		if (set != null) {
			for (PropertiesSection section : set.getProperties()) {
				for (Map.Entry<String, String> e : section.getEntries().entrySet()) {
					values.put(e.getKey(), e.getValue());
					categories.put(e.getKey(), section.getType());
				}
			}
		}
	}

	public void registerValue(String name, Object defaultValue, String category) {
		Object value = values.get(name);
		// A loaded value wins over the default; the default fills in only a name the file lacked.
		if (value == null) {
			value = defaultValue;
		} else if (defaultValue instanceof Boolean) {
			// The file holds text; a Boolean setting must stay a Boolean for its readers.
			value = Boolean.valueOf(value.toString().trim());
		}
		// Loaded values of types other than Boolean stay Strings, so "7" stays text even with an
		// Integer default.
		values.put(name, value);
		categories.put(name, category);
		registered.add(name);
	}

	public void clearUnusedValues() {
		values.keySet().retainAll(registered);
	}

	public void syncConfig() throws IOException {
		PropertiesSet set = new PropertiesSet("config");
		for (Map.Entry<String, Object> e : values.entrySet()) {
			String category = categories.get(e.getKey());
			// Sections are created on first use, so they follow the order of their first values.
			if (set.getPropertiesOfType(category).isEmpty()) {
				set.addProperties(new PropertiesSection(category));
			}
			set.getPropertiesOfType(category).get(0).addEntry(e.getKey(), String.valueOf(e.getValue()));
		}
		PropertiesSerializer.writeProperties(set, path);
	}

	@SuppressWarnings("unchecked")
	public <T> T getOrDefault(String name, T defaultValue) {
		Object value = values.get(name);
		return value == null ? defaultValue : (T) value;
	}

}
