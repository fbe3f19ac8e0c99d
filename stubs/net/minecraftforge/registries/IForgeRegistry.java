// Stand-in for Forge 47: one registry, name to object and back.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();

    public void register(ResourceLocation name, V value) {
        entries.put(name, value);
    }

    @Nullable
    public V getValue(ResourceLocation name) {
        // Gives null for an unknown name, whereas Forge gives a defaulted registry's default
        // value, such as air for items.
        return entries.get(name);
    }

    @Nullable
    public ResourceLocation getKey(V value) {
        return entries.inverse().get(value);
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
