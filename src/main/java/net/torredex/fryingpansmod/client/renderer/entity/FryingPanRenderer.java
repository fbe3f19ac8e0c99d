/*
 * Draws a thrown frying pan on the client by rendering the matching pan item model, not a separate
 * entity model. The render method reads the entity's velocity to aim the model along its flight
 * path, adds a spin while the synced landed flag is false, then picks and scales an item by the
 * synced pan type. All of these transforms sit inside one pushed pose, which is popped before the
 * base renderer runs.
 */
package net.torredex.fryingpansmod.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.torredex.fryingpansmod.entity.custom.FryingPanProjectileEntity;
import net.torredex.fryingpansmod.item.ModItems;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FryingPanRenderer extends EntityRenderer<FryingPanProjectileEntity> {

    private final ItemRenderer itemRenderer;

    public FryingPanRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The item renderer is taken from the provider context once and reused for every frame.
        this.itemRenderer = context.m_174025_();
    }

    @Override
    public void m_7392_(FryingPanProjectileEntity entity, float entityYaw, float partialTicks,
            PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        Vec3 motion = entity.m_20184_();
        double vx = motion.f_82479_;
        double vy = motion.f_82480_;
        double vz = motion.f_82481_;

        // With a near-zero velocity no heading can be derived, so the entity's yaw and pitch are
        // used instead, interpolated by partialTicks and offset by -90 and +90 degrees.
        if (Math.abs(vx) < 1.0E-6 && Math.abs(vy) < 1.0E-6 && Math.abs(vz) < 1.0E-6) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_,
                    entity.m_146908_()) - 90f));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_,
                    entity.m_146909_()) + 90f));
        } else {
            // Heading from velocity: for (1, 0, 1) yaw is atan2(1, 1) = 45 degrees and pitch is
            // atan2(0, 1.41) = 0, while straight down (0, -1, 0) gives a pitch of -90.
            float yaw = (float) Math.toDegrees(Math.atan2(vx, vz));
            float pitch = (float) Math.toDegrees(Math.atan2(vy, Math.sqrt(vx * vx + vz * vz)));

            poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-pitch));
            // Fixed turns come after the heading so the item model lines up with it; their order
            // matters because each rotation acts in the frame left by the one before.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(135f));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-90f));
        }

        if (!entity.hasLanded()) {
            // Spin grows by 20 degrees per tick in the negative direction around Z, so at
            // tickCount 9 with partialTicks 0 it is -180 degrees.
            float spin = (entity.f_19797_ + partialTicks) * -20f;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(spin));
        }

        // Scales stack, so the heavy pan ends up 2 x 1.4 = 2.8 times its item size and the cosmic
        // pan 2 x 15 = 30 times.
        poseStack.m_85841_(2.0f, 2.0f, 2.0f);

        ItemStack stack;
        // Unknown types, including the default "normal", fall through to the plain pan.
        if ("heavy".equals(entity.getPanType())) {
            stack = new ItemStack(ModItems.HEAVY_PAN.get());
            poseStack.m_85841_(1.4f, 1.4f, 1.4f);
        } else if ("flame".equals(entity.getPanType())) {
            stack = new ItemStack(ModItems.FLAME_PAN.get());
        } else if ("frost".equals(entity.getPanType())) {
            stack = new ItemStack(ModItems.FROST_PAN.get());
        } else if ("cosmic".equals(entity.getPanType())) {
            stack = new ItemStack(ModItems.COSMIC_PAN.get());
            poseStack.m_85841_(15f, 15f, 15f);
        } else {
            stack = new ItemStack(ModItems.FRYING_PAN.get());
        }

        if (!stack.m_41619_()) {
            this.itemRenderer.m_269128_(stack, ItemDisplayContext.GROUND, packedLight,
        OverlayTexture.f_118083_, poseStack, buffer, entity.m_9236_(), 0);
        }

        // This pop must match the push at the top so later entities aren't drawn with this pan's
        // transforms; the base render then gets the untouched pose.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override 
    public ResourceLocation m_5478_(FryingPanProjectileEntity entity) { 
        // The pan is drawn from item models, so the block atlas is returned.
        return InventoryMenu.f_39692_; }
}
