// Stand-in for Minecraft 1.20.1: a count of one item, with its damage.
package net.minecraft.world.item;

import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public Item m_41720_() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    public int m_41776_() {
        return item == null ? 0 : item.maxDamage;
    }

    // Adds damage to a damageable stack and says whether it reached the maximum.
    public boolean m_220157_(int amount, RandomSource random, @Nullable Player player) {
        // Unbreaking and the random source are ignored here, unlike Minecraft, which can skip
        // damage points by enchantment level.
        if (m_41776_() <= 0) {
            return false;
        }
        damage += amount;
        return damage >= m_41776_();
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // There is no client-side check here, while Minecraft also skips damage on the client.
        if (entity instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        if (m_220157_(amount, entity.m_217043_(), null)) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.item == b.item && a.damage == b.damage;
    }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
        // Minecraft stores Count as a byte and damage inside the "tag" compound; here both are
        // top-level ints.
        tag.putInt("Count", count);
        tag.putInt("Damage", damage);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id"))), tag.getInt("Count"));
        stack.m_41721_(tag.getInt("Damage"));
        return stack;
    }

    @Override
    public String toString() {
        return m_41619_() ? "nothing" : count + " " + ForgeRegistries.ITEMS.getKey(item) + " (damage " + damage + ")";
    }
}
