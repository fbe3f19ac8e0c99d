// The host's part, done by hand: loads the mod through the stand-in as Forge would, prints what it
// registered, then crafts with a pan, throws one, draws it and lets it hit a mob.

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Comparator;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.torredex.fryingpansmod.FryingPansMod;
import net.torredex.fryingpansmod.entity.ModEntityType;
import net.torredex.fryingpansmod.entity.custom.FryingPanProjectileEntity;
import net.torredex.fryingpansmod.item.ModItems;
import org.joml.Vector3f;

public class Example {
    public static void main(String[] args) throws Exception {
        // The mod is loaded with Dist.CLIENT, the dist that FryingPansMod.ClientModEvents
        // subscribes for, because the EntityRenderers.create calls below use the renderers that
        // subscriber registers.
        ModLoader.load(FryingPansMod.class, Dist.CLIENT);
        System.out.println("items: " + modEntries(ForgeRegistries.ITEMS));
        System.out.println("entity types: " + modEntries(ForgeRegistries.ENTITY_TYPES));
        System.out.println("recipe serializers: " + modEntries(ForgeRegistries.RECIPE_SERIALIZERS));
        // The context shares this one ItemRenderer, so whatever a renderer draws can later be read
        // back from itemRenderer.drawn.
        ItemRenderer itemRenderer = new ItemRenderer();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(itemRenderer);
        // Each entity type under the mod's namespace is printed with the simple class name of the
        // renderer that EntityRenderers.create builds for it.
        for (ResourceLocation id : modEntries(ForgeRegistries.ENTITY_TYPES)) {
            System.out.println("renderer for " + id + ": "
                    + EntityRenderers.create(ForgeRegistries.ENTITY_TYPES.getValue(id), context).getClass().getSimpleName());
        }

        // The tests use a level built with false for their server-side cases. FryingPanItemTest
        // expects a throw in a level built with true to spawn nothing, so this kind of level is
        // needed for the pan to show up in level.entities.
        Level level = new Level(false);
        // These are the same three recipe steps PanRecipesTest runs before its lookups: the mod's
        // own recipes plus two CookingRecipe entries.
        level.m_7465_().readRecipes("fryingpansmod");
        level.m_7465_().addRecipe(new CookingRecipe(RecipeType.f_44110_, Ingredient.m_43929_(Items.f_42579_), new ItemStack(Items.f_42580_)));
        level.m_7465_().addRecipe(new CookingRecipe(RecipeType.f_44109_, Ingredient.m_43929_(Items.f_151050_), new ItemStack(Items.f_42416_)));
        // Slot 0 holds the pan and slot 4, the centre of the 3 by 3 grid, holds the other item.
        // orElseThrow ends the run if no RecipeType.f_44107_ recipe matches this grid.
        CraftingContainer grid = new CraftingContainer(3, 3);
        grid.setItem(0, new ItemStack(ModItems.FRYING_PAN.get()));
        grid.setItem(4, new ItemStack(Items.f_42579_));
        Recipe<?> recipe = level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).orElseThrow();
        // Entry 0 of the m_7457_ list is the slot the pan sat in. PanRecipesTest expects the pan
        // to come back in its own slot with 1 point of damage.
        System.out.println("frying pan + beef makes " + recipe.m_5874_(grid, level.m_9598_()) + ", pan back: " + recipe.m_7457_(grid).get(0));

        // m_36054_ puts the fresh pan in the player's main hand; FryingPanItemTest's holding
        // helper relies on the same call.
        Player player = EntityType.PLAYER.create(level);
        player.m_150109_().m_36054_(new ItemStack(ModItems.FRYING_PAN.get()));
        // m_7203_ starts the use, the 20 m_8119_ calls hold it, and releaseUsingItem then throws.
        // FryingPanItemTest expects nothing to be thrown after 9 such calls.
        ModItems.FRYING_PAN.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < 20; tick++) {
            player.m_8119_();
        }
        player.releaseUsingItem();
        // The thrown pan is the first entity in level.entities, since the mob is only added later.
        FryingPanProjectileEntity pan = (FryingPanProjectileEntity) level.entities.get(0);
        System.out.println("thrown: a \"" + pan.getPanType() + "\" pan at speed " + pan.m_20184_().length() + " carrying " + pan.m_7941_());

        // The copy that gets drawn lives in a level built with true and carries the thrown pan's
        // stack, type and velocity. FryingPanRendererTest shows the renderer turns the pan to
        // follow its velocity.
        FryingPanProjectileEntity seen = new FryingPanProjectileEntity(new Level(true), player, pan.m_7941_(), pan.getPanType());
        seen.m_20256_(pan.m_20184_());
        // The pose is read back from itemRenderer.drawn because the renderer draws through the
        // shared ItemRenderer. For a normal pan, FryingPanRendererTest expects an x scale of 2.
        EntityRenderers.create(ModEntityType.FRYING_PAN.get(), context).m_7392_(seen, 0, 0, new PoseStack(), null, 0);
        ItemRenderer.Drawn drawn = itemRenderer.drawn.get(0);
        System.out.println("the client draws " + drawn.stack() + " at scale " + String.format("%.1f", drawn.pose().getScale(new Vector3f()).x));

        // The mob is placed at z 4 and added with m_7967_ so that the pan's steps can reach it.
        // Its health is read before and after so the damage can be printed.
        LivingEntity mob = new LivingEntity(EntityType.ZOMBIE, level);
        mob.setPos(0, 0, 4);
        level.m_7967_(mob);
        float before = mob.getHealth();
        // The pan is stepped at most 20 times, and the loop stops early once hasLanded turns true.
        // FryingPanProjectileEntityTest shows this happens when a pan hits a mob and bounces back.
        for (int tick = 0; tick < 20 && !pan.hasLanded(); tick++) {
            pan.m_8119_();
        }
        System.out.println("the pan hits a mob 4 blocks ahead: health " + before + " -> " + mob.getHealth());
    }

    /**
     * Keeps only the registry keys in the fryingpansmod namespace and sorts them by their string
     * form, so each printed list comes out in a fixed order.
     */
    private static List<ResourceLocation> modEntries(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.namespace().equals("fryingpansmod"))
                .sorted(Comparator.comparing(ResourceLocation::toString)).toList();
    }
}
