// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.ModContainer;

public class ConfigurationScreen {
    public final ModContainer container;

    /**
     * Ignores the parent screen, which NeoForge's screen keeps.
     */
    public ConfigurationScreen(ModContainer container, Object parent) { this.container = container; }
}
