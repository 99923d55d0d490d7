// Stand-in.
package net.minecraft.world.level.block;

import java.io.*;
import java.util.*;

import com.google.gson.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;

public class Block extends BlockBehaviour
{
    // Set by the game or another mod.
    public final Set<TagKey<Block>> tags = new HashSet<>();

    public Block(Properties properties)
    {
    }

    public BlockState defaultBlockState()
    {
        return new BlockState(this, 0);
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        return InteractionResult.PASS;
    }

    // One stack for each item entry of the block's loot table.
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder)
    {
        // Unlike the game, conditions, functions, rolls and the builder are all ignored, so each
        // entry yields exactly one item.
        List<ItemStack> drops = new ArrayList<>();
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        InputStream table = Block.class.getResourceAsStream("/data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json");
        for (JsonElement pool : JsonParser.parseReader(new InputStreamReader(table)).getAsJsonObject().getAsJsonArray("pools"))
        {
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                drops.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString()))));
        }
        return drops;
    }

    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, Object blockEntity, Entity entity, ItemStack tool)
    {
        return state.m_60734_().m_49635_(state, new LootParams.Builder(level)
                .withParameter(LootContextParams.f_81460_, new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5))
                .withParameter(LootContextParams.f_81455_, entity));
    }

    /**
     * Adds the stack to the level's drops list instead of spawning an item entity.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack)
    {
        level.drops.add(stack);
    }
}
