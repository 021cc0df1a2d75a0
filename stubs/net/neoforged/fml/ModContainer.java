// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import java.util.HashMap;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    public final HashMap<ModConfig.Type, ModConfigSpec> configs = new HashMap<>();
    public final HashMap<Class<?>, Object> extensionPoints = new HashMap<>();

    /**
     * Only stores the spec, so a second spec of the same type replaces the first; NeoForge instead
     * builds a ModConfig and registers it with its config tracker.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.put(type, spec); }
    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensionPoints.put(point, extension); }
}
