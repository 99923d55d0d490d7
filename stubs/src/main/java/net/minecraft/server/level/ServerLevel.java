// Stand-in.
package net.minecraft.server.level;

import net.minecraft.util.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level
{
    public ServerLevel(RandomSource random)
    {
        super(false, random);
    }
}
