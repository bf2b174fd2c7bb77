/*
 * Reads the upgradeContainer field of the upgrade settings tab, which the crafting and anvil tab
 * mixins cast to their concrete upgrade container to reach its slots and craft matrix.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.sophisticatedcore.accessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

@Pseudo
@Mixin(targets = "net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab", remap = false)
public interface UpgradeSettingsTabAccessor {

    @Accessor("upgradeContainer")
    net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase<?, ?> bib$getUpgradeContainer();
}
