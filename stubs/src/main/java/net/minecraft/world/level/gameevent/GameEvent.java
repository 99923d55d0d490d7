// Stand-in.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public class GameEvent
{
    public static final GameEvent f_157792_ = new GameEvent();

    public record Context(Entity source, BlockState state)
    {
        public static Context m_223719_(Entity source, BlockState state)
        {
            return new Context(source, state);
        }
    }
}
