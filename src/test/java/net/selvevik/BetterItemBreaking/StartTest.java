/*
 * Starts a fresh game for each test and checks that the mod's common and client config files are
 * written with their defaults and comments, and that editing the common file and reloading updates
 * SyncedServerConfig. It also checks that the data component and the config-sync payload are
 * registered, and that reloading the client config keeps rules received from a server.
 */
package net.selvevik.BetterItemBreaking;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The game loads the mod, its configs, its data component and its payload. */
class StartTest {
    private final Path common = TestGame.GAME_DIR.resolve("config/betteritembreaking-common.toml");
    private final Path client = TestGame.GAME_DIR.resolve("config/betteritembreaking-client.toml");

    @BeforeEach
    void start() throws Exception {
        TestGame.fresh();
    }

    @Test
    void loadsConfigsComponentAndPayload() throws Exception {
        String commonText = Files.readString(common);
        assertTrue(commonText.contains("[server]"));
        // Matches the exact comment text with its newline and tabs, so rewording or re-indenting
        // the config comments fails here.
        assertTrue(commonText.contains("# You may need to restart the game or the world tp apply the settings\n\t# Play vanilla breaking effect when an item becomes broken.\n\tbreaking_effect"));
        assertTrue(commonText.contains("same_item_repair_on_anvil = true"));
        assertTrue(Files.readString(client).contains("show_broken_notification = true"));

        // Flips a default in the written file; after reloadConfigs the new value must reach
        // SyncedServerConfig.noRepairXpCost.
        Files.writeString(common, commonText.replace("no_repair_xp_cost = false", "no_repair_xp_cost = true"));
        ModLoader.reloadConfigs();
        assertTrue(SyncedServerConfig.noRepairXpCost);

        // assertSame demands that the registry hold the very object behind BREAK_TRIGGERED, not
        // just an equal one.
        assertSame(ModDataComponents.BREAK_TRIGGERED.get(), BuiltInRegistries.DATA_COMPONENT_TYPE.get(
                ResourceLocation.fromNamespaceAndPath("betteritembreaking", "bib_break_triggered")));
        assertNotNull(PayloadRegistrar.getToClient(ResourceLocation.fromNamespaceAndPath("betteritembreaking", "config_sync")));
    }

    @Test
    void aClientConfigReloadLeavesTheSyncedRules() {
        ModContainer mod = ModLoader.getMods().get(0);
        ModConfig clientConfig = mod.getConfigs().stream().filter(c -> c.getType() == ModConfig.Type.CLIENT).findFirst().orElseThrow();
        // The asserts below expect breakingEffect false and noRepairXpCost true. The latter
        // differs from the common file's default of false, so a reload that copied file values
        // over the synced ones would fail.
        SyncedServerConfig.updateFromServer(false, true, true, true, false);
        // Posted straight on the mod's own bus with the client config and no file change, so only
        // the mod's reload handling runs.
        mod.getEventBus().post(new ModConfigEvent.Reloading(clientConfig));
        assertFalse(SyncedServerConfig.breakingEffect);
        assertTrue(SyncedServerConfig.noRepairXpCost);
    }
}
