/*
 * Gives the tab mixins the parent container screen held by the settings tab class; they cast it to
 * AbstractContainerScreenAccessor to read the hovered slot, and @Pseudo lets this load when that
 * class is absent.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

@Pseudo
@Mixin(targets = "net.p3pp3rf1y.sophisticatedcore.client.gui.SettingsTabBase", remap = false)
public interface SettingsTabBaseAccessor {

    @Accessor("screen")
    AbstractContainerScreen<?> bib$getScreen();
}
