// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public abstract class BlockBehaviour
{
    public static class Properties
    {
        /**
         * Copies nothing here, and the setters below change nothing.
         */
        public static Properties m_60926_(Block block)
        {
            return new Properties();
        }

        public Properties m_60910_()
        {
            return this;
        }

        public Properties m_60955_()
        {
            return this;
        }
    }
}
