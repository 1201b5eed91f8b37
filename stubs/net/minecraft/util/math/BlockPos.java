package net.minecraft.util.math;

// Stand-in for Minecraft's BlockPos.
public class BlockPos {
}
