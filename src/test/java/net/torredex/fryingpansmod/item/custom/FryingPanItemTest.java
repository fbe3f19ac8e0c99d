/*
 * Tests FryingPanItem with a player from holding, which puts a stack with the given damage in the
 * main hand, and useFor, which starts a use, steps the player and then releases. It covers the
 * thrown entity's type, owner, speed and stack wear, the releases that throw nothing, and a
 * last-point throw that is saved with BreakOnLand. It also covers wear and marks from hitting mobs
 * and from mining, and the main-hand attribute modifiers with every enchanting route shut.
 */
package net.torredex.fryingpansmod.item.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.torredex.fryingpansmod.FryingPansMod;
import net.torredex.fryingpansmod.entity.custom.FryingPanProjectileEntity;
import net.torredex.fryingpansmod.item.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FryingPanItemTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(FryingPansMod.class, Dist.CLIENT);
    }

    private static Player holding(Level level, FryingPanItem item, int damage) {
        Player player = EntityType.PLAYER.create(level);
        ItemStack pan = new ItemStack(item);
        pan.m_41721_(damage);
        player.m_150109_().m_36054_(pan);
        return player;
    }

    /**
     * The use must start with CONSUME, with the held stack as the player's use item. That way a
     * later empty result means the release threw nothing, not that the use never began.
     */
    private static void useFor(Player player, int ticks) {
        FryingPanItem item = (FryingPanItem) player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
        assertEquals(InteractionResult.CONSUME, item.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).result());
        assertSame(player.m_21120_(InteractionHand.MAIN_HAND), player.getUseItem());
        for (int i = 0; i < ticks; i++) {
            player.m_8119_();
        }
        player.releaseUsingItem();
    }

    @Test
    void throwingLaunchesAPanOfItsTypeAndTakesItFromTheHand() {
        // Each pan maps to its type string and expected speed: 1.5 for most pans, 1.0 for heavy
        // and 2.5 for cosmic.
        Map<FryingPanItem, Object[]> pans = Map.of(ModItems.FRYING_PAN.get(), new Object[] {"normal", 1.5},
                ModItems.HEAVY_PAN.get(), new Object[] {"heavy", 1.0}, ModItems.FLAME_PAN.get(), new Object[] {"flame", 1.5},
                ModItems.FROST_PAN.get(), new Object[] {"frost", 1.5}, ModItems.COSMIC_PAN.get(), new Object[] {"cosmic", 2.5});
        pans.forEach((item, expected) -> {
            Level level = new Level(false);
            Player player = holding(level, item, 0);
            // At a yaw of 90 the throw is expected along -x, which is why the x velocity is
            // negated before comparing. The full length must match too, so there is no sideways or
            // vertical part.
            player.setRot(90, 0);
            useFor(player, 20);

            FryingPanProjectileEntity thrown = (FryingPanProjectileEntity) level.entities.get(0);
            assertEquals(expected[0], thrown.getPanType());
            assertSame(player, thrown.m_19749_());
            assertEquals((double) expected[1], -thrown.m_20184_().f_82479_, 1e-6);
            assertEquals((double) expected[1], thrown.m_20184_().length(), 1e-6);
            // The thrown stack carries 1 damage and the hand is left empty. The only sound
            // recorded in the level is f_12520_.
            assertEquals(1, thrown.m_7941_().m_41773_());
            assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
            assertEquals(List.of(SoundEvents.f_12520_), level.sounds);
            // The use stat for this item must count exactly one throw.
            assertEquals(1, player.getStat(Stats.f_12982_.m_12902_(item)));
        });
    }

    @Test
    void shortReleasesClientSideAndLastDurability() {
        Level level = new Level(false);
        Player player = holding(level, ModItems.FRYING_PAN.get(), 0);
        // Nine ticks of use throw nothing and the pan stays in hand, whereas twenty ticks throw in
        // the test above.
        useFor(player, 9);
        assertTrue(level.entities.isEmpty());
        assertFalse(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());

        Level client = new Level(true);
        // In a level built with true, a full twenty-tick use spawns no entity.
        useFor(holding(client, ModItems.FRYING_PAN.get(), 0), 20);
        assertTrue(client.entities.isEmpty());

        // The cosmic pan has maximum damage 2, so at damage 1 it has one point left. The throw is
        // saved with BreakOnLand true, and the original stack object ends up empty.
        Player worn = holding(level, ModItems.COSMIC_PAN.get(), 1);
        ItemStack lastPoint = worn.m_21120_(InteractionHand.MAIN_HAND);
        useFor(worn, 20);
        CompoundTag saved = new CompoundTag();
        level.entities.get(0).m_7380_(saved);
        assertTrue(saved.m_128471_("BreakOnLand"));
        assertTrue(lastPoint.m_41619_());
    }

    @Test
    void meleeWearsThePanAndFlameAndFrostMarkTheTarget() {
        Level level = new Level(false);
        Player player = holding(level, ModItems.FLAME_PAN.get(), 0);
        LivingEntity mob = new LivingEntity(EntityType.ZOMBIE, level);
        ItemStack flame = player.m_21120_(InteractionHand.MAIN_HAND);
        // One hit with the flame pan costs 1 damage and sets 100 fire ticks. A frost hit gives
        // f_19597_ with duration 50 and amplifier 3.
        ModItems.FLAME_PAN.get().m_7579_(flame, mob, player);
        assertEquals(1, flame.m_41773_());
        assertEquals(100, mob.getRemainingFireTicks());
        ItemStack frost = new ItemStack(ModItems.FROST_PAN.get());
        ModItems.FROST_PAN.get().m_7579_(frost, mob, player);
        assertEquals(50, mob.getEffect(MobEffects.f_19597_).duration());
        assertEquals(3, mob.getEffect(MobEffects.f_19597_).amplifier());

        // Mining a BlockState built with 1.5f costs 2 damage, taking the stack from 1 to 3. One
        // built with 0f costs nothing.
        ModItems.FLAME_PAN.get().m_6813_(flame, level, new BlockState(1.5f), null, player);
        assertEquals(3, flame.m_41773_());
        ModItems.FLAME_PAN.get().m_6813_(flame, level, new BlockState(0f), null, player);
        assertEquals(3, flame.m_41773_());

        // m_6777_ returns true for this player until f_35937_ on its m_150110_ is set, after which
        // it returns false.
        assertTrue(ModItems.FLAME_PAN.get().m_6777_(null, level, null, player));
        player.m_150110_().f_35937_ = true;
        assertFalse(ModItems.FLAME_PAN.get().m_6777_(null, level, null, player));
    }

    @Test
    void mainHandModifiersAndNoEnchanting() {
        // Expected sums of the main-hand modifiers for f_22281_ and f_22283_ on each pan. Summing
        // means a pan may split an attribute over several modifiers.
        Map<FryingPanItem, double[]> modifiers = Map.of(ModItems.FRYING_PAN.get(), new double[] {5, -2.8},
                ModItems.HEAVY_PAN.get(), new double[] {9, -3.5}, ModItems.FLAME_PAN.get(), new double[] {4, -2.8},
                ModItems.FROST_PAN.get(), new double[] {4, -2.8}, ModItems.COSMIC_PAN.get(), new double[] {1000000, -3.9});
        modifiers.forEach((item, expected) -> {
            var held = item.m_7167_(EquipmentSlot.MAINHAND);
            assertEquals(expected[0], held.get(Attributes.f_22281_).stream().mapToDouble(AttributeModifier::amount).sum(), 1e-6);
            assertEquals(expected[1], held.get(Attributes.f_22283_).stream().mapToDouble(AttributeModifier::amount).sum(), 1e-6);
            // The off hand must get no modifiers at all.
            assertTrue(item.m_7167_(EquipmentSlot.OFFHAND).isEmpty());
            ItemStack stack = new ItemStack(item);
            // All three enchanting checks must fail, including the book check with
            // ItemStack.f_41583_.
            assertFalse(item.m_8120_(stack) || item.canApplyAtEnchantingTable(stack, null) || item.isBookEnchantable(stack, ItemStack.f_41583_));
        });
    }
}
