// Stand-in.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootParams
{
    public record Builder(ServerLevel m_287258_, Map<Object, Object> params)
    {
        public Builder(ServerLevel level)
        {
            this(level, new HashMap<>());
        }

        public <T> Builder withParameter(LootContextParams.Param<T> param, T value)
        {
            params.put(param, value);
            return this;
        }

        /**
         * An absent parameter gives null here, whereas the game's builder throws.
         */
        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParams.Param<T> param)
        {
            return (T)params.get(param);
        }
    }
}
