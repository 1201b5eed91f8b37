// Stand-in for Minecraft's Container.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {

	public final List<Slot> field_75151_b = new ArrayList<Slot>();

}
