/*
 * Holds the effective settings as mutable statics that gameplay code reads. resetToLocal copies
 * them from this game's own config, and updateFromServer overwrites them with values a server
 * sent. The initial values match the config defaults and apply until one of these runs.
 */
package net.selvevik.BetterItemBreaking.config.ServerSync;

import net.selvevik.BetterItemBreaking.config.BIBConfigCommon;

public class SyncedServerConfig {

    public static boolean breakingEffect = true;
    public static boolean noRepairXpCost = false;
    public static boolean craftingCombiningWithBrokenItem = false;
    public static boolean brokenItemAsMaterial = false;
    public static boolean sameItemRepairOnAnvil = true;

    /**
     * Parameter order follows the payload's components, and sameItemRepair fills
     * sameItemRepairOnAnvil.
     */
    public static void updateFromServer(boolean breakingEffect, boolean noRepairXpCost,
                                        boolean craftingCombiningWithBrokenItem,
                                        boolean brokenItemAsMaterial, boolean sameItemRepair) {
        SyncedServerConfig.breakingEffect = breakingEffect;
        SyncedServerConfig.noRepairXpCost = noRepairXpCost;
        SyncedServerConfig.craftingCombiningWithBrokenItem = craftingCombiningWithBrokenItem;
        SyncedServerConfig.brokenItemAsMaterial = brokenItemAsMaterial;
        SyncedServerConfig.sameItemRepairOnAnvil = sameItemRepair;
    }

    public static void resetToLocal() {
        breakingEffect = BIBConfigCommon.COMMON.breakingEffect.get();
        noRepairXpCost = BIBConfigCommon.COMMON.noRepairXpCost.get();
        craftingCombiningWithBrokenItem = BIBConfigCommon.COMMON.craftingCombiningWithBrokenItem.get();
        brokenItemAsMaterial = BIBConfigCommon.COMMON.brokenItemAsMaterial.get();
        sameItemRepairOnAnvil = BIBConfigCommon.COMMON.sameItemRepairOnAnvil.get();
    }
}
