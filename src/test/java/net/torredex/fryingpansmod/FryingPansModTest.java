/*
 * Loads the mod once with Dist.CLIENT and looks up by id what it put into the Forge registries. It
 * checks the tempered_iron item, five FryingPanItem pans with their maximum damage, four recipe
 * serializers, and a FryingPanRenderer for each of the two pan entity types.
 */
package net.torredex.fryingpansmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.torredex.fryingpansmod.client.renderer.entity.FryingPanRenderer;
import net.torredex.fryingpansmod.item.custom.FryingPanItem;
import org.junit.jupiter.api.Test;

class FryingPansModTest {
    private static ResourceLocation id(String path) {
        return new ResourceLocation("fryingpansmod", path);
    }

    @Test
    void loadingRegistersItemsEntitiesSerializersAndRenderers() throws Exception {
        ModLoader.load(FryingPansMod.class, Dist.CLIENT);

        assertNotNull(ForgeRegistries.ITEMS.getValue(id("tempered_iron")));
        // Maximum damage is read with m_41776_ on a fresh stack of each pan. heavy_pan is expected
        // to reach 100 and cosmic_pan only 2, while the other three pans reach 70.
        Map<String, Integer> durability = Map.of("frying_pan", 70, "heavy_pan", 100, "flame_pan", 70, "frost_pan", 70, "cosmic_pan", 2);
        durability.forEach((pan, max) -> {
            // assertInstanceOf checks the type and returns the cast item, so a missing id fails
            // here with the pan's name rather than later on a null.
            FryingPanItem item = assertInstanceOf(FryingPanItem.class, ForgeRegistries.ITEMS.getValue(id(pan)));
            assertEquals(max, new ItemStack(item).m_41776_(), pan);
        });
        for (String serializer : new String[] {"frying_pan", "frost_pan", "flame_pan", "heavy_pan"}) {
            assertNotNull(ForgeRegistries.RECIPE_SERIALIZERS.getValue(id(serializer)), serializer);
        }
        // A bare ItemRenderer is enough for this context, since the check looks only at the
        // renderer's class and never draws.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new ItemRenderer());
        for (String type : new String[] {"frying_pan", "cosmic_pan"}) {
            assertInstanceOf(FryingPanRenderer.class, EntityRenderers.create(ForgeRegistries.ENTITY_TYPES.getValue(id(type)), context), type);
        }
    }
}
