// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;

public class BuiltInRegistries {
    public static final Registry BLOCK_ENTITY_TYPE = new Registry();

    public static class Registry {
        private final HashMap<Object, ResourceLocation> keys = new HashMap<>();

        /**
         * Overwrites duplicates silently, unlike Minecraft's registries, which throw.
         */
        public Object register(Object value, String id) {
            keys.put(value, new ResourceLocation(id));
            return value;
        }

        public ResourceLocation getKey(Object value) { return keys.get(value); }
    }
}
