// Stand-in for Minecraft 1.20.1: the items one recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(stacks);
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    // {"item": "ns:id"} or an array of those.
    public static Ingredient m_43917_(JsonElement json) {
        // Tag entries are not read here, so each entry needs an "item" key.
        List<JsonElement> values = json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json);
        return new Ingredient(values.stream().map(value -> new ItemStack(ShapedRecipe.itemFromJson(value.getAsJsonObject())))
                .toArray(ItemStack[]::new));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        ItemStack[] items = new ItemStack[buf.readInt()];
        Arrays.setAll(items, i -> buf.m_130267_());
        return new Ingredient(items);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.writeInt(items.length);
        for (ItemStack item : items) {
            buf.m_130055_(item);
        }
    }

    public ItemStack[] m_43908_() {
        return items;
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        // An ingredient with no items matches nothing here, while Minecraft's matches an empty
        // stack.
        return stack != null && Arrays.stream(items).anyMatch(item -> stack.m_150930_(item.m_41720_()));
    }
}
