package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's Container.
public class Container {

	public final List<Slot> field_75151_b = new ArrayList<Slot>();

}
