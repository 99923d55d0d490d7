// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class Player extends Entity
{
    public ItemStack mainHand = ItemStack.EMPTY;

    /**
     * Ignores the hand, unlike the game, which returns that hand's stack.
     */
    public ItemStack m_21120_(InteractionHand hand)
    {
        return mainHand;
    }

    public ItemStack m_21205_()
    {
        return mainHand;
    }
}
