// Stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class CreativeModeTabs
{
    public static final ResourceKey f_256968_ = new ResourceKey(new ResourceLocation("minecraft", "ingredients"));
    public static final ResourceKey f_256776_ = new ResourceKey(new ResourceLocation("minecraft", "natural_blocks"));
}
