// Stand-in.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public record BuildCreativeModeTabContentsEvent(ResourceKey getTabKey, List<Item> accepted)
{
    public void accept(Supplier<? extends Item> item)
    {
        accepted.add(item.get());
    }
}
