// Stand-in for Minecraft's ICommandSender.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.TextComponentString;

public interface ICommandSender {

	/**
	 * Takes any ITextComponent in Minecraft, not just TextComponentString.
	 */
	void func_145747_a(TextComponentString text);

	Entity func_174793_f();

}
