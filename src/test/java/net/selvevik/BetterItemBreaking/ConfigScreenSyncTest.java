/*
 * Walks the config screens starting from the mods list. It checks that each toggle updates the
 * config value and its file, and that it updates SyncedServerConfig when no world is joined but
 * not after joinWorld(false). It then checks that a joining player takes the server's values from
 * ConfigSyncPayload, that leaving restores the local values, and that the payload codec keeps each
 * value in its place.
 */
package net.selvevik.BetterItemBreaking;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.neoforged.neoforge.client.gui.ModListScreen;
import net.neoforged.neoforge.network.PacketDistributor;
import net.selvevik.BetterItemBreaking.ConfigScreen.ClientConfigScreen;
import net.selvevik.BetterItemBreaking.ConfigScreen.CommonConfigScreen;
import net.selvevik.BetterItemBreaking.config.BIBConfig;
import net.selvevik.BetterItemBreaking.config.BIBConfigCommon;
import net.selvevik.BetterItemBreaking.config.ServerSync.ConfigSyncPayload;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The config screens, and the server's rules sent to a joining player. */
class ConfigScreenSyncTest {
    private Minecraft game;

    @BeforeEach
    void start() throws Exception {
        game = TestGame.fresh();
    }

    /** Clicks the button whose label starts with the text; the screen shown after. */
    private Screen click(String label) {
        // Uses the first child whose label starts with the text, and orElseThrow fails the test
        // when there is none; the click lands one pixel inside the button's top-left corner, with
        // button 0.
        Button button = game.screen.children().stream().filter(b -> b.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        game.screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
        // Read after the click, because a button may replace game.screen.
        return game.screen;
    }

    /** The screen draws its background first and the text last. */
    private void assertDrawnOverBackground(String... text) {
        GuiGraphics graphics = new GuiGraphics();
        game.screen.render(graphics, 0, 0, 0);
        List<String> drawn = graphics.strings;
        // The first recorded draw must be a fill, and the last entries must equal the given texts
        // in order.
        assertTrue(drawn.get(0).startsWith("fill"));
        assertEquals(List.of(text), drawn.subList(drawn.size() - text.length, drawn.size()));
    }

    @Test
    void modsListLeadsToClientAndServerScreens() throws Exception {
        ModListScreen modList = new ModListScreen();
        game.setScreen(modList);
        Screen main = click("Config: betteritembreaking");
        assertDrawnOverBackground("Better Item Breaking");

        assertInstanceOf(ClientConfigScreen.class, click("Client"));
        // Clicking the toggle rebuilds the screen with the label flipped to OFF, saves the value
        // and rewrites the client file.
        assertTrue(click("Show Broken Notification: ON").children().stream()
                .anyMatch(b -> b.getMessage().getString().equals("Show Broken Notification: OFF")));
        assertFalse(BIBConfig.CLIENT.showBrokenNotification.get());
        assertTrue(Files.readString(TestGame.GAME_DIR.resolve("config/betteritembreaking-client.toml")).contains("show_broken_notification = false"));
        assertSame(main, click("Back"));

        assertInstanceOf(CommonConfigScreen.class, click("Server"));
        assertDrawnOverBackground("Server", "You may need to restart the game or the world to apply the settings.");
        click("No Repair XP Cost (Anvil): OFF");
        assertTrue(BIBConfigCommon.COMMON.noRepairXpCost.get());
        // With no world joined, the synced copy follows the common config at once.
        assertTrue(SyncedServerConfig.noRepairXpCost);
        assertTrue(Files.readString(TestGame.GAME_DIR.resolve("config/betteritembreaking-common.toml")).contains("no_repair_xp_cost = true"));
        click("Back");
        // The sub-screen's Back returns to the main config screen, whose own Back returns to the
        // mods list.
        assertSame(modList, click("Back"));
    }

    @Test
    void everyServerToggleSavesButOnlySingleplayerResetsTheSyncedRules() {
        game.joinWorld(false);
        game.setScreen(new CommonConfigScreen(null));
        // Each label is the prefix of one server toggle button.
        for (String label : new String[]{"Breaking Effect", "No Repair", "Broken Item As", "Repair With", "Craft/Combine"}) {
            assertTrue(click(label).children().stream().anyMatch(b -> b.getMessage().getString().startsWith(label)
                    && b.getMessage().getString().endsWith(label.startsWith("Breaking") || label.startsWith("Repair") ? "OFF" : "ON")));
        }
        assertFalse(BIBConfigCommon.COMMON.breakingEffect.get());
        assertTrue(BIBConfigCommon.COMMON.craftingCombiningWithBrokenItem.get());
        // The values are saved, yet after joinWorld(false) the synced copy keeps its earlier
        // values.
        assertTrue(SyncedServerConfig.breakingEffect);
        assertFalse(SyncedServerConfig.craftingCombiningWithBrokenItem);
    }

    @Test
    void joiningPlayerTakesTheServerRulesAndLeavingRestoresLocal() {
        SyncedServerConfig.updateFromServer(false, true, true, true, false);
        game.joinWorld(false);
        // Values set before joining are replaced on joining: breakingEffect is true and
        // craftingCombiningWithBrokenItem is false again.
        assertTrue(SyncedServerConfig.breakingEffect);
        assertFalse(SyncedServerConfig.craftingCombiningWithBrokenItem);

        PacketDistributor.sendToPlayer(game.serverPlayer, new ConfigSyncPayload(false, true, true, true, false));
        // The payload sent to this player sets the synced values, and disconnecting brings back
        // the local values.
        assertFalse(SyncedServerConfig.breakingEffect);
        assertTrue(SyncedServerConfig.brokenItemAsMaterial);
        game.disconnect();
        assertTrue(SyncedServerConfig.breakingEffect);
        assertFalse(SyncedServerConfig.brokenItemAsMaterial);
        assertTrue(SyncedServerConfig.sameItemRepairOnAnvil);
    }

    @Test
    void payloadCarriesEachValueInItsPlace() {
        for (int i = 0; i < 5; i++) {
            boolean[] v = new boolean[5];
            v[i] = true;
            ConfigSyncPayload sent = new ConfigSyncPayload(v[0], v[1], v[2], v[3], v[4]);
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            ConfigSyncPayload.STREAM_CODEC.encode(buffer, sent);
            // With the single true value in a different place each time, a swapped or lost field
            // would break the equality; five readable bytes mean one byte per value.
            assertEquals(5, buffer.readableBytes());
            assertEquals(sent, ConfigSyncPayload.STREAM_CODEC.decode(buffer));
        }
    }
}
