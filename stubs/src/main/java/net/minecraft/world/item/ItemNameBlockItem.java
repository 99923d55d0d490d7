// Stand-in.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public class ItemNameBlockItem extends Item
{
    private final Block block;

    public ItemNameBlockItem(Block block, Properties properties)
    {
        super(properties);
        this.block = block;
    }

    // Places the block on the one clicked where it can stand in air.
    public InteractionResult useOn(Level level, Player player, InteractionHand hand, BlockHitResult hit)
    {
        // Unlike BlockItem, it always places above the clicked block and returns SUCCESS on either
        // side.
        BlockPos pos = hit.pos().m_7918_(0, 1, 0);
        if (level.m_8055_(pos).m_60734_() != Blocks.AIR || block instanceof CropBlock crop && !crop.canSurvive(level, pos))
            return InteractionResult.PASS;
        level.m_7731_(pos, block.defaultBlockState(), 3);
        player.m_21120_(hand).m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
