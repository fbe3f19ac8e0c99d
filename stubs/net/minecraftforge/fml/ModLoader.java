// Stand-in for Forge 47: loads the mod as Forge does, so that the example and the tests run it the
// way the game would.
package net.minecraftforge.fml;

import java.util.List;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static boolean loaded;

    // Constructs the @Mod class, registers its nested mod-bus subscribers for this side, then fires
    // registration and, on the client, renderer registration. A run loads its mod once; later
    // calls do nothing.
    public static synchronized void load(Class<?> modClass, Dist dist) throws ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        Class.forName(Items.class.getName());
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        modClass.getConstructor().newInstance();
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(dist)) {
                bus.register(nested);
            }
        }
        bus.post(new RegisterEvent());
        if (dist == Dist.CLIENT) {
            bus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }
}
