// Stand-in for Minecraft's ItemStack.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class ItemStack {

	public static final ItemStack field_190927_a = new ItemStack(Item.field_150901_e.func_82594_a(new ResourceLocation("air")));

	private final Item item;

	/**
	 * Keeps no stack count, unlike Minecraft.
	 */
	public ItemStack(Item item) {
		this.item = item;
	}

	public Item func_77973_b() {
		return item;
	}

	public String func_82833_r() {
		return item.name;
	}

}
