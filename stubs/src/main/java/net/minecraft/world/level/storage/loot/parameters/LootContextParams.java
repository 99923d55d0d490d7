// Stand-in.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class LootContextParams
{
    public static final Param<Entity> f_81455_ = new Param<>();
    public static final Param<Vec3> f_81460_ = new Param<>();
    public static final Param<Float> f_81464_ = new Param<>();

    public static class Param<T>
    {
    }
}
