// Stand-in.
package net.minecraftforge.fml;

import java.lang.invoke.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.event.config.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class ModLoader
{
    private final Path configDir;
    private final IEventBus bus = new IEventBus();
    private final List<ModConfig> configs = new ArrayList<>();
    /**
     * Not part of FML: what each tab's contents event accepted, in the order load posts the tabs.
     */
    public final Map<ResourceKey, List<Item>> tabs = new LinkedHashMap<>();

    public ModLoader(Path configDir)
    {
        this.configDir = configDir;
    }

    @SuppressWarnings("unchecked")
    public void load() throws Exception
    {
        URI modsToml = ModLoader.class.getResource("/META-INF/mods.toml").toURI();
        String modId = new TomlParser().parse(modsToml.toURL()).<List<Config>>get("mods").get(0).get("modId");
        ModLoadingContext.current = new ModLoadingContext(modId, configs);
        // The mod's classes lie beside META-INF.
        Path root = Path.of(modsToml).getParent().getParent();
        Class<?> modClass = null;
        try (Stream<Path> files = Files.walk(root).filter(file -> file.toString().endsWith(".class")))
        {
            for (Path file : (Iterable<Path>)files::iterator)
            {
                Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, ModLoader.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
                    modClass = type;
                // Every subscriber method goes on this one bus, whatever bus its annotation names.
                for (Method method : type.isAnnotationPresent(Mod.EventBusSubscriber.class) ? type.getDeclaredMethods() : new Method[0])
                {
                    // Handlers may be package-private, as in Forge.
                    method.setAccessible(true);
                    if (method.isAnnotationPresent(SubscribeEvent.class))
                        bus.addListener((Class<Object>)method.getParameterTypes()[0], MethodHandleProxies.asInterfaceInstance(Consumer.class, MethodHandles.lookup().unreflect(method)));
                }
            }
        }
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(bus));
        // Each fills its registry, blocks first.
        bus.post(ForgeRegistries.BLOCKS);
        bus.post(ForgeRegistries.ITEMS);
        loadConfigs(ModConfigEvent.Loading::new);
        bus.post(new FMLCommonSetupEvent());
        for (ResourceKey tab : List.of(CreativeModeTabs.f_256968_, CreativeModeTabs.f_256776_, new ResourceKey(new ResourceLocation("mysticalagriculture", "tab"))))
            bus.post(new BuildCreativeModeTabContentsEvent(tab, tabs.computeIfAbsent(tab, key -> new ArrayList<>())));
    }

    public void reloadConfigs() throws Exception
    {
        loadConfigs(ModConfigEvent.Reloading::new);
    }

    /**
     * No file watcher runs here, so a changed file is read only when reloadConfigs is called.
     */
    private void loadConfigs(Function<ModConfig, ModConfigEvent> event) throws Exception
    {
        Files.createDirectories(configDir);
        for (ModConfig config : configs)
        {
            try (CommentedFileConfig file = CommentedFileConfig.of(configDir.resolve(config.fileName())))
            {
                file.load();
                if (config.getSpec().correct(file))
                    file.save();
            }
            bus.post(event.apply(config));
        }
    }
}
