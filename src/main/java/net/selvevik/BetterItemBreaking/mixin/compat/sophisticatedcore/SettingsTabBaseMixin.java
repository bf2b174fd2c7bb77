/*
 * Shows a red warning when the player hovers the crafting upgrade tab's result slot while its
 * craft grid holds a broken item and the synced server config forbids crafting with broken items.
 * The method runs after the tab's own tooltip code and returns early at each failed check, so the
 * text is drawn only when every condition holds.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore;

import com.mojang.blaze3d.vertex.PoseStack;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor.AbstractContainerScreenAccessor;
import net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor.SettingsTabBaseAccessor;
import net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor.UpgradeSettingsTabAccessor;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.p3pp3rf1y.sophisticatedcore.upgrades.crafting.CraftingUpgradeContainer;
import net.p3pp3rf1y.sophisticatedcore.upgrades.crafting.CraftingUpgradeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.p3pp3rf1y.sophisticatedcore.client.gui.SettingsTabBase", remap = false)
public abstract class SettingsTabBaseMixin {

	/**
	 * Injecting at TAIL puts this text after whatever the original renderTooltip drew.
	 */
	@Inject(method = "renderTooltip", at = @At("TAIL"))
	private void bib$renderBrokenCraftingTooltip(Screen screen, PoseStack poseStack, int mouseX, int mouseY, CallbackInfo ci) {
		if (SyncedServerConfig.craftingCombiningWithBrokenItem)
			return;

		// The mixin covers every SettingsTabBase subclass, so other tabs exit here; the cast to
		// Object is needed because the mixin class itself is unrelated to CraftingUpgradeTab.
		if (!((Object) this instanceof CraftingUpgradeTab))
			return;

		CraftingUpgradeContainer container = (CraftingUpgradeContainer) ((UpgradeSettingsTabAccessor) this).bib$getUpgradeContainer();

		// slot 9 is the crafting result slot
		Slot resultSlot = container.getSlots().get(9);
		// Guards the index-9 lookup in case that slot is not a ResultSlot.
		if (!(resultSlot instanceof ResultSlot))
			return;

		AbstractContainerScreen<?> containerScreen = ((SettingsTabBaseAccessor) this).bib$getScreen();
		Slot hoveredSlot = ((AbstractContainerScreenAccessor) containerScreen).bib$getHoveredSlot();
		// Reference comparison, so the message appears only while this exact slot object is
		// hovered; a null hovered slot also exits.
		if (hoveredSlot != resultSlot)
			return;

		if (!resultSlot.m_7993_().m_41619_())
			return;

		if (!(container.getCraftMatrix() instanceof CraftingContainer craftMatrix))
			return;

		// The warning is only relevant when some item in the grid counts as broken.
		if (!BrokenUtil.hasBrokenItem(craftMatrix))
			return;

		containerScreen.m_96602_(poseStack, Component.m_237113_("Broken item can't be used for crafting").m_130940_(ChatFormatting.RED), mouseX, mouseY);
	}
}
