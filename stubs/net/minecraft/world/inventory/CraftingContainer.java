// Stand-in for Minecraft 1.20.1: a crafting grid, width by height slots, empty to begin with.
package net.minecraft.world.inventory;

import java.util.Collections;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer extends SimpleContainer {
    public CraftingContainer(int width, int height) {
        super(Collections.nCopies(width * height, ItemStack.f_41583_).toArray(ItemStack[]::new));
    }
}
