package net.minecraft.item;

// Stand-in for Minecraft's ItemAir, the item of an empty stack.
public class ItemAir extends Item {

	public ItemAir() {
		super("Air");
	}

}
