// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.*;

/**
 * One int serves every property: age on crops, moisture on farmland.
 */
public record BlockState(Block m_60734_, int value)
{
    public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, IPlantable plant)
    {
        return m_60734_ instanceof FarmBlock;
    }

    public boolean isFertile(BlockGetter level, BlockPos pos)
    {
        return m_60734_ instanceof FarmBlock && value > 0;
    }

    public boolean m_204336_(TagKey<Block> tag)
    {
        return m_60734_.tags.contains(tag);
    }
}
