// Stand-in.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

/**
 * Plain map, never frozen, unlike Forge.
 */
public class ForgeRegistry<V> extends LinkedHashMap<ResourceLocation, V>
{
    public ResourceLocation getKey(V value)
    {
        return entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public V getValue(ResourceLocation key)
    {
        return get(key);
    }
}
