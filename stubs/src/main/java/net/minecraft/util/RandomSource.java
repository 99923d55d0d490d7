// Stand-in.
package net.minecraft.util;

import java.util.*;

public class RandomSource extends Random
{
    public RandomSource(long seed)
    {
        super(seed);
    }

    public int m_188503_(int bound)
    {
        return nextInt(bound);
    }

    public double m_188500_()
    {
        return nextDouble();
    }
}
