// Stand-in.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.fml.config.*;

public interface ModConfigEvent
{
    ModConfig getConfig();

    record Loading(ModConfig getConfig) implements ModConfigEvent
    {
    }

    record Reloading(ModConfig getConfig) implements ModConfigEvent
    {
    }
}
