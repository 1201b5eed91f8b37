/*
 * Sets up the mod when Forge constructs it: loads the config and the blacklist from the config
 * folder, registers the tick handler, and records whether it runs on a client or a dedicated
 * server. Commands are registered on server start if the config allows them. The side is found
 * once, by probing for a client-only class, and then cached.
 */
package de.ixlevia.inventoryitemblacklist;

import de.ixlevia.inventoryitemblacklist.commands.BlacklistCommand;
import de.ixlevia.inventoryitemblacklist.core.config.Config;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = "inventoryitemblacklist",
	 version = InventoryItemBlacklist.VERSION,
	 acceptedMinecraftVersions = "[1.12,1.12.2]",
	 dependencies = "required:forge@[14.23.5.2855,]")
public class InventoryItemBlacklist {

	public static final File MOD_HOME = new File("config/itemblocker/");
	public static final Logger LOGGER = LogManager.getLogger();
	public static final String VERSION = "1.0.2";

    private static String side = null;

	public static Config config;
	
	public InventoryItemBlacklist() {
		try {
			// The folder must exist before the config file and the blacklist file are created in
			// it.
			MOD_HOME.mkdirs();
			updateConfig();
			
			BlacklistHandler.init();

			MinecraftForge.EVENT_BUS.register(new EventHandler());

			// Called for its side effect: it fills side, which the log line reads.
			isServerSide();
			LOGGER.info("[INVENTORY BLACKLIST] LOADED ON SIDE: " + side);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Mod.EventHandler
	public void onRegisterCommands(FMLServerStartingEvent e) {
		if (config.getOrDefault("enable_commands", true)) {
			e.registerServerCommand(new BlacklistCommand());
		}
	}
	
	public static boolean shouldHandleItems() {
		// A dedicated server always handles items; a client defers to its own check.
		if (!isServerSide()) {
			return Minecraft.func_71410_x().func_71356_B();
		}
		return true;
	}

    public static boolean isServerSide() {
        // Only the first call probes; later calls read the cached side.
        if (side != null) {
            if (side.equals("SERVER")) {
                return true;
            }
            return false;
        }

        // Client-only class; if it can't be loaded, this is a dedicated server
        try {
            Class.forName("net.minecraft.client.gui.GuiScreen");
            side = "CLIENT";
            return false;
        } catch (Exception e) {
        }

        side = "SERVER";
        return true;
    }
	
	public static void updateConfig() {
		try {
			config = new Config(MOD_HOME.getPath() + "/config.txt");
			
			config.registerValue("enable_commands", true, "general");
			config.registerValue("delete_item_text", "§6The picked up §c%item% §6was removed from your inventory, because it's disabled.", "general");
			
			config.clearUnusedValues();
			config.syncConfig();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
