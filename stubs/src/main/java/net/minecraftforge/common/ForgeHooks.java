// Stand-in; no other mod here vetoes growth.
package net.minecraftforge.common;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class ForgeHooks
{
    public static boolean onCropsGrowPre(Level level, BlockPos pos, BlockState state, boolean roll)
    {
        return roll;
    }

    /**
     * Forge posts an event here, and this does nothing.
     */
    public static void onCropsGrowPost(Level level, BlockPos pos, BlockState state)
    {
    }
}
