// Stand-in for Minecraft 1.20.1: a byte buffer that is written, then read back in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int readerIndex;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        int value = bytes.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public void writeUtf(String value) {
        byte[] utf = value.getBytes(StandardCharsets.UTF_8);
        writeInt(utf.length);
        bytes.put(utf);
    }

    public String readUtf() {
        int length = readInt();
        String value = new String(bytes.array(), readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return value;
    }

    /**
     * Sends only the count, item id and damage; Minecraft sends the stack's whole tag, so other
     * stack data is lost in this stub.
     */
    public void m_130055_(ItemStack stack) {
        writeInt(stack.m_41619_() ? 0 : stack.getCount());
        if (!stack.m_41619_()) {
            writeUtf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            writeInt(stack.m_41773_());
        }
    }

    public ItemStack m_130267_() {
        int count = readInt();
        if (count == 0) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(readUtf())), count);
        stack.m_41721_(readInt());
        return stack;
    }
}
