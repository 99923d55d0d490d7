// Stand-in.
package net.minecraft.world.item;

import net.minecraftforge.registries.*;

public class ItemStack
{
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item)
    {
        this(item, 1);
    }

    public ItemStack(Item item, int count)
    {
        this.item = item;
        this.count = count;
    }

    /**
     * Emptiness depends only on the count here, while the game also counts an air item as empty.
     */
    public boolean m_41619_()
    {
        return count <= 0;
    }

    public boolean m_150930_(Item item)
    {
        return this.item == item;
    }

    public void m_41774_(int amount)
    {
        count -= amount;
    }

    public Item m_41720_()
    {
        return item;
    }

    @Override
    public String toString()
    {
        return count + " " + ForgeRegistries.ITEMS.getKey(item);
    }
}
