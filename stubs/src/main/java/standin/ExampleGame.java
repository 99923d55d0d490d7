// Stand-in for the game: plays one crop's life.
package standin;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

public class ExampleGame
{
    public static void main(String[] args) throws Exception
    {
        ModLoader loader = new ModLoader(Path.of("config"));
        loader.load();
        System.out.println(ForgeRegistries.BLOCKS.keySet());
        loader.tabs.forEach((tab, items) -> System.out.println(tab.m_135782_() + " tab: " + items.stream().map(ForgeRegistries.ITEMS::getKey).toList()));
        ItemNameBlockItem seed = (ItemNameBlockItem)ForgeRegistries.ITEMS.get(new ResourceLocation("prosperityaddon:prosperity_shard_seed"));
        System.out.println("composter chance: " + ComposterBlock.f_51914_.get(seed));

        // An id names another mod's soil.
        Block soil = args.length > 0 ? ForgeRegistries.BLOCKS.computeIfAbsent(new ResourceLocation(args[0]), id -> new Block(null)) : Blocks.FARMLAND;
        ServerLevel level = new ServerLevel(new RandomSource(42));
        for (int i = 0; i < 9; ++i)
            level.m_7731_(new BlockPos(i / 3 - 1, 0, i % 3 - 1), soil.defaultBlockState(), 3);
        Player player = new Player();
        player.mainHand = new ItemStack(seed);
        BlockPos pos = new BlockPos(0, 1, 0);
        BlockHitResult click = new BlockHitResult(pos.m_7495_());
        System.out.println("plant: " + seed.useOn(level, player, InteractionHand.MAIN_HAND, click));
        if (!(level.m_8055_(pos).m_60734_() instanceof CropBlock crop))
            return;
        for (int round = 0; round < 2; ++round)
        {
            int ticks = 0;
            for (; !crop.m_52307_(level.m_8055_(pos)); ++ticks)
                crop.m_213898_(level.m_8055_(pos), level, pos, level.f_46441_);
            System.out.println("mature after " + ticks + " random ticks");
            if (round == 0)
                System.out.println("harvest: " + crop.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, click) + ", drops " + level.drops + ", age " + crop.m_52305_(level.m_8055_(pos)));
        }
        System.out.println("break: drops " + Block.m_49874_(level.m_8055_(pos), level, pos, null, player, player.mainHand));
        List<Component> tooltip = new ArrayList<>();
        seed.m_7373_(null, level, tooltip, null);
        System.out.println("tooltip: " + tooltip.get(0).getString());
    }
}
