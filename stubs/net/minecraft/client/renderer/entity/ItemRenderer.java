// Stand-in for Minecraft 1.20.1: draws item models; records each stack it is asked to draw, with
// the pose at that moment.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * Draws nothing; the game renders the model.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext display, int light, int overlay, PoseStack poseStack,
            MultiBufferSource buffer, @Nullable Level level, int seed) {
        drawn.add(new Drawn(stack, display, new Matrix4f(poseStack.last())));
    }

    public record Drawn(ItemStack stack, ItemDisplayContext display, Matrix4f pose) {
    }
}
