/*
 * Keeps a set of block entity type ids that the assembly mixin checks before it removes a block
 * entity. The ids come from a JSON string array at sableassemblyfix/whitelist.json in the config
 * directory. The constructor registers the common config and loads the list once; isBeWhitelisted
 * loads it itself if that has not happened yet, then answers by set membership. A missing file is
 * created as an empty array and leaves the set empty, and a failed read or parse is logged and
 * also leaves it empty.
 */
package com.lormetro.sableassemblyfix;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;

@Mod("sableassemblyfix")
public class SableAssemblyFix {
    public static final String MODID = "sableassemblyfix";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Holds full registry ids in namespace:path form; lookups are exact string matches, and
     * duplicate entries in the file collapse into one.
     */
    private static final Set<String> WHITELIST = new HashSet<>();
    /**
     * Set at the very start of a reload, so a failed or empty read is not retried on later
     * lookups.
     */
    private static boolean loaded = false;

    public SableAssemblyFix(ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        reloadWhitelist();
        LOGGER.info("Sable Assembly Fix loaded");
    }

    /**
     * @param beId BlockEntityType 注册名，例如 "simpleminers:miner"
     */
    public static boolean isBeWhitelisted(String beId) {
        if (beId == null) return false;
        if (!loaded) reloadWhitelist();
        return WHITELIST.contains(beId);
    }

    private static synchronized void reloadWhitelist() {
        loaded = true;
        // Clearing first means the set only ever holds entries from the latest read.
        WHITELIST.clear();

        Path path = FMLPaths.CONFIGDIR.get().resolve("sableassemblyfix/whitelist.json");
        Path dir = path.getParent();
        if (Files.notExists(dir)) {
            try { Files.createDirectories(dir); } catch (IOException ignored) {}
        }

        if (Files.notExists(path)) {
            try {
                Files.writeString(path, "[]");
                LOGGER.info("Created empty whitelist at {}", path);
            } catch (IOException e) {
                LOGGER.error("Failed to create {}", path, e);
            }
            return;
        }

        try (BufferedReader reader = Files.newBufferedReader(path)) {
            Type type = new TypeToken<List<String>>() {}.getType();
            // An empty file makes Gson return null, in which case nothing is added.
            List<String> list = new Gson().fromJson(reader, type);
            if (list != null) {
                WHITELIST.addAll(list);
                LOGGER.info("Loaded {} whitelist entries from {}", WHITELIST.size(), path);
            }
        } catch (IOException | JsonParseException e) {
            LOGGER.error("Failed to read {}", path, e);
        }
    }
}
