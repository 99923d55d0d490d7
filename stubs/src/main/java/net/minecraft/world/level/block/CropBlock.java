// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;

public abstract class CropBlock extends Block implements IPlantable
{
    protected CropBlock(Properties properties)
    {
        super(properties);
    }

    protected abstract ItemLike m_6404_();

    protected abstract boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos);

    // It stands where it may be placed on the block below.
    public boolean canSurvive(Level level, BlockPos pos)
    {
        // Unlike the game's crop, light is not checked, and only the block below decides.
        return m_6266_(level.m_8055_(pos.m_7495_()), level, pos.m_7495_());
    }

    public int m_7419_()
    {
        return 7;
    }

    public int m_52305_(BlockState state)
    {
        return state.value();
    }

    public BlockState m_52289_(int age)
    {
        return new BlockState(this, age);
    }

    public boolean m_52307_(BlockState state)
    {
        return m_52305_(state) >= m_7419_();
    }
}
