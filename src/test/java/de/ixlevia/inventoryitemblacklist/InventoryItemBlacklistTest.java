/*
 * Runs the mod end to end: each server call starts MinecraftServer.main with the mod's class,
 * feeds it the given lines as console input and returns all that was printed. "P: text" is chat
 * from player P, "op P" and "give P id" set up players, other lines are console commands, and one
 * tick follows each line. Files in MOD_HOME outlast a server call, so a second call acts as a
 * restart, and are deleted before each test.
 */
package de.ixlevia.inventoryitemblacklist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ixlevia.inventoryitemblacklist.core.utils.ItemUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Runs the mod in the stand-in server on console lines, each run a start of the server in the same
 * folder.
 */
class InventoryItemBlacklistTest {

	static final String USAGE = "[Server] §cCorrect usage: /invblacklist <add | remove | addfromhand> <item name>\n";

	@BeforeEach
	void emptyModHome() {
		// mkdirs comes first so listFiles has a folder to list on the very first run.
		InventoryItemBlacklist.MOD_HOME.mkdirs();
		for (File f : InventoryItemBlacklist.MOD_HOME.listFiles()) {
			f.delete();
		}
	}

	static String server(String... lines) throws Throwable {
		// Input ends after the last line, which ends main's read loop and so the run.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		return printed(() -> MinecraftServer.main(new String[] {InventoryItemBlacklist.class.getName()}));
	}

