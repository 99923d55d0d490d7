/*
 * Declares four common config entries on one ForgeConfigSpec and mirrors their values into public
 * static fields that the rest of the mod reads. Each entry must be defined on BUILDER before SPEC
 * is built, which is why SPEC comes after them. Forge load and reload events on the mod bus copy
 * the current values for this spec into the fields through one shared method.
 */
package com.selrodor.prosperityaddon;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = ProsperityAddon.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue RIGHT_CLICK_HARVEST = BUILDER
            .comment("Allow harvesting mature Prosperity Shard Crops by right-clicking.")
            .define("rightClickHarvest", true);

    private static final ForgeConfigSpec.BooleanValue SECONDARY_SEED_DROP = BUILDER
            .comment("Allow Mystical Agriculture Essence Farmlands to grant a 10%-20% chance for a secondary seed drop.")
            .define("secondarySeedDrop", true);

    /**
     * The spec keeps this value between 0.0 and 1.0; the crop's drop code compares it against a
     * random roll, so 0.0 turns the bonus off.
     */
    private static final ForgeConfigSpec.DoubleValue FERTILIZED_ESSENCE_CHANCE = BUILDER
            .comment("Chance for manually harvested mature Prosperity Shard Crops to drop Mystical Agriculture Fertilized Essence.")
            .defineInRange("fertilizedEssenceChance", 0.05d, 0.0d, 1.0d);

    private static final ForgeConfigSpec.DoubleValue GROWTH_SPEED_MULTIPLIER = BUILDER
            .comment("Multiplier applied to Prosperity Shard Crop growth speed (1.0 = standard crop speed).")
            .defineInRange("growthSpeedMultiplier", 1.0d, 0.1d, 10.0d);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These defaults match the spec's, so code that reads the fields before the first load event
     * sees the same values.
     */
    public static boolean rightClickHarvest = true;
    public static boolean secondarySeedDrop = true;
    public static double fertilizedEssenceChance = 0.05d;
    public static double growthSpeedMultiplier = 1.0d;

    private static void bakeConfig()
    {
        rightClickHarvest = RIGHT_CLICK_HARVEST.get();
        secondarySeedDrop = SECONDARY_SEED_DROP.get();
        fertilizedEssenceChance = FERTILIZED_ESSENCE_CHANCE.get();
        growthSpeedMultiplier = GROWTH_SPEED_MULTIPLIER.get();
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent.Loading event)
    {
        // Both handlers receive events for every config of this mod; the identity check on the
        // spec ignores any that aren't this one.
        if (event.getConfig().getSpec() == SPEC)
            bakeConfig();
    }

    @SubscribeEvent
    static void onReload(final ModConfigEvent.Reloading event)
    {
        if (event.getConfig().getSpec() == SPEC)
            bakeConfig();
    }
}
