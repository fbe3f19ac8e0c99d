// Stand-in for Minecraft 1.20.1: a player's 36 slots; the selected one is the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public int selected;

    /**
     * Only fills an empty slot; Minecraft first tops up matching stacks.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int slot = 0; slot < items.size() && !stack.m_41619_(); slot++) {
            if (items.get(slot).m_41619_()) {
                items.set(slot, stack);
                return true;
            }
        }
        return false;
    }

    public void m_36057_(ItemStack stack) {
        items.replaceAll(held -> held == stack ? ItemStack.f_41583_ : held);
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }
}
