/*
 * Implements a crafting-grid recipe that takes one FRYING_PAN and one other item, looks that item
 * up among recipes of RecipeType.f_44110_, and outputs the found result while returning a copy of
 * the pan. FrostPanRecipe searches the same recipe type by output instead of by input. matches
 * fills cachedResult and cachedPan. assemble and getRemainingItems only copy those fields, so each
 * depends on a preceding matches call on the same instance. Serializer makes instances from the id
 * alone.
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

public class FryingPanRecipe extends CustomRecipe {

    private final ResourceLocation id;

    public FryingPanRecipe(ResourceLocation id) {
        super(id, CraftingBookCategory.MISC);
        this.id = id;
    }

    /**
     * Both fields are overwritten on every matches call: set on success, reset to f_41583_ on
     * failure. One instance shared by several grids keeps only the last outcome.
     */
    private ItemStack cachedResult = ItemStack.f_41583_;
    private ItemStack cachedPan = ItemStack.f_41583_;

    public boolean matches(CraftingContainer inv, Level level) {
        ItemStack pan = ItemStack.f_41583_;
        ItemStack food = ItemStack.f_41583_;

        // A second pan or a second non-pan item returns false at once. Exactly one pan and one
        // other stack are needed before the lookup.
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (stack.m_41720_() == ModItems.FRYING_PAN.get()) {
                if (!pan.m_41619_()) return false;
                pan = stack;
            } else {
                if (!food.m_41619_()) return false;
                food = stack;
            }
        }
        if (pan.m_41619_() || food.m_41619_()) return false;

        // The food goes into a one-slot SimpleContainer for testing against RecipeType.f_44110_
        // recipes. An item with no such recipe fails the grid.
        Optional<? extends Recipe<?>> opt = level.m_7465_()
                .m_44015_(RecipeType.f_44110_, new SimpleContainer(food), level);

        if (opt.isPresent()) {
            // The found result and the pan are copied so later calls never hand out stacks owned
            // by the grid or the recipe.
            cachedResult = opt.get().m_8043_(level.m_9598_()).m_41777_();
            cachedPan = pan.m_41777_();
            // The pan copy's m_41773_ is raised by one and compared with m_41776_. Example: with
            // m_41776_ at 3, a pan at 1 returns at 2, while one at 2 reaches 3 and is dropped to
            // f_41583_.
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

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer inv) {
        // Creates a grid-sized list of f_41583_ and fills only the FRYING_PAN slot with a copy of
        // cachedPan. The food slot is therefore emptied.
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (stack.m_41720_() == ModItems.FRYING_PAN.get()) {
                remaining.set(i, cachedPan.m_41777_());
            }
        }
        return remaining;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Grids of two or more slots pass: 1x1 gives 1 and fails, 3x3 gives 9 and passes.
        return width * height >= 2;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Returns a fixed Items.f_42580_ stack that ignores the grid. assemble provides the real
        // output.
        return new ItemStack(Items.f_42580_);
    }

    @Override
    public boolean m_5598_() {
        return false;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.FRYING_PAN_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        // The recipe is filed under RecipeType.f_44107_, not the type it searches in matches.
        return RecipeType.f_44107_;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Lists the pan and Items.f_42579_. matches ignores this list and accepts any non-pan item
        // with a recipe.
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(Ingredient.m_43927_(new ItemStack(ModItems.FRYING_PAN.get())));
        list.add(Ingredient.m_43929_(Items.f_42579_));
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

    public static class Serializer implements RecipeSerializer<FryingPanRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public FryingPanRecipe m_6729_(ResourceLocation id, JsonObject json) {
            return new FryingPanRecipe(id);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, FryingPanRecipe recipe) {
        }

        @Override
        public FryingPanRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            return new FryingPanRecipe(id);
        }
    }
}
