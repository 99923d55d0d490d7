// Stand-in.
package net.minecraftforge.common.util;

import net.minecraft.world.entity.player.*;

public class FakePlayer extends Player
{
}
