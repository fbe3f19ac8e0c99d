// Stand-in for Minecraft 1.20.1: a mob or player, with health, effects and an item in use.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedItemHand;
    private int useItemRemaining;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!useItem.m_41619_()) {
            useItemRemaining--;
        }
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        health -= amount;
        return true;
    }

    // A mob holds nothing; a player holds its selected inventory slot.
    public ItemStack m_21120_(InteractionHand hand) {
        return ItemStack.f_41583_;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_()) {
            useItem = stack;
            usedItemHand = hand;
            useItemRemaining = stack.m_41720_().m_8105_(stack);
        }
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public InteractionHand m_7655_() {
        return usedItemHand;
    }

    // Letting go of the use key: the item learns how many ticks of use were left.
    public void releaseUsingItem() {
        if (!useItem.m_41619_()) {
            useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        }
        useItem = ItemStack.f_41583_;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    /**
     * Replaces any effect of the kind; the game merges it.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    // The game shows the breaking item to the clients around.
    public void m_21166_(EquipmentSlot slot) {
    }

    public void m_21190_(InteractionHand hand) {
    }
}
