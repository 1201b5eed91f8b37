// Stand-in for Minecraft's ItemAir, the item of an empty stack.
package net.minecraft.item;

public class ItemAir extends Item {

	public ItemAir() {
		super("Air");
	}

}
