/*
 * Checks the pan crafting recipes in one shared level that reads the mod's recipes plus two
 * CookingRecipe entries. It covers which pan-and-item pairs match, what they make, and how the pan
 * comes back worn, or not at all on its last point. It also checks which grids fail and that a
 * HeavyPanRecipe keeps its ingredient and result through a FriendlyByteBuf round trip and through
 * its constructor.
 */
package net.torredex.fryingpansmod.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.torredex.fryingpansmod.FryingPansMod;
import net.torredex.fryingpansmod.item.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PanRecipesTest {
    /**
     * The level is static so that the recipes loaded once in loadModAndRecipes serve every test.
     */
    private static final Level level = new Level(false);

    @BeforeAll
    static void loadModAndRecipes() throws Exception {
        ModLoader.load(FryingPansMod.class, Dist.CLIENT);
        level.m_7465_().readRecipes("fryingpansmod");
        // These two CookingRecipe entries pair the same inputs and outputs as the frying and flame
        // pan cases below: f_42579_ to f_42580_, and f_151050_ to f_42416_.
        level.m_7465_().addRecipe(new CookingRecipe(RecipeType.f_44110_, Ingredient.m_43929_(Items.f_42579_), new ItemStack(Items.f_42580_)));
        level.m_7465_().addRecipe(new CookingRecipe(RecipeType.f_44109_, Ingredient.m_43929_(Items.f_151050_), new ItemStack(Items.f_42416_)));
    }

    /**
     * Stacks go down the diagonal, in slots 0, 4 and 8, so with two stacks the first lands in slot
     * 0 and the second in the centre. A fourth stack would go to index 12, past the last slot.
     */
    private static CraftingContainer grid(ItemStack... stacks) {
        CraftingContainer grid = new CraftingContainer(3, 3);
        for (int i = 0; i < stacks.length; i++) {
            grid.setItem(i * 4, stacks[i]);
        }
        return grid;
    }

    private static Optional<Recipe<?>> find(CraftingContainer grid) {
        return level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level);
    }

    private static ItemStack pan(Item item, int damage) {
        ItemStack pan = new ItemStack(item);
        pan.m_41721_(damage);
        return pan;
    }

    @Test
    void eachPanCraftsItsResultAndComesBackWorn() {
        List<Item[]> cases = List.of(
                new Item[] {ModItems.FRYING_PAN.get(), Items.f_42579_, Items.f_42580_},
                new Item[] {ModItems.FLAME_PAN.get(), Items.f_151050_, Items.f_42416_},
                new Item[] {ModItems.FROST_PAN.get(), Items.f_42580_, Items.f_42579_},
                new Item[] {ModItems.HEAVY_PAN.get(), Items.f_41905_, Items.f_42594_});
        for (Item[] c : cases) {
            // The item goes in slot 0 and the pan in slot 4, which is why the remainder is read at
            // index 4.
            CraftingContainer grid = grid(new ItemStack(c[1]), pan(c[0], 0));
            Recipe<?> recipe = find(grid).orElseThrow();
            assertTrue(recipe.m_5874_(grid, level.m_9598_()).m_150930_(c[2]));
            List<ItemStack> left = recipe.m_7457_(grid);
            assertTrue(left.get(4).m_150930_(c[0]));
            assertEquals(1, left.get(4).m_41773_());
            // Only the pan comes back; the used item leaves its slot empty.
            assertEquals(1, left.stream().filter(stack -> !stack.m_41619_()).count());

            // A pan at maximum damage minus one, for example 69 of 70, has a single point left,
            // and then the remainder list must be all empty.
            ItemStack worn = pan(c[0], new ItemStack(c[0]).m_41776_() - 1);
            CraftingContainer last = grid(new ItemStack(c[1]), worn);
            assertTrue(find(last).orElseThrow().m_7457_(last).stream().allMatch(ItemStack::m_41619_));
        }
    }

    @Test
    void gridsThatAreNotOnePanAndOneItemDoNotMatch() {
        ItemStack fryingPan = new ItemStack(ModItems.FRYING_PAN.get());
        // A pan alone, two items, two pans, and a heavy pan with f_42579_ must all fail to find a
        // recipe.
        assertFalse(find(grid(fryingPan)).isPresent());
        assertFalse(find(grid(fryingPan, new ItemStack(Items.f_42579_), new ItemStack(Items.f_42579_))).isPresent());
        assertFalse(find(grid(fryingPan, fryingPan.m_41777_(), new ItemStack(Items.f_42579_))).isPresent());
        assertFalse(find(grid(new ItemStack(ModItems.HEAVY_PAN.get()), new ItemStack(Items.f_42579_))).isPresent());

        // Called directly, FryingPanRecipe rejects f_41905_, and m_5874_ then returns an empty
        // stack rather than throwing.
        FryingPanRecipe frying = new FryingPanRecipe(new ResourceLocation("fryingpansmod", "frying_pan"));
        assertTrue(frying.m_5818_(grid(fryingPan, new ItemStack(Items.f_42579_)), level));
        CraftingContainer stone = grid(fryingPan, new ItemStack(Items.f_41905_));
        assertFalse(frying.m_5818_(stone, level));
        assertTrue(frying.m_5874_(stone, level.m_9598_()).m_41619_());
    }

    @Test
    void heavyPanRecipeSurvivesTheNetwork() {
        // Takes the first HeavyPanRecipe among the loaded f_44107_ recipes, writes it with
        // m_6178_, and reads it back under a new id.
        HeavyPanRecipe sent = (HeavyPanRecipe) level.m_7465_().m_44013_(RecipeType.f_44107_).stream()
                .filter(HeavyPanRecipe.class::isInstance).findFirst().orElseThrow();
        FriendlyByteBuf buf = new FriendlyByteBuf();
        HeavyPanRecipe.Serializer.INSTANCE.m_6178_(buf, sent);
        HeavyPanRecipe read = HeavyPanRecipe.Serializer.INSTANCE.m_8005_(new ResourceLocation("fryingpansmod", "heavy_pan_stone"), buf);

        CraftingContainer stone = grid(new ItemStack(ModItems.HEAVY_PAN.get()), new ItemStack(Items.f_41905_));
        assertTrue(read.m_5818_(stone, level));
        assertTrue(read.m_5874_(stone, level.m_9598_()).m_150930_(Items.f_42594_));
        // The read recipe still matches only its own ingredient, so a heavy pan with f_42594_ does
        // not match.
        assertFalse(read.m_5818_(grid(new ItemStack(ModItems.HEAVY_PAN.get()), new ItemStack(Items.f_42594_)), level));
    }

    @Test
    void heavyPanRecipeShowsTheIngredientAndResultItWasGiven() {
        // The recipe is built by hand with f_42594_ as ingredient and f_42416_ as result. That
        // shows m_8043_ and index 1 of m_7527_ come from the constructor arguments.
        HeavyPanRecipe recipe = new HeavyPanRecipe(new ResourceLocation("fryingpansmod", "heavy_pan_cobblestone"),
                Ingredient.m_43929_(Items.f_42594_), new ItemStack(Items.f_42416_));
        assertTrue(recipe.m_8043_(level.m_9598_()).m_150930_(Items.f_42416_));
        assertTrue(recipe.m_7527_().get(1).test(new ItemStack(Items.f_42594_)));
    }
}
