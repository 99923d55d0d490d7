// Stand-in.
package net.minecraftforge.fml;

import java.util.*;

import net.minecraftforge.common.*;
import net.minecraftforge.fml.config.*;

public record ModLoadingContext(String modId, List<ModConfig> configs)
{
    static ModLoadingContext current;

    /**
     * Returns a static field, unlike Forge's thread-local lookup.
     */
    public static ModLoadingContext get()
    {
        return current;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec)
    {
        configs.add(new ModConfig(spec, modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
