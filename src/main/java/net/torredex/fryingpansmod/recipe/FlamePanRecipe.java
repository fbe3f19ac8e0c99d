/*
 * Implements a crafting-grid recipe that takes one FLAME_PAN and one other item, looks that item
 * up among recipes of RecipeType.f_44109_, and outputs the found recipe's result while handing
 * back a copy of the pan. matches does all the work and stores its outcome in cachedResult and
 * cachedPan. assemble and getRemainingItems only copy those fields, so they reflect whichever grid
 * this instance last checked and must follow a matches call on it. The Container-typed overrides
 * route to the same three methods, and Serializer builds instances from the id alone.
 */
package net.torredex.fryingpansmod.recipe;

import com.google.gson.JsonObject;

import java.util.Optional;

import net.torredex.fryingpansmod.item.ModItems;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class FlamePanRecipe extends CustomRecipe {

    private final ResourceLocation id;

    public FlamePanRecipe(ResourceLocation id) {
        super(id, CraftingBookCategory.MISC);
        this.id = id;
    }

    /**
     * Only matches writes these two fields, and it resets both to f_41583_ when no recipe is
     * found. They belong to the recipe instance, so checking a different grid against the same
     * object overwrites what an earlier check stored.
     */
    private ItemStack cachedResult = ItemStack.f_41583_;
    private ItemStack cachedPan = ItemStack.f_41583_;

    public boolean matches(CraftingContainer inv, Level level) {
        ItemStack pan = ItemStack.f_41583_;
        ItemStack food = ItemStack.f_41583_;

        // Each slot that is not skipped counts as either the pan or the food. A second pan or a
        // second non-pan item returns false at once, so only a grid holding exactly those two
        // stacks can go on to the lookup.
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (stack.m_41720_() == ModItems.FLAME_PAN.get()) {
                if (!pan.m_41619_()) return false;
                pan = stack;
            } else {
                if (!food.m_41619_()) return false;
                food = stack;
            }
        }
        if (pan.m_41619_() || food.m_41619_()) return false;

        // The food is wrapped in a one-slot SimpleContainer so the recipe manager can test it
        // against recipes of type f_44109_. Any item with no such recipe makes the grid fail.
        Optional<? extends Recipe<?>> opt = level.m_7465_()
                .m_44015_(RecipeType.f_44109_, new SimpleContainer(food), level);

        if (opt.isPresent()) {
            // Copies are stored so that later calls never hand out the stacks held by the grid or
            // by the found recipe.
            cachedResult = opt.get().m_8043_(level.m_9598_()).m_41777_();
            cachedPan = pan.m_41777_();
            // The pan copy's m_41773_ value goes up by one, and the pan is dropped once that value
            // reaches m_41776_. Example: with m_41776_ at 10, a pan at 8 comes back at 9, while a
            // pan at 9 reaches 10 and its slot is left as f_41583_.
            cachedPan.m_41721_(cachedPan.m_41773_() + 1);

            if (cachedPan.m_41773_() >= cachedPan.m_41776_()) {
                cachedPan = ItemStack.f_41583_;
            }

            return true;
        }

        cachedResult = ItemStack.f_41583_;
        cachedPan = ItemStack.f_41583_;
        return false;
    }

    public ItemStack assemble(CraftingContainer inv, RegistryAccess registryAccess) {
        return cachedResult.m_41777_();
    }

    /**
     * Builds a list sized to the grid. Each FLAME_PAN slot gets a copy of cachedPan and every
     * other slot gets f_41583_, so the food is used up and the pan returns with its raised value.
     */
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer inv) {
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (stack.m_41720_() == ModItems.FLAME_PAN.get()) {
                remaining.set(i, cachedPan.m_41777_());
            }
        }
        return remaining;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return new ItemStack(Items.f_42416_);
    }

    @Override
    public boolean m_5598_() {
        return false;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.FLAME_PAN_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        // RecipeType.f_44107_ is not the type searched in matches, so the lookup never returns
        // this recipe itself.
        return RecipeType.f_44107_;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Lists the pan and Items.f_151050_. matches never reads this list and accepts any non-pan
        // item.
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(Ingredient.m_43927_(new ItemStack(ModItems.FLAME_PAN.get())));
        list.add(Ingredient.m_43929_(Items.f_151050_));
        return list;
    }

    // Container-typed overrides delegating to the crafting-specific methods above
    public NonNullList m_7457_(Container container) {
        return getRemainingItems((CraftingContainer) container);
    }

    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return assemble((CraftingContainer) container, access);
    }

    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }

    public static class Serializer implements RecipeSerializer<FlamePanRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public FlamePanRecipe m_6729_(ResourceLocation id, JsonObject json) {
            return new FlamePanRecipe(id);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, FlamePanRecipe recipe) {
        }

        @Override
        public FlamePanRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            return new FlamePanRecipe(id);
        }
    }
}
