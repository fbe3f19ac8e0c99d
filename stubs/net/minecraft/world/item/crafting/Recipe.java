// Stand-in for Minecraft 1.20.1: a recipe; the container methods take the plain Container.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(Container container, Level level);

    ItemStack m_5874_(Container container, RegistryAccess access);

    default NonNullList<ItemStack> m_7457_(Container container) {
        // Every slot comes back empty here, while Minecraft keeps each item's crafting remainder,
        // such as a bucket.
        return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
    }

    boolean m_8004_(int width, int height);

    ItemStack m_8043_(RegistryAccess access);

    default boolean m_5598_() {
        return false;
    }

    RecipeSerializer<?> m_7707_();

    RecipeType<?> m_6671_();

    default NonNullList<Ingredient> m_7527_() {
        return NonNullList.m_122779_();
    }
}
