package net.torredex.fryingpansmod.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the four pan recipe serializers under the fryingpansmod namespace with names
 * frying_pan, frost_pan, flame_pan and heavy_pan. Each recipe's serializer method returns the
 * matching RegistryObject here. The register method must be given the mod event bus, or the
 * deferred entries are never added to the serializer registry.
 */
public class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "fryingpansmod");

    /**
     * Each supplier returns its class's shared Serializer INSTANCE, so the registry and the
     * recipes refer to the same object.
     */
    public static final RegistryObject<RecipeSerializer<FryingPanRecipe>> FRYING_PAN_SERIALIZER =
            SERIALIZERS.register("frying_pan", () -> FryingPanRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<FrostPanRecipe>> FROST_PAN_SERIALIZER =
            SERIALIZERS.register("frost_pan", () -> FrostPanRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<FlamePanRecipe>> FLAME_PAN_SERIALIZER =
            SERIALIZERS.register("flame_pan", () -> FlamePanRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<HeavyPanRecipe>> HEAVY_PAN_SERIALIZER =
    SERIALIZERS.register("heavy_pan", () -> HeavyPanRecipe.Serializer.INSTANCE);

    public static void register(IEventBus eventBus) {
        // Hooks the deferred register onto the given bus. Until this runs, none of the four
        // entries is added.
        SERIALIZERS.register(eventBus);
    }
    
}
