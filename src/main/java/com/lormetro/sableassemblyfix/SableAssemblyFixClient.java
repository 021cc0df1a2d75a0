/*
 * Client-only entry point that registers NeoForge's built-in ConfigurationScreen as this mod's
 * config screen factory, so its registered config can be edited from the mod list.
 */
package com.lormetro.sableassemblyfix;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "sableassemblyfix", dist = Dist.CLIENT)
public class SableAssemblyFixClient {
    public SableAssemblyFixClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
