// Stand-in for NeoForge's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /**
     * Reads the game folder from a system property, unlike NeoForge.
     */
    public Path get() { return Path.of(System.getProperty("fml.gameDir", "")).resolve("config"); }
}
