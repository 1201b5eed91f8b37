// Stand-in for Minecraft's CommandBase: what a server command overrides, and the completion filter.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase {

	public abstract String func_71517_b();

	public abstract int func_82362_a();

	public abstract String func_71518_a(ICommandSender sender);

	public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

	public abstract List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos);

	/**
	 * Only full strings are matched; Minecraft also tries ResourceLocation paths when none match.
	 */
	public static List<String> func_175762_a(String[] args, Collection<?> possibilities) {
		String last = args[args.length - 1];
		List<String> l = new ArrayList<String>();
		for (Object o : possibilities) {
			if (o.toString().regionMatches(true, 0, last, 0, last.length())) {
				l.add(o.toString());
			}
		}
		return l;
	}

}