	static String printed(Executable run) throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Autoflush and UTF-8 keep the § colour codes intact; finally restores System.out even
		// when the run throws.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			run.execute();
		} finally {
			System.setOut(out);
		}
		return b.toString("UTF-8");
	}

	static String file(String name) throws IOException {
		return new String(Files.readAllBytes(new File(InventoryItemBlacklist.MOD_HOME, name).toPath()), StandardCharsets.UTF_8);
	}

	static void write(String name, String text) throws IOException {
		Files.write(new File(InventoryItemBlacklist.MOD_HOME, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void firstStartWritesDefaultsAndRegistersTheCommand() throws Throwable {
		// The leading slash is stripped before lookup; with no arguments the command prints its
		// usage, and the files below were written during start-up.
		assertEquals(USAGE, server("/invblacklist"));
		assertEquals("config\n[general]\nenable_commands=true\ndelete_item_text=§6The picked up §c%item% §6was removed from your inventory, because it's disabled.\n", file("config.txt"));
		assertEquals("blacklist\n[global_blacklist]\n", file("blacklist.db"));
	}

	@Test
	void editedSettingsAreReadAtTheNextStart() throws Throwable {
		// old=1 is not among the settings the mod registers, so the rewrite below drops it;
		// enable_commands=false leaves the command unknown.
		write("config.txt", "config\n[general]\nenable_commands=false\ndelete_item_text=Gone: %item%\nold=1\n");
		write("blacklist.db", "blacklist\n[global_blacklist]\nminecraft:stone=name\n");
		// The given stone lands in P's first slot and the tick after that line removes it,
		// printing delete_item_text with %item% replaced by the display name.
		assertEquals("[P] Gone: Stone\n[Server] Unknown command: invblacklist\n", server("give P minecraft:stone", "invblacklist"));
		assertEquals("config\n[general]\nenable_commands=false\ndelete_item_text=Gone: %item%\n", file("config.txt"));
	}

	@Test
	void addListsAnItemThatStaysListedAfterARestart() throws Throwable {
		assertEquals("[Server] §aItem added to blacklist!\n[Server] §cItem already blacklisted!\n[Server] §cItem not found!\n",
				server("invblacklist ADD minecraft:stone", "invblacklist add stone", "invblacklist add nothing"));
		assertEquals("blacklist\n[global_blacklist]\nminecraft:stone=name\n", file("blacklist.db"));
		assertEquals("[Server] §cItem already blacklisted!\n", server("invblacklist add minecraft:stone"));
	}

	@Test
	void removeUnlistsAnItem() throws Throwable {
		assertEquals("[Server] §aItem added to blacklist!\n[Server] §aItem removed from blacklist!\n[Server] §cItem is not blacklisted!\n[Server] §cItem not found!\n",
				server("invblacklist add dirt", "invblacklist Remove dirt", "invblacklist remove dirt", "invblacklist remove nothing"));
		assertEquals("blacklist\n[global_blacklist]\n", file("blacklist.db"));
	}

	@Test
	void addFromHandNeedsAPlayerHoldingAnItem() throws Throwable {
		// P is op and so has level 4; the empty main hand is refused, the given TNT is then added
		// and removed on the next tick, and the console has no entity.
		String out = server("op P", "P: /invblacklist addfromhand", "give P minecraft:tnt", "P: /invblacklist addfromhand", "invblacklist addfromhand");
		assertTrue(out.startsWith("[P] §cNo item in main hand!\n[P] §aItem added to blacklist!\n[P] §6The picked up §cTNT"), out);
		assertTrue(out.endsWith("[Server] §cSender needs to be a player!\n"), out);
	}

	@Test
	void aMissingActionOrItemGivesTheUsage() throws Throwable {
		// "list" is no action, and add or remove without an item name also give the usage.
		assertEquals(USAGE + USAGE + USAGE + USAGE, server("invblacklist", "invblacklist list", "invblacklist add", "invblacklist remove"));
	}

	@Test
	void tabCompletesActionsListedIdsAndRegistryIds() throws Throwable {
		// A trailing tab completes the last word: "remove \t" splits into an empty last word,
		// which matches every listed id, and "minecraft:d" filters registry ids in registry order.
		assertEquals("[Server] §aItem added to blacklist!\n[Server] add, addfromhand\n[Server] minecraft:dirt\n[Server] minecraft:dirt, minecraft:diamond, minecraft:diamond_sword\n",
				server("invblacklist add dirt", "invblacklist a\t", "invblacklist remove \t", "invblacklist add minecraft:d\t"));
	}

	@Test
	void theCommandIsRefusedBelowOpLevelThree() throws Throwable {
		// P is not op, so level 0 is refused before the command runs and the list stays empty.
		assertEquals("[P] You do not have permission to use this command\n", server("P: /invblacklist add minecraft:dirt"));
		assertEquals("blacklist\n[global_blacklist]\n", file("blacklist.db"));
	}

	@Test
	void aPlayerTickEmptiesEverySlotOfAListedItemAndTellsOncePerTwoSeconds() throws Throwable {
		// EVENT_BUS is static, so listeners registered during this run still receive the posts
		// below.
		server("invblacklist add stone");
		EntityPlayer p = new EntityPlayer("P");
		List<Slot> slots = p.field_71069_bz.field_75151_b;
		ItemStack stone = new ItemStack(ItemUtils.getItemForKey("stone"));
		slots.get(0).func_75215_d(stone);
		slots.get(20).func_75215_d(stone);
		// Slot 9, refilled between the ticks, is emptied by the second tick with no second
		// message, since both ticks fall within two seconds.
		String out = printed(() -> {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(p));
			slots.get(9).func_75215_d(stone);
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(p));
		});
		assertEquals("[P] §6The picked up §cStone §6was removed from your inventory, because it's disabled.\n", out);
		for (Slot s : slots) {
			assertSame(ItemStack.field_190927_a, s.func_75211_c());
		}
	}

	@Test
	void anUnreadableBlacklistListsNothing() throws Throwable {
		// An empty file makes PropertiesSerializer.getProperties return null, so nothing reads as
		// listed and adding fails with the error message.
		write("blacklist.db", "");
		assertEquals("[Server] §cItem is not blacklisted!\n[Server] §aThere was an error while trying to add the item to the blacklist!\n",
				server("invblacklist remove stone", "invblacklist add stone"));
	}

}
