// Stand-in for Minecraft 1.20.1: an arrow-like projectile that flies, hits an entity on its way or
// sticks in the first placed block it crosses, and is picked up from the ground.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import org.joml.Intersectiond;
import org.joml.Vector2d;

public abstract class AbstractArrow extends Projectile {
    public int f_36704_;
    protected boolean inGround;
    private boolean pickup;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.m_20185_(), shooter.m_20186_() + shooter.m_6095_().height * 0.85 - 0.1, shooter.m_20189_());
        setOwner(shooter);
        pickup = shooter instanceof Player;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // A stuck arrow stays put even after its block is gone; Minecraft makes it fall again.
        if (inGround) {
            f_36704_++;
            m_6901_();
            return;
        }
        Vec3 from = position();
        Vec3 to = from.add(m_20184_());
        BlockPos block = null;
        double nearest = 1;
        for (BlockPos pos : m_9236_().blocks.keySet()) {
            double entry = entry(from, to, pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
            if (entry >= 0 && entry <= nearest) {
                block = pos;
                nearest = entry;
            }
        }
        Vec3 end = from.add(m_20184_().scale(nearest));
        EntityHitResult entityHit = m_6351_(from, end);
        if (entityHit != null) {
            m_5790_(entityHit);
        } else if (block != null) {
            m_8060_(new BlockHitResult(end, block));
        }
        if (m_213877_() || inGround) {
            return;
        }
        Vec3 motion = m_20184_();
        setPos(from.f_82479_ + motion.f_82479_, from.f_82480_ + motion.f_82480_, from.f_82481_ + motion.f_82481_);
        m_20256_(motion.scale(0.99).add(new Vec3(0, -0.05, 0)));
    }

    // How far along from..to (0 to 1) the segment enters the box, or -1 when it misses it.
    private static double entry(Vec3 from, Vec3 to, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        Vector2d along = new Vector2d();
        return Intersectiond.intersectLineSegmentAab(from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_,
                to.f_82481_, minX, minY, minZ, maxX, maxY, maxZ, along) == Intersectiond.OUTSIDE ? -1 : Math.max(0, along.x);
    }

    // The first entity, other than this arrow and its owner, whose box this arrow's box crosses.
    @Nullable
    protected EntityHitResult m_6351_(Vec3 from, Vec3 to) {
        double margin = m_6095_().width / 2;
        // Returns the first match in list order; Minecraft picks the one nearest the start of the
        // move.
        for (Entity entity : m_9236_().entities) {
            double half = entity.m_6095_().width / 2 + margin;
            if (entity != this && entity != m_19749_() && !entity.m_213877_() && entry(from, to, entity.m_20185_() - half,
                    entity.m_20186_() - margin, entity.m_20189_() - half, entity.m_20185_() + half,
                    entity.m_20186_() + entity.m_6095_().height + margin, entity.m_20189_() + half) >= 0) {
                return new EntityHitResult(entity);
            }
        }
        return null;
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        Vec3 at = result.location();
        setPos(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(Vec3.ZERO);
        inGround = true;
        f_36704_ = 0;
        // Pitch is fixed at 1 here; Minecraft randomises it near 1.2.
        m_5496_(m_7239_(), 1.0F, 1.0F);
    }

    protected SoundEvent m_7239_() {
        return SoundEvents.ARROW_HIT;
    }

    protected abstract ItemStack m_7941_();

    /**
     * Fixed at false here; Minecraft returns the arrow's no-physics flag.
     */
    public boolean m_36797_() {
        return false;
    }

    protected boolean m_142470_(Player player) {
        return pickup && player.m_150109_().m_36054_(m_7941_());
    }

    @Override
    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_ && inGround && m_142470_(player)) {
            m_146870_();
        }
    }

    // An arrow left in the ground goes after a minute.
    protected void m_6901_() {
        if (++life >= 1200) {
            m_146870_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only these two flags are saved here; Minecraft also saves life, damage and more.
        tag.m_128379_("inGround", inGround);
        tag.m_128379_("pickup", pickup);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        inGround = tag.m_128471_("inGround");
        pickup = tag.m_128471_("pickup");
    }
}
