/*
 * Implements the thrown frying pan as an arrow-style projectile whose behavior is chosen by a
 * synced pan type string: "normal", "flame", "frost", "heavy" or "cosmic". The shooter constructor
 * picks the entity type and stores the type and a copy of the thrown stack. Each tick emits
 * particles for the type, and the hit handlers apply damage, effects, the cosmic explosion, a
 * bounce and the landed flag. The dealtDamage, exploded and breakOnLand flags are shared between
 * the tick and both hit handlers, and the type, stack, breakOnLand and landed values go into saved
 * data and are read back on load.
 */
package net.torredex.fryingpansmod.entity.custom;

import javax.annotation.Nullable;

import net.torredex.fryingpansmod.entity.ModEntityType;
import net.torredex.fryingpansmod.item.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class FryingPanProjectileEntity extends AbstractArrow {
    /**
     * Stack returned on pickup; it stays a plain pan when the entity is built by the type-only
     * constructor.
     */
    private ItemStack fryingpanItem = new ItemStack(ModItems.FRYING_PAN.get());
    /**
     * Synced type string, read by the renderer on the client and by the damage and effect choices.
     */
    private static final EntityDataAccessor<String> DATA_PAN_TYPE = SynchedEntityData.m_135353_(FryingPanProjectileEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Once true, the entity hit search is switched off, so a pan hits at most one entity.
     */
    private boolean dealtDamage;
    /**
     * Guards the cosmic explosion so only one happens across entity and block hits.
     */
    private boolean exploded;
    /**
     * When set, the pan is discarded on its next hit instead of staying to be picked up.
     */
    private boolean breakOnLand = false;
    // Synced and saved, so a client that first sees a pan lying in the ground draws it without spin.
    private static final EntityDataAccessor<Boolean> DATA_LANDED = SynchedEntityData.m_135353_(FryingPanProjectileEntity.class, EntityDataSerializers.f_135035_);

    public void setBreakOnLand(boolean value) {
        this.breakOnLand = value;
    }

    public FryingPanProjectileEntity(EntityType<? extends FryingPanProjectileEntity> type, Level level) {
        super(type, level);
    }

    public FryingPanProjectileEntity(Level level, LivingEntity shooter, ItemStack stack, String type) {
        // Cosmic throws get the 5 by 5 entity type, and every other type uses the 0.5 by 0.5 one.
        super("cosmic".equals(type) ? ModEntityType.COSMIC_PAN.get() : ModEntityType.FRYING_PAN.get(), shooter, level);
        // Copied so the stored pickup stack doesn't change along with the shooter's stack.
        this.fryingpanItem = stack.m_41777_();
        this.f_19804_.m_135381_(DATA_PAN_TYPE, type);
    }

    @Override
    public void m_8119_() {
        // After more than 4 ticks in the ground, the pan no longer hits entities
        if (this.f_36704_ > 4) {
            this.dealtDamage = true;
        }

        // Flame pan particles
        if ("flame".equals(this.getPanType())) {
            for (int i = 0; i < 2; i++) {
                // Two particles per tick at the pan's position, with Gaussian speeds scaled by
                // 0.02, on both client and server.
                double offsetX = this.f_19796_.m_188583_() * 0.02D;
                double offsetY = this.f_19796_.m_188583_() * 0.02D;
                double offsetZ = this.f_19796_.m_188583_() * 0.02D;
                this.m_9236_().m_7106_(
                        ParticleTypes.f_123744_,
                        this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        offsetX, offsetY, offsetZ);
            }
        }

        // Frost pan particles
        if ("frost".equals(this.getPanType())) {
            for (int i = 0; i < 2; i++) {
                double offsetX = this.f_19796_.m_188583_() * 0.02D;
                double offsetY = this.f_19796_.m_188583_() * 0.02D;
                double offsetZ = this.f_19796_.m_188583_() * 0.02D;
                this.m_9236_().m_7106_(
                        ParticleTypes.f_175821_, // Frost/snowstorm particle
                        this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        offsetX, offsetY, offsetZ);
            }
        }

        // The base tick runs last, after the in-ground check and the particles.
        super.m_8119_();
    }

    public ItemStack m_7941_() {
        // Hands out a copy so callers can't change the stored stack.
        return this.fryingpanItem.m_41777_();
    }

    // Once damage has been dealt, the pan no longer looks for entities to hit
    @Override
    @Nullable
    protected EntityHitResult m_6351_(Vec3 pStartVec, Vec3 pEndVec) {
        return this.dealtDamage ? null : super.m_6351_(pStartVec, pEndVec);
    }

    // Method to change the damage amount based on the upgrade applied onto the pan
    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        String type = this.getPanType();
        // Damage by type: flame and frost deal 4, heavy 9, cosmic 1,000,000 and anything else 5.
        float damage = 5f;

        switch (type) {
            case "flame", "frost" -> damage = 4f;
            case "heavy"          -> damage = 9f;
            case "cosmic"         -> damage = 1_000_000f;
            default               -> damage = 5f; // backup
        }

        Entity owner = this.m_19749_();
        // The owner is the attacker; with no owner, the pan is passed as both the direct cause and
        // the attacker.
        DamageSource damagesource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
        // Set before the hurt call, so even a rejected hit ends the entity search.
        this.dealtDamage = true;

        // Effects apply only when the damage is accepted, and an entity of the checked type
        // returns here, skipping the explosion, bounce, sound and landed flag.
        if (entity.m_6469_(damagesource, damage)) {
            if (entity.m_6095_() == EntityType.f_20566_) {
                return;
            }
            // Burns enemies - Flame Pan
            if ("flame".equals(this.getPanType())) {
                entity.m_20254_(5);
            }
            // Slow enemies - Frost Pan
            if ("frost".equals(this.getPanType()) && entity instanceof LivingEntity livingEntity) {
                // Slowness for 50 ticks (2.5 seconds) at amplifier 3.
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 3));
            }
        }

        // Explosion - Cosmic pan
        if ("cosmic".equals(type) && !this.exploded) {
            this.exploded = true;
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_254849_(
                    this,
                    this.m_20185_(),
                    this.m_20186_(),
                    this.m_20189_(),
                    12.0F,
                    Level.ExplosionInteraction.BLOCK
                );
            }
            // If breakOnLand, Pan disappear (for Cosmic Pan)
            if (!this.m_9236_().f_46443_ && this.breakOnLand) {
                this.m_146870_();
            }
            // Cosmic hits skip the bounce, sound and landed flag.
            return;
        }

        // Reverses and damps the motion as a bounce, so a velocity of (2, -1, 0) becomes (-0.02,
        // 0.1, 0).
        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
        this.m_5496_(SoundEvents.f_11668_, 1.0F, 1.0F);

        // Disappear behaviour
        if (this.breakOnLand) {
            this.m_146870_();
        }

        // Set landed to true when pan hit entity or block
        this.f_19804_.m_135381_(DATA_LANDED, true);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // Base block handling runs first, followed by the same single-explosion guard as the
        // entity hit.
        super.m_8060_(result);
        String type = this.getPanType();
        if ("cosmic".equals(type) && !this.exploded) {
            this.exploded = true;
            if (!this.m_9236_().f_46443_) {
                this.m_9236_().m_254849_(
                    this,
                    this.m_20185_(),
                    this.m_20186_(),
                    this.m_20189_(),
                    12.0F, // radius
                    Level.ExplosionInteraction.BLOCK
                );
            }
        }
        // Disappears only when breakOnLand is set
        if (this.breakOnLand) {
            this.m_146870_();
        }
        // Set landed to true when pan hit block
        this.f_19804_.m_135381_(DATA_LANDED, true);
    }

    public boolean hasLanded() {
        return this.f_19804_.m_135370_(DATA_LANDED);
    }

    @Override
    protected boolean m_142470_(Player pPlayer) {
        // Besides the base pickup rules, the owner picks the pan up when no-physics is set and the
        // inventory accepts a copy of the stack.
        return super.m_142470_(pPlayer) || this.m_36797_() && this.m_150171_(pPlayer) && pPlayer.m_150109_().m_36054_(this.m_7941_());
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.f_11668_;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // With the default "normal" type, the pan takes the 5-damage branch and the plain pan
        // model.
        this.f_19804_.m_135372_(DATA_PAN_TYPE, "normal");
        this.f_19804_.m_135372_(DATA_LANDED, false);
    }

    @Override
    public void m_6123_(Player pEntity) {
        // Only the owner, or anyone when the pan has no owner, gets the base touch handling.
        if (this.m_150171_(pEntity) || this.m_19749_() == null) {
            super.m_6123_(pEntity);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // An empty stack isn't saved, so loading keeps the default plain pan.
        if (this.fryingpanItem != null && !this.fryingpanItem.m_41619_()) {
            tag.m_128365_("FryingPan", this.fryingpanItem.m_41739_(new CompoundTag()));
        }
        tag.m_128359_("PanType", this.getPanType());
        tag.m_128379_("BreakOnLand", this.breakOnLand);
        tag.m_128379_("Landed", this.hasLanded());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // 10 and 8 are the NBT compound and string tag ids; a missing key leaves the current value
        // in place.
        if (tag.m_128425_("FryingPan", 10)) {
            this.fryingpanItem = ItemStack.m_41712_(tag.m_128469_("FryingPan"));
        }
        if (tag.m_128425_("PanType", 8)) {
            this.f_19804_.m_135381_(DATA_PAN_TYPE, tag.m_128461_("PanType"));
        }
        if (tag.m_128441_("BreakOnLand")) {
            this.breakOnLand = tag.m_128471_("BreakOnLand");
        }
        if (tag.m_128441_("Landed")) {
            this.f_19804_.m_135381_(DATA_LANDED, tag.m_128471_("Landed"));
        }
    }

    @Override
    public void m_6901_() {
        super.m_6901_();
    }

    public boolean m_6128_() {
        return true;
    }

    /**
     * Drag factor used by the arrow base class in water; 0.99 keeps most of the speed each tick.
     */
    protected float m_6882_() {
        return 0.99F;
    }

    /**
     * Rendered at any distance.
     */
    public boolean m_6000_(double pX, double pY, double pZ) {
        return true;
    }

    public boolean m_6087_() {
        // Can be targeted as long as it hasn't been removed.
        return !this.m_213877_();
    }

    public boolean m_6094_() {
        // Other entities don't push it.
        return false;
    }

    public String getPanType() {
        return this.f_19804_.m_135370_(DATA_PAN_TYPE);
    }
}
