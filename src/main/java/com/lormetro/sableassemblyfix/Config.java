/*
 * Holds the mod's config spec, which is built with no settings.
 */
package com.lormetro.sableassemblyfix;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    public static final ModConfigSpec SPEC = new ModConfigSpec.Builder().build();
}
