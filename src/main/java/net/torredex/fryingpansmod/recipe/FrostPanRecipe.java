/*
 * Implements a crafting-grid recipe that takes one FROST_PAN and one other item and works
 * backwards. It finds a recipe of RecipeType.f_44110_ whose output equals that item and yields
 * that recipe's first listed input, returning a copy of the pan. matches computes and stores
 * cachedResult and cachedPan, and assemble and getRemainingItems only copy those fields. Those two
 * calls therefore depend on a prior matches call on the same instance. The Container-typed
 * overrides delegate to these methods, and Serializer creates instances from the id alone.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class FrostPanRecipe extends CustomRecipe {
    private final ResourceLocation id;

    public FrostPanRecipe(ResourceLocation id) {
        super(id, CraftingBookCategory.MISC);
        this.id = id;
    }

    /**
     * Set only by matches and cleared to f_41583_ when no recipe fits. Checks of different grids
     * on the same instance share and overwrite these values.
     */
    private ItemStack cachedResult = ItemStack.f_41583_;
    private ItemStack cachedPan = ItemStack.f_41583_;

    public boolean matches(CraftingContainer inv, Level level) {
        ItemStack pan = ItemStack.f_41583_;
        ItemStack food = ItemStack.f_41583_;

        // A second pan or a second non-pan item returns false immediately. Only one pan plus
        // exactly one other item reaches the search.
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (stack.m_41720_() == ModItems.FROST_PAN.get()) {
                if (!pan.m_41619_()) return false;
                pan = stack;
            } else {
                if (!food.m_41619_()) return false;
                food = stack;
            }
        }
        if (pan.m_41619_() || food.m_41619_()) return false;

        // Reverse lookup: find a cooking recipe whose output is the food and take its first input
        for (Recipe<?> recipe : level.m_7465_().m_44013_(RecipeType.f_44110_)) {
            // Recipe outputs are compared to the food with ItemStack.m_150942_, and the first
            // fitting recipe in iteration order wins. A recipe with an empty ingredient list is
            // passed over and the search continues.
            if (ItemStack.m_150942_(recipe.m_8043_(level.m_9598_()), food)) {
                NonNullList<Ingredient> ingredients = recipe.m_7527_();
                if (!ingredients.isEmpty()) {
                    // Takes the first item of the first ingredient's m_43908_ array. Example: if
                    // item X is produced by a recipe whose first ingredient lists A then B, the
                    // result is a copy of A. If that array is empty, cachedResult becomes
                    // f_41583_, yet the method still returns true.
                    cachedResult = ingredients.get(0).m_43908_().length > 0 ? 
                        ingredients.get(0).m_43908_()[0].m_41777_() : ItemStack.f_41583_;
                    cachedPan = pan.m_41777_();
                    // The pan copy's m_41773_ rises by one and the pan is dropped on reaching
                    // m_41776_. For example, with a limit of 5, a value of 4 becomes 5, so the
                    // slot comes back as f_41583_.
                    cachedPan.m_41721_(cachedPan.m_41773_() + 1);

                    if (cachedPan.m_41773_() >= cachedPan.m_41776_()) {
                        cachedPan = ItemStack.f_41583_;
                    }

                    return true;
                }
            }
        }

        // Reached when no recipe's output matched. Both caches are cleared so a stale result
        // cannot leak into assemble.
        cachedResult = ItemStack.f_41583_;
        cachedPan = ItemStack.f_41583_;
        return false;
    }

    public ItemStack assemble(CraftingContainer inv, RegistryAccess registryAccess) {
        return cachedResult.m_41777_();
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer inv) {
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            // Slots are tested with m_150930_ against FROST_PAN, with no m_41619_ skip first. Each
            // match gets a copy of cachedPan, and all other slots stay f_41583_.
            if (stack.m_150930_(ModItems.FROST_PAN.get())) {
                remaining.set(i, cachedPan.m_41777_());
            }
        }
        return remaining;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Needs at least two slots: 1x1 gives 1 and is rejected, 2x1 gives 2 and is accepted.
        return width * height >= 2;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // A fixed Items.f_42579_ stack that ignores the grid. assemble supplies the actual output.
        return new ItemStack(Items.f_42579_);
    }

    @Override
    public boolean m_5598_() {
        return false;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.FROST_PAN_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        // The recipe sits under RecipeType.f_44107_, while matches searches RecipeType.f_44110_.
        return RecipeType.f_44107_;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Lists FROST_PAN and Items.f_42580_. matches does not consult this list and accepts any
        // non-pan item whose producer it can find.
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(Ingredient.m_43929_(ModItems.FROST_PAN.get()));
        list.add(Ingredient.m_43929_(Items.f_42580_));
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

    public static class Serializer implements RecipeSerializer<FrostPanRecipe> {
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public FrostPanRecipe m_6729_(ResourceLocation id, JsonObject json) {
            return new FrostPanRecipe(id);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, FrostPanRecipe recipe) {
        }

        @Override
        public FrostPanRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            return new FrostPanRecipe(id);
        }
    }
}
