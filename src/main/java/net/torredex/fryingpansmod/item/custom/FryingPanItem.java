/*
 * A throwable melee pan built on TridentItem, with all variant behaviour chosen by string
 * comparisons on a type fixed at construction. The constructor turns the type into a fixed pair of
 * main-hand attribute modifiers, which m_7167_ returns. m_7203_ starts use, and on release m_5551_
 * checks the hold time. When pLevel.f_46443_ is false, it then builds a FryingPanProjectileEntity
 * from a copy of the stack, launches it at a type-specific speed and charges pStack. m_7579_
 * charges one point and adds fire or an effect for flame and frost pans, and every enchanting path
 * is refused.
 */
package net.torredex.fryingpansmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.torredex.fryingpansmod.entity.custom.FryingPanProjectileEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One class serves all five variants, so a new type string needs matching branches in the
 * constructor, m_5551_ and m_7579_, or it silently gets none.
 */
public class FryingPanItem extends TridentItem {
    /**
     * Speed passed to m_37251_ by the normal, flame and frost branches; heavy uses SHOOT_HEAVY
     * (1.0) and cosmic uses SHOOT_COSMIC (2.5).
     */
    private final float SHOOT_POWER = 1.5f;
    private final float SHOOT_HEAVY = 1f;
    private final float SHOOT_COSMIC = 2.5f;
    /**
     * Compared with equals, so a null type throws in the constructor at the first comparison.
     */
    private final String panType;
    /**
     * Built once per item instance and shared by every stack of it; the Guava immutable map cannot
     * be changed afterwards.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public FryingPanItem(Item.Properties pProperties, String type) {
        super(pProperties);
        this.panType = type;

        // If panType matches none of the five strings, nothing is put and the built map is empty.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        if (panType.equals("heavy")) {
            // Both entries use ADDITION with the inherited f_41374_ and f_41375_; heavy pairs 9.0
            // with -3.5, the largest and lowest of the first four types.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", 9.0D, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -3.5D, AttributeModifier.Operation.ADDITION));
        } else if (panType.equals("normal")) {
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", 5.0D, AttributeModifier.Operation.ADDITION));
            // The float literal -2.8F is widened to double, so the stored amount is
            // -2.799999952316284, not exactly -2.8.
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.8F, AttributeModifier.Operation.ADDITION));
        } else if (panType.equals("flame")) {
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", 4.0D, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.8F, AttributeModifier.Operation.ADDITION));
        } else if (panType.equals("frost")) {
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", 4.0D, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.8F, AttributeModifier.Operation.ADDITION));
        } else if (panType.equals("cosmic")) {
            // Cosmic uses 1000000.0 and -3.9F, the extremes among all five types.
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", 1000000.0D, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -3.9F, AttributeModifier.Operation.ADDITION));
        }

        this.defaultModifiers = builder.build();
    }

    @Override
    public boolean m_6777_(BlockState pState, Level pLevel,BlockPos pPos, Player pPlayer) {
        // Returns false exactly when pPlayer.m_7500_() is true; the block arguments are ignored.
        return !pPlayer.m_7500_();
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // m_5551_ reads this through this.m_8105_(pStack) when it derives heldTicks.
        return 72000;
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving, int pTimeLeft) {
        // Only Player users are handled; any other LivingEntity returns with no effect.
        if (pEntityLiving instanceof Player player) {
            // For example, pTimeLeft 71995 gives heldTicks = 5, which is below 10, so the release
            // is ignored. pTimeLeft 71980 gives heldTicks = 20, which throws.
            int heldTicks = this.m_8105_(pStack) - pTimeLeft;

            // Releases held under 10 ticks end here, before both the throw and the stat update.
            if (heldTicks < 10) {
                return;
            }

            // Spawning and stack changes happen only when pLevel.f_46443_ is false; the stat call
            // after this block runs either way.
            if (!pLevel.f_46443_) {
                // The five branches repeat one sequence and differ only in the type string and
                // speed constant, so an edit to one must be copied to the others.
                if (panType.equals("normal")) {
                    ItemStack thrownStack = pStack.m_41777_();

                    // The m_220157_ call goes to thrownStack, not pStack, so the projectile holds
                    // its own stack while pStack is charged separately below.
                    thrownStack.m_220157_(1, player.m_217043_(), null);

                      FryingPanProjectileEntity fryingPanProjectileEntity = new FryingPanProjectileEntity(pLevel, player, thrownStack, "normal");

                    // Aims from the player's m_146909_ and m_146908_ values, with SHOOT_POWER 1.5
                    // as the speed and 1.0 as the last argument.
                    fryingPanProjectileEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, SHOOT_POWER, 1.0F);

                    // This inventory call happens only when f_35937_ is false, and it comes before
                    // pStack's durability is checked.
                    if (!player.m_150110_().f_35937_) {
                        player.m_150109_().m_36057_(pStack);
                    }

                    // With m_41773_() at 69 and m_41776_() at 70, 69 + 1 >= 70 is true and this is
                    // the last use; at 68 the sum is 69, below 70, so the else path runs.
                    boolean breakable = pStack.m_41773_() + 1 >= pStack.m_41776_();

                    if (breakable) {
                        // The flag is set while the entity is not yet in the level.
                        fryingPanProjectileEntity.setBreakOnLand(true);

                            // On the last use, pStack shrinks by one through m_41774_ instead of
                            // being charged through m_41622_.
                            pStack.m_41774_(1);
                    } else {
                            // Otherwise one point is charged, and the callback hands the player's
                            // m_7655_() hand to m_21190_.
                            pStack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
                    }

                    // Added only after the aim and break flag are set.
                    pLevel.m_7967_(fryingPanProjectileEntity);

                    // Plays f_12520_ with a null first argument at the player's m_20185_, m_20186_
                    // and m_20189_ values, with 1.0 for volume and pitch.
                    pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12520_, player.m_5720_(), 1.0F, 1.0F);
                } else if (panType.equals("heavy")) {
                    ItemStack thrownStack = pStack.m_41777_();

                    thrownStack.m_220157_(1, player.m_217043_(), null);

                      FryingPanProjectileEntity fryingPanProjectileEntity = new FryingPanProjectileEntity(pLevel, player, thrownStack, "heavy");

                    // Heavy pans launch at SHOOT_HEAVY, 1.0, the slowest speed; everything else
                    // matches the normal branch.
                    fryingPanProjectileEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, SHOOT_HEAVY, 1.0F);

                    if (!player.m_150110_().f_35937_) {
                        player.m_150109_().m_36057_(pStack);
                    }

                    boolean breakable = pStack.m_41773_() + 1 >= pStack.m_41776_();

                    if (breakable) {
                        fryingPanProjectileEntity.setBreakOnLand(true);

                        pStack.m_41774_(1);
                    } else {
                        pStack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
                    }

                    pLevel.m_7967_(fryingPanProjectileEntity);

                    pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12520_, player.m_5720_(), 1.0F, 1.0F);
                } else if (panType.equals("flame")) {
                    ItemStack thrownStack = pStack.m_41777_();

                    thrownStack.m_220157_(1, player.m_217043_(), null);

                      FryingPanProjectileEntity fryingPanProjectileEntity = new FryingPanProjectileEntity(pLevel, player, thrownStack, "flame");

                    // Flame shares SHOOT_POWER with normal; it differs in the projectile's type
                    // string and in m_7579_.
                    fryingPanProjectileEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, SHOOT_POWER, 1.0F);

                    if (!player.m_150110_().f_35937_) {
                        player.m_150109_().m_36057_(pStack);
                    }

                    boolean breakable = pStack.m_41773_() + 1 >= pStack.m_41776_();

                    if (breakable) {
                        fryingPanProjectileEntity.setBreakOnLand(true);

                        pStack.m_41774_(1);
                    } else {
                        pStack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
                    }

                    pLevel.m_7967_(fryingPanProjectileEntity);

                    pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12520_, player.m_5720_(), 1.0F, 1.0F);
                } else if (panType.equals("frost")) {
                    ItemStack thrownStack = pStack.m_41777_();

                    thrownStack.m_220157_(1, player.m_217043_(), null);

                      FryingPanProjectileEntity fryingPanProjectileEntity = new FryingPanProjectileEntity(pLevel, player, thrownStack, "frost");

                    // Frost likewise differs from normal only in its type string here and in
                    // m_7579_.
                    fryingPanProjectileEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, SHOOT_POWER, 1.0F);

                    if (!player.m_150110_().f_35937_) {
                        player.m_150109_().m_36057_(pStack);
                    }

                    boolean breakable = pStack.m_41773_() + 1 >= pStack.m_41776_();

                    if (breakable) {
                        fryingPanProjectileEntity.setBreakOnLand(true);

                        pStack.m_41774_(1);
                    } else {
                        pStack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
                    }

                    pLevel.m_7967_(fryingPanProjectileEntity);

                    pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12520_, player.m_5720_(), 1.0F, 1.0F);
                } else if (panType.equals("cosmic")) {
                    ItemStack thrownStack = pStack.m_41777_();

                    thrownStack.m_220157_(1, player.m_217043_(), null);

                      FryingPanProjectileEntity fryingPanProjectileEntity = new FryingPanProjectileEntity(pLevel, player, thrownStack, "cosmic");

                    // Cosmic pans launch at SHOOT_COSMIC, 2.5, the fastest of the three speeds.
                    fryingPanProjectileEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, SHOOT_COSMIC, 1.0F);

                    if (!player.m_150110_().f_35937_) {
                        player.m_150109_().m_36057_(pStack);
                    }

                    boolean breakable = pStack.m_41773_() + 1 >= pStack.m_41776_();

                    if (breakable) {
                        fryingPanProjectileEntity.setBreakOnLand(true);

                        pStack.m_41774_(1);
                    } else {
                        pStack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
                    }

                    pLevel.m_7967_(fryingPanProjectileEntity);

                    pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12520_, player.m_5720_(), 1.0F, 1.0F);
                }
            }

            // Runs for every player release held at least 10 ticks, whatever f_46443_ is and for
            // any panType, even an unmatched one.
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Every call charges one point with a MAINHAND callback, whatever the type, before any
        // effect is applied.
        pStack.m_41622_(1, pAttacker, p -> p.m_21166_(EquipmentSlot.MAINHAND));

        if (panType.equals("flame")) {
            // Flame pans call m_20254_(5) on the target.
            pTarget.m_20254_(5);
        } else if (panType.equals("frost")) {
            // Frost pans add f_19597_ for 50 ticks with amplifier 3.
            pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 3));
        }

        // Returns true for all five types.
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);

        // Use starts with no durability check, so the release in m_5551_ can follow even for a pan
        // on its last point.
        pPlayer.m_6672_(pHand);

        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public boolean m_6813_(ItemStack pStack, Level pLevel,BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // Only blocks whose m_60800_ value is nonzero charge durability, and then two points
        // rather than one.
        if (pState.m_60800_(pLevel, pPos) != 0.0D) {
            pStack.m_41622_(2, pEntityLiving, p -> p.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // The main hand gets the constructor-built modifiers; every other slot defers to
        // TridentItem.
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        // Returns false for every stack.
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Refuses every enchantment at the table, whatever the stack.
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // Refuses every book, whatever its contents.
        return false;
    }
}
