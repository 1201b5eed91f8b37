// Stand-in for Minecraft's EntityPlayer: 36 inventory slots, the first one in the main hand.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;

public class EntityPlayer extends Entity implements ICommandSender {

	public final Container field_71069_bz = new Container();
	private final String name;

	public EntityPlayer(String name) {
		this.name = name;
		for (int i = 0; i < 36; i++) {
			field_71069_bz.field_75151_b.add(new Slot());
		}
	}

	/**
	 * Always slot 0 here; Minecraft returns the selected hotbar slot.
	 */
	public ItemStack func_184614_ca() {
		return field_71069_bz.field_75151_b.get(0).func_75211_c();
	}

	public void func_145747_a(TextComponentString text) {
		System.out.println("[" + name + "] " + text.func_150265_g());
	}

	public Entity func_174793_f() {
		return this;
	}

}
