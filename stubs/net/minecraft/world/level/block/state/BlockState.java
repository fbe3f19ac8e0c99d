// Stand-in for Minecraft 1.20.1: a placed block, known here by how long it takes to mine.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockState {
    private final float destroySpeed;

    public BlockState(float destroySpeed) {
        this.destroySpeed = destroySpeed;
    }

    public float m_60800_(Level level, BlockPos pos) {
        return destroySpeed;
    }
}
