// Stand-in for Minecraft's client. No client runs here, so it never has an integrated server.
package net.minecraft.client;

public class Minecraft {

	/**
	 * A new object per call; Minecraft keeps a single client.
	 */
	public static Minecraft func_71410_x() {
		return new Minecraft();
	}

	public boolean func_71356_B() {
		return false;
	}

}
