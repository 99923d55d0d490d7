// Stand-in; night-config's spec checks the values.
package net.minecraftforge.common;

import java.util.*;

import com.electronwill.nightconfig.core.*;

public class ForgeConfigSpec
{
    final ConfigSpec spec = new ConfigSpec();
    final Map<String, String> comments = new HashMap<>();
    private Config values;

    // True when a bad or missing value was set back to its default.
    public boolean correct(CommentedConfig config)
    {
        values = config;
        // The game's correct returns this count, but here it returns only whether the count is
        // above zero.
        boolean corrected = spec.correct(config) > 0;
        comments.forEach(config::setComment);
        return corrected;
    }

    // The spec fills as it is built.
    public static class Builder extends ForgeConfigSpec
    {
        private String comment;

        public Builder comment(String comment)
        {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue)
        {
            spec.define(name, defaultValue);
            return add(new BooleanValue(), name);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max)
        {
            spec.defineInRange(name, defaultValue, min, max);
            return add(new DoubleValue(), name);
        }

        public ForgeConfigSpec build()
        {
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value, String name)
        {
            value.spec = this;
            value.name = name;
            comments.put(name, comment);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T>
    {
        ForgeConfigSpec spec;
        String name;

        /**
         * Read anew from the last corrected config on each call, whereas the game caches the value
         * until a reload.
         */
        public T get()
        {
            return spec.values.get(name);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean>
    {
    }

    public static class DoubleValue extends ConfigValue<Double>
    {
    }
}
