// Stand-in for Minecraft's ResourceLocation: "namespace:path", the namespace minecraft when left out.
package net.minecraft.util;

public class ResourceLocation {

	private final String id;

	public ResourceLocation(String id) {
		// Case is kept; Minecraft lowercases ids.
		this.id = id.contains(":") ? id : "minecraft:" + id;
	}

	public boolean equals(Object o) {
		return o instanceof ResourceLocation && id.equals(((ResourceLocation) o).id);
	}

	public int hashCode() {
		return id.hashCode();
	}

	public String toString() {
		return id;
	}

}
