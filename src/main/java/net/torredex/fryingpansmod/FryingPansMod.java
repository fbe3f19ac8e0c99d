/*
 * Entry point of the mod. The constructor takes the mod event bus from FMLJavaModLoadingContext
 * and hands that one bus to ModItems, ModEntityType and ModRecipes. A nested subscriber, listening
 * on the mod bus and limited to Dist.CLIENT, registers renderers for the two pan entity types.
 */
package net.torredex.fryingpansmod;

import net.torredex.fryingpansmod.client.renderer.entity.FryingPanRenderer;
import net.torredex.fryingpansmod.entity.ModEntityType;
import net.torredex.fryingpansmod.item.ModItems;
import net.torredex.fryingpansmod.recipe.ModRecipes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: Forge constructs it and hands its deferred registers the mod event bus.
 */
@Mod("fryingpansmod")
public class FryingPansMod {

    public FryingPansMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModEntityType.register(modEventBus);
        ModRecipes.register(modEventBus);
    }

    @Mod.EventBusSubscriber(modid = "fryingpansmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Both entity types use FryingPanRenderer::new as their factory. Any visible
            // difference between a plain pan and a cosmic pan must therefore come from what the
            // renderer reads off the entity, such as its pan type.
            event.registerEntityRenderer(ModEntityType.FRYING_PAN.get(), FryingPanRenderer::new);
            event.registerEntityRenderer(ModEntityType.COSMIC_PAN.get(), FryingPanRenderer::new);
        }
    }
}
