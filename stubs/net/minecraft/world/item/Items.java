// Stand-in for Minecraft 1.20.1: the game's own items that the mod names, registered as minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41905_ = register("stone");
    public static final Item f_42594_ = register("cobblestone");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_151050_ = register("raw_iron");
    public static final Item f_42579_ = register("beef");
    public static final Item f_42580_ = register("cooked_beef");

    private static Item register(String name) {
        // Each is a plain item here with no food or stack properties.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
