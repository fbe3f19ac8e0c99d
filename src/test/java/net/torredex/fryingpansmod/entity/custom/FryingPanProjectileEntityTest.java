/*
 * Tests FryingPanProjectileEntity by spawning pans with thrown, stepping them through repeated
 * m_8119_ calls, and then reading what the level recorded: particles, sounds, explosions, mob
 * health and effects. It covers the trail that flame and frost pans leave, the single hit per
 * throw with its damage and bounce, and the cosmic pan's own entity type and its one server-side
 * explosion. It also checks that a landed pan stops hitting and can be taken back only by its
 * owner, and which fields survive saving and loading.
 */
package net.torredex.fryingpansmod.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.torredex.fryingpansmod.FryingPansMod;
import net.torredex.fryingpansmod.entity.ModEntityType;
import net.torredex.fryingpansmod.item.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FryingPanProjectileEntityTest {
    /**
     * The shared level and owner are fresh for each test method. Cases that need a world of their
     * own build a separate Level.
     */
    private final Level level = new Level(false);
    private final Player owner = EntityType.PLAYER.create(level);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(FryingPansMod.class, Dist.CLIENT);
    }

    // A pan thrown from the owner at the origin towards +z, 1.5 blocks a tick.
    private FryingPanProjectileEntity thrown(Level level, String type) {
        FryingPanProjectileEntity pan = new FryingPanProjectileEntity(level, owner, new ItemStack(ModItems.FRYING_PAN.get()), type);
        pan.m_20256_(new Vec3(0, 0, 1.5));
        level.m_7967_(pan);
        return pan;
    }

    /**
     * The mob sits at z 3. A pan moving 1.5 per call from z 0 reaches 1.5 and then 3.0, so it
     * reaches the mob on the second call.
     */
    private static LivingEntity mobAhead(Level level, EntityType<LivingEntity> type) {
        LivingEntity mob = new LivingEntity(type, level);
        mob.setPos(0, 0, 3);
        level.m_7967_(mob);
        return mob;
    }

    private static void tick(FryingPanProjectileEntity pan, int ticks) {
        for (int i = 0; i < ticks; i++) {
            pan.m_8119_();
        }
    }

    @Test
    void flameAndFrostPansLeaveParticles() {
        // Each pan is stepped once. The normal pan must add no particles, and the four recorded
        // particles must split two and two between the two particle types.
        tick(thrown(level, "flame"), 1);
        tick(thrown(level, "frost"), 1);
        tick(thrown(level, "normal"), 1);
        assertEquals(2, Collections.frequency(level.particles, ParticleTypes.f_123744_));
        assertEquals(2, Collections.frequency(level.particles, ParticleTypes.f_175821_));
        assertEquals(4, level.particles.size());
    }

    @Test
    void hittingAMobDamagesItOnceAndBouncesBack() {
        // Each type gets its own level so sounds, health and effects cannot carry over between
        // cases. The map gives the damage taken by a mob whose health starts at 20.
        Map.of("normal", 5f, "heavy", 9f, "flame", 4f, "frost", 4f).forEach((type, damage) -> {
            Level level = new Level(false);
            LivingEntity mob = mobAhead(level, EntityType.ZOMBIE);
            FryingPanProjectileEntity pan = thrown(level, type);
            tick(pan, 5);
            assertEquals(20 - damage, mob.getHealth(), type);
            // After a hit the pan counts as landed and its z velocity is negative, so it is moving
            // back toward the thrower.
            assertTrue(pan.hasLanded() && pan.m_20184_().f_82481_ < 0, type);
            assertTrue(level.sounds.contains(SoundEvents.f_11668_), type);
            // Only the flame type may set fire ticks, expected at 100. Only the frost type may
            // leave the f_19597_ effect.
            assertEquals("flame".equals(type) ? 100 : 0, mob.getRemainingFireTicks(), type);
            assertEquals("frost".equals(type), mob.getEffect(MobEffects.f_19597_) != null, type);
        });

        LivingEntity mob = mobAhead(level, EntityType.ZOMBIE);
        FryingPanProjectileEntity breaking = thrown(level, "frost");
        // With setBreakOnLand(true), the frost pan is gone after hitting on the second call. It
        // still applies f_19597_, at amplifier 3.
        breaking.setBreakOnLand(true);
        tick(breaking, 2);
        assertTrue(breaking.m_213877_());
        assertEquals(3, mob.getEffect(MobEffects.f_19597_).amplifier());

        // Against the f_20566_ entity type, the flame pan takes health from 20 to 16 but sets no
        // fire. It keeps flying forward and does not count as landed.
        Level end = new Level(false);
        LivingEntity enderman = mobAhead(end, EntityType.f_20566_);
        FryingPanProjectileEntity flame = thrown(end, "flame");
        tick(flame, 2);
        assertEquals(16, enderman.getHealth());
        assertEquals(0, enderman.getRemainingFireTicks());
        assertTrue(flame.m_20184_().f_82481_ > 0 && !flame.hasLanded());
    }

    @Test
    void cosmicPanIsItsOwnTypeAndExplodesOnceOnTheServer() {
        LivingEntity mob = mobAhead(level, EntityType.ZOMBIE);
        FryingPanProjectileEntity cosmic = thrown(level, "cosmic");
        // A pan built with type "cosmic" reports COSMIC_PAN from m_6095_, even though it comes
        // from the same constructor as the other pans.
        assertSame(ModEntityType.COSMIC_PAN.get(), cosmic.m_6095_());
        tick(cosmic, 4);
        // Over four calls the mob loses a million from 20 health. Exactly one explosion is
        // recorded, with radius 12 and the pan as its source.
        assertEquals(20 - 1_000_000, mob.getHealth());
        assertEquals(1, level.explosions.size());
        assertSame(cosmic, level.explosions.get(0).source());
        assertEquals(12, level.explosions.get(0).radius());

        Level ground = new Level(false);
        // With a block at (0, 1, 3) and no mob, the cosmic pan still explodes once after landing,
        // at its own z position.
        ground.blocks.put(new BlockPos(0, 1, 3), new BlockState(1.5f));
        FryingPanProjectileEntity landing = thrown(ground, "cosmic");
        tick(landing, 4);
        assertEquals(1, ground.explosions.size());
        assertEquals(landing.m_20189_(), ground.explosions.get(0).z());

        // In a level built with true, the same throw past a mob records no explosion.
        Level client = new Level(true);
        mobAhead(client, EntityType.ZOMBIE);
        tick(thrown(client, "cosmic"), 4);
        assertTrue(client.explosions.isEmpty());
    }

    @Test
    void landedPanStopsHittingAndGoesBackToItsOwnerOnly() {
        // Within three calls the pan must hit this block, land, and be left with zero velocity.
        level.blocks.put(new BlockPos(0, 1, 3), new BlockState(1.5f));
        FryingPanProjectileEntity pan = thrown(level, "normal");
        tick(pan, 3);
        assertTrue(pan.hasLanded());
        assertEquals(Vec3.ZERO, pan.m_20184_());
        LivingEntity mob = new LivingEntity(EntityType.ZOMBIE, level);
        mob.setPos(pan.m_20185_(), 0, pan.m_20189_());
        level.m_7967_(mob);
        // m_6351_, asked about a one-block segment below the pan, returns non-null while the mob
        // stands there. After six more calls it returns null, so a landed pan stops being able to
        // hit.
        assertNotNull(pan.m_6351_(pan.position(), pan.position().add(new Vec3(0, -1, 0))));
        tick(pan, 6);
        assertNull(pan.m_6351_(pan.position(), pan.position().add(new Vec3(0, -1, 0))));

        Player stranger = EntityType.PLAYER.create(level);
        // A player who is not the owner gets nothing and the pan stays. The owner gets the frying
        // pan back in the main hand, and the pan is then removed.
        pan.m_6123_(stranger);
        assertTrue(stranger.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertFalse(pan.m_213877_());
        pan.m_6123_(owner);
        assertTrue(owner.m_21120_(InteractionHand.MAIN_HAND).m_150930_(ModItems.FRYING_PAN.get()));
        assertTrue(pan.m_213877_());

        FryingPanProjectileEntity breaking = thrown(level, "normal");
        // With setBreakOnLand(true), the same landing removes the pan within three calls instead
        // of leaving it to be picked up.
        breaking.setBreakOnLand(true);
        tick(breaking, 3);
        assertTrue(breaking.m_213877_());
    }

    @Test
    void savingKeepsTypeStackAndBreakOnLand() {
        // Damage 3 lets the reload check tell the saved stack apart from a fresh one.
        ItemStack worn = new ItemStack(ModItems.FROST_PAN.get());
        worn.m_41721_(3);
        FryingPanProjectileEntity pan = new FryingPanProjectileEntity(level, owner, worn, "frost");
        pan.setBreakOnLand(true);
        CompoundTag tag = new CompoundTag();
        pan.m_7380_(tag);

        // The data is loaded into an entity created from FRYING_PAN and then saved a second time,
        // which shows that BreakOnLand is read back as well as written.
        FryingPanProjectileEntity read = ModEntityType.FRYING_PAN.get().create(level);
        read.m_7378_(tag);
        assertEquals("frost", read.getPanType());
        assertTrue(read.m_7941_().m_150930_(ModItems.FROST_PAN.get()));
        assertEquals(3, read.m_7941_().m_41773_());
        CompoundTag again = new CompoundTag();
        read.m_7380_(again);
        assertTrue(again.m_128471_("BreakOnLand"));

        // Loading an empty tag must fall back to the type "normal" and a plain FRYING_PAN stack.
        FryingPanProjectileEntity plain = ModEntityType.FRYING_PAN.get().create(level);
        plain.m_7378_(new CompoundTag());
        assertEquals("normal", plain.getPanType());
        assertTrue(plain.m_7941_().m_150930_(ModItems.FRYING_PAN.get()));
    }
}
