/*
 * Holds an ordered list of sections under a type name; getProperties hands out that live list.
 */
package de.ixlevia.inventoryitemblacklist.core.properties;

import java.util.ArrayList;
import java.util.List;

/**
 * A typed set of sections, as PropertiesSerializer reads and writes it.
 */
public class PropertiesSet {

	private final String type;
	private final List<PropertiesSection> properties = new ArrayList<PropertiesSection>();

	public PropertiesSet(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public List<PropertiesSection> getProperties() {
		return properties;
	}

	public void addProperties(PropertiesSection section) {
		properties.add(section);
	}

	/**
	 * Returns a new list in set order; adding to it leaves the set unchanged, though its sections
	 * are the same objects.
	 */
	public List<PropertiesSection> getPropertiesOfType(String type) {
		List<PropertiesSection> l = new ArrayList<PropertiesSection>();
		for (PropertiesSection section : properties) {
			if (section.getType().equals(type)) {
				l.add(section);
			}
		}
		return l;
	}

}
