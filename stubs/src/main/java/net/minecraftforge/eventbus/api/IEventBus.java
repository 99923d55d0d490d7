// Stand-in.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;

import net.jodah.typetools.*;

public class IEventBus
{
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener)
    {
        addListener((Class<T>)TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), listener);
    }

    public <T> void addListener(Class<T> type, Consumer<T> listener)
    {
        listeners.add(event ->
        {
            if (type.isInstance(event))
                listener.accept(type.cast(event));
        });
    }

    /**
     * Every listener runs in the order it was added, with no priorities or cancelling.
     */
    public void post(Object event)
    {
        listeners.forEach(listener -> listener.accept(event));
    }
}
