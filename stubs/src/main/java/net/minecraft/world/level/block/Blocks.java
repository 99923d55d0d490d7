// Stand-in.
package net.minecraft.world.level.block;

public class Blocks
{
    public static final Block AIR = new Block(null);
    public static final Block DIRT = new Block(null);
    public static final Block FARMLAND = new FarmBlock(null);
    public static final Block f_50092_ = new Block(null);
}
