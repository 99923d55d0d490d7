// Stand-in.
package net.minecraft.core;

import net.minecraft.world.phys.*;

public record BlockPos(int x, int y, int z)
{
    public BlockPos m_7495_()
    {
        return m_7918_(0, -1, 0);
    }

    public BlockPos m_7918_(int dx, int dy, int dz)
    {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public static BlockPos m_274446_(Vec3 vec)
    {
        return new BlockPos((int)Math.floor(vec.x()), (int)Math.floor(vec.y()), (int)Math.floor(vec.z()));
    }
}
