/*
 * Declares a Forge DeferredRegister for items in the "fryingpansmod" namespace and queues six item
 * suppliers on it: one plain Item and five FryingPanItem variants. Each pan is built with a type
 * string and an integer passed to m_41503_. The suppliers run only after register attaches ITEMS
 * to an event bus, so the RegistryObject fields must not be read before that point.
 */
package net.torredex.fryingpansmod.item;

import net.torredex.fryingpansmod.item.custom.FryingPanItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fryingpansmod");

    public static final RegistryObject<Item> TEMPERED_IRON = ITEMS.register("tempered_iron",
            () -> new Item(new Item.Properties()));

    /**
     * Each type string must be one of the five that FryingPanItem compares against; any other
     * string produces a pan with no modifiers that throws nothing on release.
     */
    public static final RegistryObject<FryingPanItem> FRYING_PAN = ITEMS.register("frying_pan",
            () -> new FryingPanItem(new Item.Properties().m_41503_(70), "normal"));

    public static final RegistryObject<FryingPanItem> HEAVY_PAN = ITEMS.register("heavy_pan",
            () -> new FryingPanItem(new Item.Properties().m_41503_(100), "heavy"));

    public static final RegistryObject<FryingPanItem> FLAME_PAN = ITEMS.register("flame_pan",
            () -> new FryingPanItem(new Item.Properties().m_41503_(70), "flame"));

    public static final RegistryObject<FryingPanItem> FROST_PAN = ITEMS.register("frost_pan",
            () -> new FryingPanItem(new Item.Properties().m_41503_(70), "frost"));

    /**
     * Cosmic passes 2 where every other pan passes 70 or 100.
     */
    public static final RegistryObject<FryingPanItem> COSMIC_PAN = ITEMS.register("cosmic_pan",
            () -> new FryingPanItem(new Item.Properties().m_41503_(2), "cosmic"));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
