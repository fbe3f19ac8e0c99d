// Stand-in for Minecraft 1.20.1: a crafting recipe whose matching is all code.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;

public abstract class CustomRecipe implements Recipe<CraftingContainer> {
    /**
     * Both arguments are dropped and m_5598_ stays false; Minecraft's CustomRecipe keeps them and
     * returns true.
     */
    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
    }
}
