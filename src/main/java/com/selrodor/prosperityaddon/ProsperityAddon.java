/*
 * Registers a crop block, its seed item and an essence item, and wires up config, composting and
 * creative-tab placement. It also defines the crop's own growth, harvest and drop rules. The crop
 * grows on a random roll whose odds improve with the soil in the 3x3 area beneath it, scaled by
 * Config.growthSpeedMultiplier. Right-clicking a crop that passes m_52307_ gathers its drops,
 * keeps one seed back and resets the crop to age 0. Drop generation tops up a seed and an essence,
 * then may add an extra seed based on the soil and a mysticalagriculture:fertilized_essence item,
 * with both rolls controlled by Config.
 */
package com.selrodor.prosperityaddon;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

@Mod(ProsperityAddon.MODID)
public class ProsperityAddon
{
    public static final String MODID = "prosperityaddon";
    private static final ResourceLocation FERTILIZED_ESSENCE_ID = new ResourceLocation("mysticalagriculture", "fertilized_essence");
    /**
     * Blocks in this tag count as farmland both for planting and for the growth bonus.
     */
    private static final TagKey<Block> VILLAGER_FARMLANDS_TAG = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "villager_farmlands"));
    /**
     * Full registry ids, compared as strings against the soil's id; these soils give a 20%
     * secondary seed chance instead of 10%.
     */
    private static final Set<String> HIGH_TIER_ESSENCE_FARMLANDS = Set.of(
            "mysticalagriculture:supremium_farmland",
            "mysticalagriculture:awakened_supremium_farmland",
            "mysticalagradditions:insanium_farmland"
    );

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final RegistryObject<Block> PROSPERITY_SHARD_CROP = BLOCKS.register("prosperity_shard_crop",
            () -> new ProsperityCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_).m_60910_().m_60955_()));

    public static final RegistryObject<Item> PROSPERITY_SHARD_ESSENCE = ITEMS.register("prosperity_shard_essence",
            () -> new Item(new Item.Properties()));

    /**
     * The supplier reads the crop block lazily; Forge fills the block registry before the item
     * registry, so the block exists when this runs.
     */
    public static final RegistryObject<Item> PROSPERITY_SHARD_SEED = ITEMS.register("prosperity_shard_seed",
            () -> new SelroDorItem(PROSPERITY_SHARD_CROP.get(), new Item.Properties()));

    public ProsperityAddon(FMLJavaModLoadingContext context)
    {
        IEventBus modEventBus = context.getModEventBus();

        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        // Registering SPEC here is what makes Config's load and reload handlers receive events for
        // it.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // enqueueWork moves the map write onto the main thread, because common setup listeners can
        // run in parallel with those of other mods.
        event.enqueueWork(() -> {
            ComposterBlock.f_51914_.put(PROSPERITY_SHARD_SEED.get(), 0.30f);
        });
    }

    private void addCreative(final BuildCreativeModeTabContentsEvent event)
    {
        if (event.getTabKey() == CreativeModeTabs.f_256968_)
        {
            event.accept(PROSPERITY_SHARD_ESSENCE);
            event.accept(PROSPERITY_SHARD_SEED);
        }
        else if (event.getTabKey() == CreativeModeTabs.f_256776_)
        {
            event.accept(PROSPERITY_SHARD_SEED);
        }
        else if ("mysticalagriculture".equals(event.getTabKey().m_135782_().m_135827_()))
        {
            event.accept(PROSPERITY_SHARD_ESSENCE);
            event.accept(PROSPERITY_SHARD_SEED);
        }
    }

    public static class ProsperityCropBlock extends CropBlock
    {
        public ProsperityCropBlock(Properties properties)
        {
            super(properties);
        }

        @Override
        protected ItemLike m_6404_()
        {
            return PROSPERITY_SHARD_SEED.get();
        }

        @Override
        protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos)
        {
            return state.m_60734_() instanceof FarmBlock || isModdedFarmland(state);
        }

        /**
         * Replaces the default random-tick growth: after the early exits, a single roll decides
         * growth, and each tick adds at most one age stage.
         */
        @Override
        public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
        {
            // Returns before anything else when the area around pos isn't loaded, because the soil
            // scan reads the 3x3 area below.
            if (!level.isAreaLoaded(pos, 1))
                return;

            if (level.m_45524_(pos, 0) < 9)
                return;

            int age = this.m_52305_(state);
            if (age >= this.m_7419_())
                return;

            float growthSpeed = getProsperityGrowthSpeed(state, level, pos) * (float)Config.growthSpeedMultiplier;
            if (growthSpeed <= 0.0f)
                return;

            // Example: if the centre and all eight neighbours are essence farmland, speed = 1 + 4
            // + 8 x 1 = 13; with multiplier 1.0, 25 / 13 truncates to 1, plus 1 gives a 1-in-2
            // roll. With no valid soil, speed is 1 and the roll is 1 in 26. Math.max keeps the
            // bound at least 1.
            int rollBound = Math.max(1, (int)(25.0f / growthSpeed) + 1);
            boolean shouldGrow = random.m_188503_(rollBound) == 0;
            // Forge's pre-growth hook returns the roll result unless an event listener forces
            // growth or blocks it.
            if (!ForgeHooks.onCropsGrowPre(level, pos, state, shouldGrow))
                return;

            // Flag 2 sends the change to clients without triggering neighbour block updates.
            level.m_7731_(pos, this.m_52289_(age + 1), 2);
            ForgeHooks.onCropsGrowPost(level, pos, state);
        }

        // Sums soil bonuses over the 3x3 area under the crop; neighbouring soil counts a quarter.
        protected static float getProsperityGrowthSpeed(BlockState cropState, BlockGetter level, BlockPos cropPos)
        {
            float speed = 1.0f;
            BlockPos baseSoilPos = cropPos.m_7495_();

            for (int dx = -1; dx <= 1; ++dx)
            {
                for (int dz = -1; dz <= 1; ++dz)
                {
                    BlockPos soilPos = baseSoilPos.m_7918_(dx, 0, dz);
                    BlockState soilState = level.m_8055_(soilPos);

                    // Because && binds tighter than ||, soil counts if it can sustain this plant,
                    // or is a FarmBlock, or matches isModdedFarmland.
                    boolean validSoil = cropState.m_60734_() instanceof IPlantable plantable
                            && soilState.canSustainPlant(level, soilPos, Direction.UP, plantable)
                            || soilState.m_60734_() instanceof FarmBlock
                            || isModdedFarmland(soilState);

                    float soilBonus = 0.0f;
                    if (validSoil)
                    {
                        // Essence farmland is checked before fertility so that it always gets the
                        // top bonus of 4; fertile soil gets 3, other valid soil gets 1, and
                        // invalid soil gets 0.
                        if (isEssenceFarmland(soilState))
                            soilBonus = 4.0f;
                        else if (soilState.isFertile(level, soilPos))
                            soilBonus = 3.0f;
                        else
                            soilBonus = 1.0f;
                    }

                    // Only the block directly under the crop keeps its full bonus; each neighbour
                    // adds a quarter, so nine plain valid soils give 1 + 1 + 8 x 0.25 = 4.
                    if (dx != 0 || dz != 0)
                        soilBonus /= 4.0f;

                    speed += soilBonus;
                }
            }

            return speed;
        }

        /**
         * Returns PASS, which lets the held item's own use run, for farming utility items, when
         * the feature is off, or when the block at pos is not a ProsperityCropBlock passing
         * m_52307_.
         */
        @Override
        public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult)
        {
            ItemStack heldStack = player.m_21120_(hand);
            if (!heldStack.m_41619_() && isFarmingUtilityItem(heldStack))
                return InteractionResult.PASS;

            if (!Config.rightClickHarvest)
                return InteractionResult.PASS;

            // Reads the live state at pos instead of relying on the state that was passed in.
            BlockState currentState = level.m_8055_(pos);
            if (!(currentState.m_60734_() instanceof ProsperityCropBlock) || !this.m_52307_(currentState))
                return InteractionResult.PASS;

            // The client side only reports SUCCESS; drops and the reset happen on the server.
            if (level.f_46443_)
                return InteractionResult.SUCCESS;

            if (level instanceof ServerLevel serverLevel)
            {
                List<ItemStack> drops = Block.m_49874_(currentState, serverLevel, pos, null, player, player.m_21205_());

                for (ItemStack drop : drops)
                {
                    // Exactly one seed is removed, from the first seed stack found; a stack left
                    // empty is skipped when drops spawn below.
                    if (drop.m_150930_(PROSPERITY_SHARD_SEED.get()))
                    {
                        drop.m_41774_(1);
                        break;
                    }
                }

                // The drop list was built from currentState before this reset, so resetting the
                // block doesn't change what drops.
                BlockState resetState = this.m_52289_(0);
                level.m_7731_(pos, resetState, 2);
                level.m_220407_(GameEvent.f_157792_, pos, GameEvent.Context.m_223719_(player, resetState));

                for (ItemStack drop : drops)
                {
                    if (!drop.m_41619_())
                        Block.m_49840_(level, pos, drop);
                }

                level.m_5594_(null, pos, SoundEvents.f_11839_, SoundSource.BLOCKS, 1.0f, 1.0f);
            }

            return InteractionResult.CONSUME;
        }

        /**
         * Runs for every loot computation on this block. The super list is copied into an
         * ArrayList so entries can be appended; a state failing m_52307_ gets that list unchanged.
         */
        @Override
        public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
        {
            List<ItemStack> drops = new ArrayList<>(super.m_49635_(state, builder));
            if (!this.m_52307_(state))
                return drops;

            boolean exploded = builder.m_287159_(LootContextParams.f_81464_) != null;

            // When the builder carries LootContextParams.f_81464_, the seed and essence top-up is
            // skipped, but the bonus rolls below still run.
            if (!exploded)
            {
                boolean hasEssence = false;
                boolean hasSeed = false;

                for (ItemStack stack : drops)
                {
                    if (stack.m_150930_(PROSPERITY_SHARD_ESSENCE.get()))
                        hasEssence = true;
                    else if (stack.m_150930_(PROSPERITY_SHARD_SEED.get()))
                        hasSeed = true;
                }

                // Each item is added only if the loot table gave none of it, so a table that
                // already drops them isn't doubled.
                if (!hasSeed)
                    drops.add(new ItemStack(PROSPERITY_SHARD_SEED.get()));

                if (!hasEssence)
                    drops.add(new ItemStack(PROSPERITY_SHARD_ESSENCE.get()));
            }

            RandomSource random = builder.m_287258_().f_46441_;

            if (Config.secondarySeedDrop)
            {
                // Without an origin the soil can't be located, so no secondary seed is rolled; the
                // soil is the block below the origin's block position.
                Vec3 origin = builder.m_287159_(LootContextParams.f_81460_);
                if (origin != null)
                {
                    BlockState soilState = builder.m_287258_().m_8055_(BlockPos.m_274446_(origin).m_7495_());
                    double secondarySeedChance = getSecondarySeedChance(soilState);
                    if (secondarySeedChance > 0.0 && random.m_188500_() < secondarySeedChance)
                        drops.add(new ItemStack(PROSPERITY_SHARD_SEED.get()));
                }
            }

            Entity harvester = builder.m_287159_(LootContextParams.f_81455_);
            // Example: with a chance of 0.05, a real player gets the item on about one harvest in
            // 20. A FakePlayer, a non-player or a world without the item gets none, and the random
            // draw happens only after every other check passes.
            if (Config.fertilizedEssenceChance > 0.0
                    && harvester instanceof Player
                    && !(harvester instanceof FakePlayer)
                    && ForgeRegistries.ITEMS.containsKey(FERTILIZED_ESSENCE_ID)
                    && random.m_188500_() < Config.fertilizedEssenceChance)
            {
                Item fertilizedEssence = ForgeRegistries.ITEMS.getValue(FERTILIZED_ESSENCE_ID);
                if (fertilizedEssence != null)
                    drops.add(new ItemStack(fertilizedEssence));
            }

            return drops;
        }

        /**
         * Matches the villager-farmlands tag, or any block id whose path ends in _farmland or
         * contains phytosoil or goosoil, in any namespace; unregistered blocks fail.
         */
        private static boolean isModdedFarmland(BlockState state)
        {
            if (state.m_204336_(VILLAGER_FARMLANDS_TAG))
                return true;

            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
            if (id == null)
                return false;

            String path = id.m_135815_();
            return path.endsWith("_farmland") || path.contains("phytosoil") || path.contains("goosoil");
        }

        /**
         * True only for ids whose path ends in _farmland in the mysticalagriculture or
         * mysticalagradditions namespace.
         */
        private static boolean isEssenceFarmland(BlockState state)
        {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
            if (id == null)
                return false;

            String namespace = id.m_135827_();
            return ("mysticalagriculture".equals(namespace) || "mysticalagradditions".equals(namespace))
                    && id.m_135815_().endsWith("_farmland");
        }

        /**
         * The set is checked first and gives 0.20; other essence farmland gives 0.10; anything
         * else returns 0.0, which the caller treats as no roll.
         */
        private static double getSecondarySeedChance(BlockState soilState)
        {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(soilState.m_60734_());
            if (id == null)
                return 0.0;

            if (HIGH_TIER_ESSENCE_FARMLANDS.contains(id.toString()))
                return 0.20;

            if (isEssenceFarmland(soilState))
                return 0.10;

            return 0.0;
        }

        /**
         * Matches Items.f_42499_, or any item whose id path contains watering_can, scythe, sickle
         * or fertilizer or equals fertilized_essence; such items skip right-click harvest.
         */
        private static boolean isFarmingUtilityItem(ItemStack stack)
        {
            if (stack.m_150930_(Items.f_42499_))
                return true;

            ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            if (id == null)
                return false;

            String path = id.m_135815_();
            return path.contains("watering_can")
                    || path.contains("scythe")
                    || path.contains("sickle")
                    || path.contains("fertilizer")
                    || path.equals("fertilized_essence");
        }
    }

    /**
     * Seed item that places the crop block; its tooltip adds the translated line
     * tooltip.prosperityaddon.tier in gray, with the argument 5 in red.
     */
    public static class SelroDorItem extends ItemNameBlockItem
    {
        public SelroDorItem(Block block, Properties properties)
        {
            super(block, properties);
        }

        @Override
        public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag tooltipFlag)
        {
            super.m_7373_(stack, level, tooltipComponents, tooltipFlag);
            tooltipComponents.add(Component.m_237110_("tooltip.prosperityaddon.tier", Component.m_237113_("5").m_130940_(ChatFormatting.RED)).m_130940_(ChatFormatting.GRAY));
        }
    }
}
