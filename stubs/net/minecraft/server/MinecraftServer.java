// Stand-in for Minecraft's dedicated server with Forge: loads the mod named in args[0], then runs
// console lines (see README) and ticks once after each. The console is the sender "Server".
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MinecraftServer implements ICommandSender {

	public final Map<String, CommandBase> commands = new HashMap<String, CommandBase>();
	private final Map<String, EntityPlayer> players = new LinkedHashMap<String, EntityPlayer>();
	private final Set<String> ops = new HashSet<String>();

	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		Object mod = Class.forName(args[0]).newInstance();
		for (Method m : mod.getClass().getMethods()) {
			if (m.isAnnotationPresent(Mod.EventHandler.class)) {
				m.invoke(mod, new FMLServerStartingEvent(server));
			}
		}

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.handle(line);
			// Forge posts tick events for a start and an end phase every tick; here one of each
			// kind follows every line.
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent());
			for (EntityPlayer p : server.players.values()) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(p));
			}
		}
	}

	private EntityPlayer player(String name) {
		// A player joins the first time a line names it.
		return players.computeIfAbsent(name, EntityPlayer::new);
	}

	private void handle(String line) throws Exception {
		String[] w = line.split(" ");
		Matcher chat = Pattern.compile("(\\S+): (.*)").matcher(line);
		if (w[0].equals("op") && w.length == 2) {
			player(w[1]);
			ops.add(w[1]);
		} else if (w[0].equals("give") && w.length == 3) {
			Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(w[2]));
			for (Slot s : player(w[1]).field_71069_bz.field_75151_b) {
				if (item != null && s.func_75211_c() == ItemStack.field_190927_a) {
					s.func_75215_d(new ItemStack(item));
					return;
				}
			}
			func_145747_a(new TextComponentString("Could not give " + w[2]));
		} else if (chat.matches()) {
			// Ops get level 4 and others 0, unlike Minecraft's configurable op level.
			command(player(chat.group(1)), ops.contains(chat.group(1)) ? 4 : 0, chat.group(2));
		} else if (!line.isEmpty()) {
			command(this, 4, line);
		}
	}

	private void command(ICommandSender sender, int level, String line) throws Exception {
		// A line ending with Tab asks for the completions of its last word instead of running.
		String[] words = line.replaceFirst("^/", "").replace("\t", "").split(" ", -1);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		CommandBase c = commands.get(words[0]);
		if (c == null) {
			sender.func_145747_a(new TextComponentString("Unknown command: " + words[0]));
		} else if (level < c.func_82362_a()) {
			sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
		} else if (line.endsWith("\t")) {
			sender.func_145747_a(new TextComponentString(String.join(", ", c.func_184883_a(this, sender, args, null))));
		} else {
			c.func_184881_a(this, sender, args);
		}
	}

	public void func_145747_a(TextComponentString text) {
		System.out.println("[Server] " + text.func_150265_g());
	}

	public Entity func_174793_f() {
		return null;
	}

}
