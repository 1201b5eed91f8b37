// Stand-in for Minecraft's Item, with a registry of a few vanilla items.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Item {

	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();

	static {
		field_150901_e.func_82595_a(new ResourceLocation("air"), new ItemAir());
		// Registers only these seven and air, unlike Minecraft's full item registry.
		for (String name : new String[] {"Stone", "Dirt", "Cobblestone", "TNT", "Bedrock", "Diamond", "Diamond Sword"}) {
			field_150901_e.func_82595_a(new ResourceLocation(name.toLowerCase().replace(' ', '_')), new Item(name));
		}
	}

	final String name;

	public Item(String name) {
		this.name = name;
	}

}
