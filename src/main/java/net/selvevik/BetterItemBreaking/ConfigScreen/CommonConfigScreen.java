/*
 * Shows a server settings screen with five toggle buttons for common config options and a Back
 * button to the parent screen. Every toggle uses the same order: read the option, store its
 * negation, save the common spec, call SyncedServerConfig.resetToLocal only when the game is
 * singleplayer, then rebuild its label from the stored value. The label helpers read the option
 * again on each call, so a label matches its option after a click. Render adds the title and a
 * grey note that a restart may be needed.
 */
package net.selvevik.BetterItemBreaking.ConfigScreen;

import net.selvevik.BetterItemBreaking.config.BIBConfigCommon;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CommonConfigScreen extends Screen {

    /**
     * Screen restored by the Back button.
     */
    private final Screen parent;
    public CommonConfigScreen(Screen parent) {
        super(Component.literal("Server"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Toggles sit in a column 25 pixels apart, from centerY - 95 down to centerY + 5, with
        // Back at centerY + 30; a new toggle needs its own offset so buttons do not overlap.
        int centerX = this.width / 2;
        int centerY = this.height / 2;
        // Saving runs before resetToLocal, so that call comes after the new value is written; the
        // label is refreshed last.
        addRenderableWidget(Button.builder(getEffectText(), button -> {
                    boolean newValue = !BIBConfigCommon.COMMON.breakingEffect.get();
                    BIBConfigCommon.COMMON.breakingEffect.set(newValue);
                    BIBConfigCommon.COMMON_SPEC.save();
                    // Outside singleplayer, resetToLocal is skipped and only the local config is
                    // set and saved.
                    if (minecraft.isSingleplayer()) {
                        SyncedServerConfig.resetToLocal();
                    }
                    button.setMessage(getEffectText());
                }).bounds(centerX - 105, centerY - 95, 200, 20)
                .build());
        // Same flip, save, reset and relabel sequence as the first toggle, here for
        // noRepairXpCost.
        addRenderableWidget(Button.builder(getNoXpCostOnAnvilText(), button -> {
                    boolean newValue = !BIBConfigCommon.COMMON.noRepairXpCost.get();
                    BIBConfigCommon.COMMON.noRepairXpCost.set(newValue);
                    BIBConfigCommon.COMMON_SPEC.save();
                    if (minecraft.isSingleplayer()) {
                        SyncedServerConfig.resetToLocal();
                    }
                    button.setMessage(getNoXpCostOnAnvilText());
                }).bounds(centerX - 105, centerY - 70, 200, 20)
                .build());
        addRenderableWidget(Button.builder(getBrokenItemAsMaterialText(), button -> {
                    boolean newValue = !BIBConfigCommon.COMMON.brokenItemAsMaterial.get();
                    BIBConfigCommon.COMMON.brokenItemAsMaterial.set(newValue);
                    BIBConfigCommon.COMMON_SPEC.save();
                    if (minecraft.isSingleplayer()) {
                        SyncedServerConfig.resetToLocal();
                    }
                    button.setMessage(getBrokenItemAsMaterialText());
                }).bounds(centerX - 105, centerY - 45, 200, 20)
                .build());
        addRenderableWidget(Button.builder(getSameItemRepairOnAnvilText(), button -> {
                    boolean newValue = !BIBConfigCommon.COMMON.sameItemRepairOnAnvil.get();
                    BIBConfigCommon.COMMON.sameItemRepairOnAnvil.set(newValue);
                    BIBConfigCommon.COMMON_SPEC.save();
                    if (minecraft.isSingleplayer()) {
                        SyncedServerConfig.resetToLocal();
                    }
                    button.setMessage(getSameItemRepairOnAnvilText());
                }).bounds(centerX - 105, centerY - 20, 200, 20)
                .build());
        // The last toggle spans centerY + 5 to centerY + 25 with its height of 20, leaving a 5
        // pixel gap above Back at centerY + 30.
        addRenderableWidget(Button.builder(getCraftingCombiningText(), button -> {
                    boolean newValue = !BIBConfigCommon.COMMON.craftingCombiningWithBrokenItem.get();
                    BIBConfigCommon.COMMON.craftingCombiningWithBrokenItem.set(newValue);
                    BIBConfigCommon.COMMON_SPEC.save();
                    if (minecraft.isSingleplayer()) {
                        SyncedServerConfig.resetToLocal();
                    }
                    button.setMessage(getCraftingCombiningText());
                }).bounds(centerX - 105, centerY + 5, 200, 20)
                .build());
        addRenderableWidget(Button.builder(Component.literal("Back"), button -> minecraft.setScreen(parent))
                .bounds(centerX - 55, centerY + 30, 100, 20)
                .build());
    }

    /**
     * Each label helper joins fixed text with ON or OFF from the option's current value, e.g.
     * breakingEffect false gives "Breaking Effect: OFF".
     */
    private Component getEffectText() {
        return Component.literal("Breaking Effect: " +
                (BIBConfigCommon.COMMON.breakingEffect.get() ? "ON" : "OFF"));
    }

    private Component getNoXpCostOnAnvilText() {
        return Component.literal("No Repair XP Cost (Anvil): " +
                (BIBConfigCommon.COMMON.noRepairXpCost.get() ? "ON" : "OFF"));
    }

    private Component getBrokenItemAsMaterialText() {
        return Component.literal("Broken Item As Material (Anvil): " +
                (BIBConfigCommon.COMMON.brokenItemAsMaterial.get() ? "ON" : "OFF"));
    }

    private Component getSameItemRepairOnAnvilText() {
        return Component.literal("Repair With Same Item (Anvil): " +
                (BIBConfigCommon.COMMON.sameItemRepairOnAnvil.get() ? "ON" : "OFF"));
    }

    private Component getCraftingCombiningText() {
        return Component.literal("Craft/Combine With Broken Item: " +
                (BIBConfigCommon.COMMON.craftingCombiningWithBrokenItem.get() ? "ON" : "OFF"));
    }


    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY,float
            partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(font, title, width / 2, 30, 0xFFFFFF);
        // Grey note drawn 20 pixels below the title; its text is the same whichever option
        // changed.
        guiGraphics.drawCenteredString(font, "You may need to restart the game or the world to apply the settings.", width / 2, 50, 0xAAAAAA);
    }
}
