/*
 * Tests the mod against stub game classes. Before each test the game folder is pointed at a fresh
 * temporary folder, so the whitelist file always starts absent. Each test then builds the mod or
 * client class on a shared container and checks the results: config registration, whitelist
 * loading, how block entities are handled during assembly, and the config screen factory.
 */
package com.lormetro.sableassemblyfix;

import static com.lormetro.sableassemblyfix.SableAssemblyFix.isBeWhitelisted;
import static org.junit.Assert.*;

import com.lormetro.sableassemblyfix.mixin.SubLevelAssemblyHelperMixin;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.Clearable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SableAssemblyFixTest {
    @Rule
    public TemporaryFolder gameDir = new TemporaryFolder();
    private final ModContainer container = new ModContainer();
    private Path whitelist;

    @Before
    public void pointGameDirAtFreshFolder() {
        // The FMLPaths stub reads this property, so it must be set before the mod is built;
        // otherwise the whitelist would be written under the working directory.
        System.setProperty("fml.gameDir", gameDir.getRoot().toString());
        whitelist = gameDir.getRoot().toPath().resolve("config/sableassemblyfix/whitelist.json");
    }

    @Test
    public void modStartRegistersConfigAndLoadsOrCreatesWhitelist() throws Exception {
        new SableAssemblyFix(container);
        assertTrue(container.configs.containsValue(Config.SPEC));
        // Building the mod with no whitelist file creates one holding an empty JSON array.
        assertEquals("[]", Files.readString(whitelist));
        Files.writeString(whitelist, "[\"a:miner\"]");
        // Building the mod again reloads the file, so the static whitelist lookup reflects the new
        // contents.
        new SableAssemblyFix(container);
        assertTrue(isBeWhitelisted("a:miner"));
        // A null type id counts as not whitelisted rather than throwing.
        assertFalse(isBeWhitelisted("c:oven") || isBeWhitelisted(null));
        Files.writeString(whitelist, "{}");
        // A JSON object instead of an array leaves nothing whitelisted, so the earlier entry is
        // dropped, not kept.
        new SableAssemblyFix(container);
        assertFalse(isBeWhitelisted("a:miner"));
    }

    @Test
    public void assemblyClearsClearablesKeepsWhitelistedAndRemovesOthersOnServer() throws Exception {
        // The folder is created by hand because no mod instance has run yet to create it.
        Files.createDirectories(whitelist.getParent());
        Files.writeString(whitelist, "[\"a:miner\"]");
        new SableAssemblyFix(container);
        Level server = new Level(false), client = new Level(true);
        Chest chest = new Chest(server);
        // The handler is a private static method taking Object, so it is called by reflection with
        // a null receiver.
        var handler = SubLevelAssemblyHelperMixin.class.getDeclaredMethod("onClearBlockEntity", Object.class);
        handler.setAccessible(true);
        for (Object blockEntity : List.of(chest, placed(server, "a:miner"), placed(server, "c:oven"), placed(client, "c:oven")))
            handler.invoke(null, blockEntity);
        assertTrue(chest.cleared);
        // The Clearable chest is kept after being cleared, "a:miner" is kept because it is
        // whitelisted, and the server's "c:oven" is removed.
        assertEquals(Set.of("chest", "a:miner"), server.blockEntities.keySet());
        // The client-side level is left untouched, even for a type that is not whitelisted.
        assertEquals(Set.of("c:oven"), client.blockEntities.keySet());
    }

    @Test
    public void configButtonOpensConfigurationScreenForTheModsContainer() {
        new SableAssemblyFixClient(container);
        var factory = (IConfigScreenFactory) container.extensionPoints.get(IConfigScreenFactory.class);
        assertSame(container, ((ConfigurationScreen) factory.createScreen(container, null)).container);
    }

    private static BlockEntity placed(Level level, String typeId) {
        // Registers a fresh type under the id and uses that id as the position too, so the level's
        // key set names the surviving block entities.
        return new BlockEntity(BuiltInRegistries.BLOCK_ENTITY_TYPE.register(new Object(), typeId), typeId, level);
    }

    private static class Chest extends BlockEntity implements Clearable {
        boolean cleared;

        /**
         * The null type has no registry key, so it cannot match the whitelist.
         */
        Chest(Level level) { super(null, "chest", level); }

        public void clearContent() { cleared = true; }
    }
}
