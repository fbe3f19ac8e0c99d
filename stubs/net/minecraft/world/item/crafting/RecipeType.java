// Stand-in for Minecraft 1.20.1: the kinds of recipe the mod looks up.
package net.minecraft.world.item.crafting;

public class RecipeType<T extends Recipe<?>> {
    public static final RecipeType<Recipe<?>> f_44107_ = new RecipeType<>();
    public static final RecipeType<Recipe<?>> f_44109_ = new RecipeType<>();
    public static final RecipeType<Recipe<?>> f_44110_ = new RecipeType<>();
}
