/*
 * Checks FryingPanRenderer by drawing pan entities, in a level built with true, through the
 * renderer registered for each entity type, then reading back the pose that the shared
 * ItemRenderer recorded. The first test covers the item and scale chosen for each pan type, the
 * turn that follows the velocity, the spin tied to f_19797_, and the fixed pose of a landed pan.
 * The second test checks that each item model's layer0 texture exists as a PNG among the
 * resources.
 */
package net.torredex.fryingpansmod.client.renderer.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.InputStreamReader;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.torredex.fryingpansmod.FryingPansMod;
import net.torredex.fryingpansmod.entity.ModEntityType;
import net.torredex.fryingpansmod.entity.custom.FryingPanProjectileEntity;
import net.torredex.fryingpansmod.item.ModItems;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FryingPanRendererTest {
    /**
     * These are instance fields, so each test method gets a fresh level and a fresh drawn list
     * under JUnit's default lifecycle, while load runs only once for the whole class.
     */
    private final Level level = new Level(true);
    private final ItemRenderer items = new ItemRenderer();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(FryingPansMod.class, Dist.CLIENT);
    }

    /**
     * Every pan carries a plain FRYING_PAN stack whatever its type, so any difference in the drawn
     * item has to come from the type string.
     */
    private FryingPanProjectileEntity pan(String type, Vec3 motion) {
        FryingPanProjectileEntity pan = new FryingPanProjectileEntity(level, EntityType.PLAYER.create(level), new ItemStack(ModItems.FRYING_PAN.get()), type);
        pan.m_20256_(motion);
        return pan;
    }

    // Draws the pan once through the renderer registered for its type and returns the pose it drew with.
    private Matrix4f draw(FryingPanProjectileEntity pan) {
        // Only the cosmic type is drawn through the COSMIC_PAN entity type. Every other type,
        // unknown ones included, goes through FRYING_PAN, which registers the same renderer class.
        EntityRenderer<FryingPanProjectileEntity> renderer = EntityRenderers.create(
                "cosmic".equals(pan.getPanType()) ? ModEntityType.COSMIC_PAN.get() : ModEntityType.FRYING_PAN.get(),
                new EntityRendererProvider.Context(items));
        PoseStack poses = new PoseStack();
        renderer.m_7392_(pan, 0, 0, poses, null, 0);
        // The depth must be back at 1 after drawing, so every pose the renderer pushed must have
        // been popped.
        assertEquals(1, poses.depth());
        assertEquals(InventoryMenu.f_39692_, renderer.m_5478_(pan));
        // drawn keeps every earlier draw in this test as well, so the last entry is the one from
        // this call.
        ItemRenderer.Drawn drawn = items.drawn.get(items.drawn.size() - 1);
        assertEquals(ItemDisplayContext.GROUND, drawn.display());
        return drawn.pose();
    }

    @Test
    void drawsTheTypesItemScaledTurnedAndSpinning() {
        // Each type maps to the item it should show and the expected x scale of its pose. The
        // unknown type "other" must fall back to the plain pan at scale 2.
        Map<String, Object[]> types = Map.of("normal", new Object[] {ModItems.FRYING_PAN.get(), 2f},
                "heavy", new Object[] {ModItems.HEAVY_PAN.get(), 2.8f}, "flame", new Object[] {ModItems.FLAME_PAN.get(), 2f},
                "frost", new Object[] {ModItems.FROST_PAN.get(), 2f}, "cosmic", new Object[] {ModItems.COSMIC_PAN.get(), 30f},
                "other", new Object[] {ModItems.FRYING_PAN.get(), 2f});
        types.forEach((type, expected) -> {
            Matrix4f pose = draw(pan(type, new Vec3(0, 0, 1)));
            assertTrue(items.drawn.get(items.drawn.size() - 1).stack().m_150930_((Item) expected[0]), type);
            assertEquals((float) expected[1], pose.getScale(new Vector3f()).x, 1e-4, type);
        });

        // With motion along +z as the reference, motion along +x must give that same pose after a
        // 90 degree turn about y, multiplied in on the left.
        Matrix4f alongZ = draw(pan("normal", new Vec3(0, 0, 1)));
        assertTrue(new Matrix4f().rotateY((float) Math.toRadians(90)).mul(alongZ).equals(draw(pan("normal", new Vec3(1, 0, 0))), 1e-4f));
        FryingPanProjectileEntity spinning = pan("normal", new Vec3(0, 0, 1));
        // When f_19797_ is 1, the pose must equal the base pose followed by a -20 degree turn
        // about z.
        spinning.f_19797_ = 1;
        assertTrue(new Matrix4f(alongZ).rotateZ((float) Math.toRadians(-20)).equals(draw(spinning), 1e-4f));

        // The pan moves 1.5 along +z per m_8119_ call, and this block lies ahead of it. The loop
        // stops as soon as hasLanded is true, and the assertion after it requires landing within
        // five calls.
        level.blocks.put(new BlockPos(0, 1, 2), new BlockState(1));
        FryingPanProjectileEntity landed = pan("normal", new Vec3(0, 0, 1.5));
        for (int tick = 0; tick < 5 && !landed.hasLanded(); tick++) {
            landed.m_8119_();
        }
        assertTrue(landed.hasLanded());
        // Once the pan has landed, raising f_19797_ must leave the pose unchanged, so a landed pan
        // does not spin.
        Matrix4f still = draw(landed);
        landed.f_19797_++;
        assertTrue(still.equals(draw(landed), 1e-4f));
    }

    @Test
    void eachItemModelNamesATextureThatExists() throws Exception {
        for (String item : new String[] {"tempered_iron", "frying_pan", "heavy_pan", "flame_pan", "frost_pan", "cosmic_pan"}) {
            // For each item, the layer0 id from its model JSON is cut after the first colon, so an
            // id of the form namespace:path keeps only path. An id with no colon gives indexOf -1
            // and is kept whole. A missing model file gives a null stream, and building the
            // InputStreamReader then throws.
            String model = "/assets/fryingpansmod/models/item/" + item + ".json";
            String texture = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream(model)))
                    .getAsJsonObject().getAsJsonObject("textures").get("layer0").getAsString();
            assertNotNull(getClass().getResource("/assets/fryingpansmod/textures/" + texture.substring(texture.indexOf(':') + 1) + ".png"), item);
        }
    }
}
