// Stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public record DeferredRegister<T>(ForgeRegistry<T> registry, String modId, List<Runnable> entries)
{
    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modId)
    {
        return new DeferredRegister<>(registry, modId, new ArrayList<>());
    }

    /**
     * Duplicate names are not rejected here, unlike Forge, which throws.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier)
    {
        RegistryObject<I> entry = new RegistryObject<>();
        entries.add(() -> registry.put(new ResourceLocation(modId, name), entry.value = supplier.get()));
        return entry;
    }

    public void register(IEventBus bus)
    {
        bus.addListener(ForgeRegistry.class, posted ->
        {
            if (posted == registry)
                entries.forEach(Runnable::run);
        });
    }
}
