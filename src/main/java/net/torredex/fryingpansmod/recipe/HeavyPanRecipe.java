/*
 * Implements a data-driven crafting recipe: one HEAVY_PAN plus one item accepted by a configured
 * ingredient yields a configured result stack, and the pan comes back with its m_41773_ value
 * raised. Unlike the other pan recipes, it keeps no state between calls. matches, assemble and
 * getRemainingItems each read only the final ingredient and result fields, so they can be called
 * in any order. Serializer reads those fields from JSON and carries them over the network in a
 * fixed order.
 */
package net.torredex.fryingpansmod.recipe;

import com.google.gson.JsonObject;

import net.torredex.fryingpansmod.item.ModItems;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class HeavyPanRecipe extends CustomRecipe {
    private final ResourceLocation id;
    /**
     * Both fields come from the recipe's JSON or network data and never change after construction.
     */
    private final Ingredient ingredient;
    private final ItemStack result;

    public HeavyPanRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result) {
        super(id, CraftingBookCategory.MISC);
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    public boolean matches(CraftingContainer inv, Level level) {
        boolean hasPan = false;
        boolean hasIngredient = false;

        // Each slot that is not skipped must be the pan or pass ingredient.test. Any other item, a
        // second pan or a second matching item returns false, so the grid must hold exactly those
        // two stacks.
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (stack.m_150930_(ModItems.HEAVY_PAN.get())) {
                if (hasPan) return false;
                hasPan = true;
            } else if (ingredient.test(stack)) {
                if (hasIngredient) return false;
                hasIngredient = true;
            } else {
                return false;
            }
        }

        return hasPan && hasIngredient;
    }

    public ItemStack assemble(CraftingContainer inv, RegistryAccess registryAccess) {
        // Returns a copy so callers cannot alter the shared result field.
        return result.m_41777_();
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer inv) {
        // Starts every slot at f_41583_ and sets a pan slot only while the raised value stays
        // below m_41776_. Example: with m_41776_ at 10, a pan at 8 returns at 9, while a pan at 9
        // reaches 10 and the slot stays f_41583_.
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (stack.m_150930_(ModItems.HEAVY_PAN.get())) {
                ItemStack pan = stack.m_41777_();
                pan.m_41721_(pan.m_41773_() + 1);
                if (pan.m_41773_() < pan.m_41776_()) {
                    remaining.set(i, pan);
                }
            }
        }
        return remaining;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Grids with at least two slots qualify: 1x1 gives 1 and fails, 1x2 gives 2 and passes.
        return width * height >= 2;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.HEAVY_PAN_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44107_;
    }

    @Override
    public boolean m_5598_() {
        // Returns true for every id except fryingpansmod:heavy_pan_stone, which alone returns
        // false.
        return !id.equals(new ResourceLocation("fryingpansmod", "heavy_pan_stone"));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Lists the pan and the configured ingredient, the same two things matches checks.
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(Ingredient.m_43927_(new ItemStack(ModItems.HEAVY_PAN.get())));
        list.add(ingredient);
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

    public static class Serializer implements RecipeSerializer<HeavyPanRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public HeavyPanRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
            ItemStack result = ShapedRecipe.m_151274_(json.getAsJsonObject("result"));
            return new HeavyPanRecipe(id, ingredient, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, HeavyPanRecipe recipe) {
            recipe.ingredient.m_43923_(buf);
            buf.m_130055_(recipe.result);
        }

        @Override
        public HeavyPanRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            Ingredient ingredient = Ingredient.m_43940_(buf);
            ItemStack result = buf.m_130267_();
            return new HeavyPanRecipe(id, ingredient, result);
        }
    }
}
