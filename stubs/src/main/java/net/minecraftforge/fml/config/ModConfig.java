// Stand-in.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.*;

public record ModConfig(ForgeConfigSpec getSpec, String fileName)
{
    /**
     * Forge also has CLIENT and SERVER.
     */
    public enum Type
    {
        COMMON
    }
}
