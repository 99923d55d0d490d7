// Stand-in.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;

public class Level implements BlockGetter
{
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    public int light = 15;
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide, RandomSource random)
    {
        f_46443_ = clientSide;
        f_46441_ = random;
    }

    @Override
    public BlockState m_8055_(BlockPos pos)
    {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void m_7731_(BlockPos pos, BlockState state, int flags)
    {
        blocks.put(pos, state);
    }

    /**
     * One light value covers the whole level here, where the game takes the brighter of sky and
     * block light. isAreaLoaded below is always true.
     */
    public int m_45524_(BlockPos pos, int darkening)
    {
        return light - darkening;
    }

    public boolean isAreaLoaded(BlockPos pos, int range)
    {
        return true;
    }

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context)
    {
    }

    public void m_5594_(Player player, BlockPos pos, Object sound, SoundSource source, float volume, float pitch)
    {
    }
}
