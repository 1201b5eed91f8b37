// Stand-in for Forge's TickEvent.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;

public class TickEvent {

	public static class WorldTickEvent extends TickEvent {
	}

	public static class PlayerTickEvent extends TickEvent {

		public final EntityPlayer player;

		/**
		 * No phase or side, unlike Forge.
		 */
		public PlayerTickEvent(EntityPlayer player) {
			this.player = player;
		}

	}

}
