// The host's part, done by hand: loads the mod through the stand-in as Forge would and prints what
// it registered.

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.torredex.fryingpansmod.FryingPansMod;

public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader.load(FryingPansMod.class, Dist.CLIENT);
        System.out.println("items: " + modEntries(ForgeRegistries.ITEMS));
        System.out.println("entity types: " + modEntries(ForgeRegistries.ENTITY_TYPES));
        System.out.println("recipe serializers: " + modEntries(ForgeRegistries.RECIPE_SERIALIZERS));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new ItemRenderer());
        for (ResourceLocation id : modEntries(ForgeRegistries.ENTITY_TYPES)) {
            System.out.println("renderer for " + id + ": "
                    + EntityRenderers.create(ForgeRegistries.ENTITY_TYPES.getValue(id), context).getClass().getSimpleName());
        }
    }

    private static java.util.List<ResourceLocation> modEntries(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.namespace().equals("fryingpansmod")).sorted(java.util.Comparator.comparing(ResourceLocation::toString)).toList();
    }
}
