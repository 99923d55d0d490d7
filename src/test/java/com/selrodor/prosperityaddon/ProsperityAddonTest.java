/*
 * Checks the crop mod against the stubbed game. A ModLoader, run once for the class, loads the
 * mod, fills the registries, writes the config into a shared temporary folder and fills three
 * creative tabs. Tests build small levels with world(), whose random source returns a fixed roll
 * for every double, so chance-based growth and drops repeat exactly. Config is static and shared:
 * reloadConfig rereads the file before each test, so a test may change Config fields but must
 * leave the file at its defaults.
 */
package com.selrodor.prosperityaddon;

import static net.minecraft.world.InteractionResult.*;
import static com.selrodor.prosperityaddon.ProsperityAddon.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class ProsperityAddonTest
{
    /**
     * The crop sits at POS, and the soil layer is the row below it, at y 0.
     */
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    /**
     * Hits the soil under POS, so the seed's useOn plants one block up, at POS, and the crop's use
     * gets this same hit.
     */
    private static final BlockHitResult CLICK = new BlockHitResult(POS.m_7495_());
    /**
     * Static, so every test shares one folder and one config file for the whole class.
     */
    @TempDir
    private static Path configDir;
    private static ModLoader loader;
    /**
     * These registry lookups work only because JUnit runs the static load() before it creates any
     * test instance.
     */
    private final ProsperityCropBlock crop = (ProsperityCropBlock)PROSPERITY_SHARD_CROP.get();
    private final ItemNameBlockItem seed = (ItemNameBlockItem)PROSPERITY_SHARD_SEED.get();
    private final Item essence = PROSPERITY_SHARD_ESSENCE.get();
    private final Player player = new Player();

    @BeforeAll
    static void load() throws Exception
    {
        loader = new ModLoader(configDir);
        loader.load();
    }

    // Undoes a test's changes to Config.
    @BeforeEach
    void reloadConfig() throws Exception
    {
        // It posts a reload that rereads the file on disk, so Config takes the file's values,
        // which are the defaults when no test left an edit behind.
        loader.reloadConfigs();
    }

    @Test
    void loadRegistersAndFillsTabs()
    {
        // The loot table names the crop and the seed.
        assertEquals(new ResourceLocation(MODID, "prosperity_shard_essence"), ForgeRegistries.ITEMS.getKey(essence));
        // The seed is registered as compostable with chance 0.30.
        assertEquals(0.30f, ComposterBlock.f_51914_.get(seed));
        // The lists come in the order load posts the tabs: ingredients, natural blocks, then the
        // third tab. The LinkedHashMap keeps that order.
        assertEquals(List.of(List.of(essence, seed), List.of(seed), List.of(essence, seed)), List.copyOf(loader.tabs.values()));
    }

    @Test
    void configFileIsWrittenAndReloaded() throws Exception
    {
        Path file = configDir.resolve("prosperityaddon-common.toml");
        String defaults = Files.readString(file);
        assertTrue(defaults.contains("#Allow harvesting"));
        assertEquals(List.of(true, true, 0.05, 1.0), List.of(Config.rightClickHarvest, Config.secondarySeedDrop, Config.fertilizedEssenceChance, Config.growthSpeedMultiplier));
        // Both booleans become false and the 1.0 multiplier becomes 2.5, and the reload must pick
        // all three up.
        Files.writeString(file, defaults.replace("= true", "= false").replace("= 1.0", "= 2.5"));
        loader.reloadConfigs();
        assertEquals(List.of(false, 2.5), List.of(Config.rightClickHarvest, Config.growthSpeedMultiplier));
        // The spec rejects this lone value. Correction sets it back to 1.0, adds the missing keys
        // and saves, which also leaves the file at its defaults for later tests.
        Files.writeString(file, "growthSpeedMultiplier = 50");
        loader.reloadConfigs();
        assertEquals(1.0, Config.growthSpeedMultiplier);
        assertTrue(Files.readString(file).contains("growthSpeedMultiplier = 1.0"));
    }

    @Test
    void seedIsPlantedOnFarmlandOnly()
    {
        Block tagged = block("a:rich_soil");
        tagged.tags.add(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge:villager_farmlands")));
        // Farmland, the a:clay_farmland block and the tagged block take the seed, and dirt does
        // not.
        Map.of(FARMLAND, true, DIRT, false, block("a:clay_farmland"), true, tagged, true).forEach((soil, takes) ->
        {
            // Age -1 leaves POS empty, so the seed has a place to go.
            ServerLevel level = world(soil, -1, 0);
            player.mainHand = new ItemStack(seed, 1);
            seed.useOn(level, player, InteractionHand.MAIN_HAND, CLICK);
            // The one-seed stack is used up exactly when the seed was planted, and a planted seed
            // starts at age 0.
            assertEquals(takes, player.mainHand.m_41619_());
            assertEquals(takes ? crop.m_52289_(0) : AIR.defaultBlockState(), level.m_8055_(POS));
        });
    }

    @Test
    void cropGrowsInLightAtItsSoilsSpeed()
    {
        ServerLevel lit = world(FARMLAND, 0, 0);
        ServerLevel dark = world(FARMLAND, 0, 0);
        // Light is 8 with no darkening. The dark crop must stay at age 0 through all 500 ticks
        // while the lit one reaches 7.
        dark.light = 8;
        for (int tick = 0; tick < 500; ++tick)
            for (ServerLevel level : List.of(lit, dark))
                crop.m_213898_(level.m_8055_(POS), level, POS, level.f_46441_);
        assertEquals(List.of(crop.m_52289_(7), crop.m_52289_(0)), List.of(lit.m_8055_(POS), dark.m_8055_(POS)));

        // Makes the lit level's centre soil moist (value 7) while its eight neighbours stay dry.
        lit.m_7731_(CLICK.pos(), new BlockState(FARMLAND, 7), 3);
        // The speeds are 4 for the all-dry dark level, 13 for a ring of the inferium block, and 6
        // once the lit level's centre is moist.
        assertEquals(List.of(4f, 13f, 6f), List.of(dark, world(block("mysticalagriculture:inferium_farmland"), 0, 0), lit).stream()
                .map(level -> ProsperityCropBlock.getProsperityGrowthSpeed(crop.m_52289_(0), level, POS)).toList());
    }

    @Test
    void rightClickHarvestsAMatureCropOnTheServer()
    {
        // A roll of 0.99 brings up no bonus, so the harvest gives just the essence and the crop
        // goes back to age 0.
        ServerLevel level = world(FARMLAND, 7, 0.99);
        assertEquals(CONSUME, use(level));
        assertEquals(crop.m_52289_(0), level.m_8055_(POS));
        assertEquals(List.of(essence), items(level.drops));
        // This is a client-side level with no random source. Use must report SUCCESS and leave the
        // crop mature.
        Level client = new Level(true, null);
        client.m_7731_(POS, crop.m_52289_(7), 3);
        assertEquals(SUCCESS, use(client));
        assertEquals(crop.m_52289_(7), client.m_8055_(POS));

        assertEquals(PASS, use(world(FARMLAND, 6, 0)));
        // Holding Items.f_42499_, or an item registered as a:iron_sickle, also makes use pass on a
        // mature crop.
        for (Item tool : List.of(Items.f_42499_, item("a:iron_sickle")))
        {
            player.mainHand = new ItemStack(tool);
            assertEquals(PASS, use(world(FARMLAND, 7, 0)));
        }
        player.mainHand = ItemStack.EMPTY;
        Config.rightClickHarvest = false;
        assertEquals(PASS, use(world(FARMLAND, 7, 0)));
    }

    @Test
    void breakingAMatureCropDropsSeedEssenceAndBonuses()
    {
        Block supremium = block("mysticalagriculture:supremium_farmland");
        // On plain farmland with no breaker, even a roll of 0 gives just the seed and the essence.
        assertEquals(List.of(seed, essence), drops(FARMLAND, 0, null));
        // A builder that carries f_81464_ (4f) and none of the other parameters gives only the
        // seed.
        LootParams.Builder exploded = new LootParams.Builder(world(FARMLAND, 7, 0)).withParameter(LootContextParams.f_81464_, 4f);
        assertEquals(List.of(seed), items(crop.m_49635_(crop.m_52289_(7), exploded)));
        // A roll of 0.19 earns the supremium block a second seed but gives the inferium block
        // none.
        assertEquals(List.of(seed, essence, seed), drops(supremium, 0.19, null));
        assertEquals(List.of(seed, essence), drops(block("mysticalagriculture:inferium_farmland"), 0.19, null));
        Config.secondarySeedDrop = false;
        // With the option off, even a roll of 0 gives the supremium block no second seed.
        assertEquals(List.of(seed, essence), drops(supremium, 0, null));

        Item fertilized = item("mysticalagriculture:fertilized_essence");
        // A roll of 0.04 is below the default chance of 0.05, so a real player also gets
        // fertilized essence, and a FakePlayer does not.
        assertEquals(List.of(seed, essence, fertilized), drops(FARMLAND, 0.04, player));
        assertEquals(List.of(seed, essence), drops(FARMLAND, 0.04, new FakePlayer()));
    }

    @Test
    void seedTooltipShowsItsTier()
    {
        List<Component> tooltip = new ArrayList<>();
        // The nulls are enough because the seed's tooltip uses no stack, level or flag. The stub's
        // getString resolves the key from en_us.json.
        seed.m_7373_(null, null, tooltip, null);
        assertEquals(List.of("Tier: 5"), tooltip.stream().map(Component::getString).toList());
    }

    private static Block block(String id)
    {
        // Returns the block registered under the id, adding a new plain Block on first use, so
        // repeated calls and later tests share it, tags included.
        return ForgeRegistries.BLOCKS.computeIfAbsent(new ResourceLocation(id), key -> new Block(null));
    }

    private static Item item(String id)
    {
        return ForgeRegistries.ITEMS.computeIfAbsent(new ResourceLocation(id), key -> new Item(null));
    }

    // The crop (none below age 0) on 3x3 soil; random doubles are the roll.
    private ServerLevel world(Block soil, int age, double roll)
    {
        // Only doubles are fixed. Ints still follow the seed-0 sequence, so repeated runs match.
        ServerLevel level = new ServerLevel(new RandomSource(0)
        {
            @Override
            public double m_188500_()
            {
                return roll;
            }
        });
        // i / 3 - 1 and i % 3 - 1 give x and z offsets from -1 to 1 around the block below POS,
        // and i = 4 is the centre (0, 0, 0).
        for (int i = 0; i < 9; ++i)
            level.m_7731_(CLICK.pos().m_7918_(i / 3 - 1, 0, i % 3 - 1), soil.defaultBlockState(), 3);
        if (age >= 0)
            level.m_7731_(POS, crop.m_52289_(age), 3);
        return level;
    }

    private InteractionResult use(Level level)
    {
        return crop.m_6227_(level.m_8055_(POS), level, POS, player, InteractionHand.MAIN_HAND, CLICK);
    }

    private List<Item> drops(Block soil, double roll, Player breaker)
    {
        // Breaks a mature crop on a fresh level of the given soil, with the breaker as the entity
        // parameter and no tool.
        return items(Block.m_49874_(crop.m_52289_(7), world(soil, 7, roll), POS, null, breaker, ItemStack.EMPTY));
    }

    private static List<Item> items(List<ItemStack> stacks)
    {
        return stacks.stream().map(ItemStack::m_41720_).toList();
    }
}
