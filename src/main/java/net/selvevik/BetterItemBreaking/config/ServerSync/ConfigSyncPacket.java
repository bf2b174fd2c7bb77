/*
 * Carries five server-side boolean settings to the client and applies them there. The no-argument
 * constructor snapshots the current common config values, encode writes them to the buffer, and
 * the buffer constructor reads them back in the same fixed order. handle then passes the five
 * values to SyncedServerConfig.updateFromServer through the payload context's work queue.
 */
package net.selvevik.BetterItemBreaking.config.ServerSync;

import net.selvevik.BetterItemBreaking.config.BIBConfigCommon;
import net.minecraft.network.FriendlyByteBuf;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ConfigSyncPacket {

    private final boolean breakingEffect;
    private final boolean noRepairXpCost;
    private final boolean craftingCombiningWithBrokenItem;
    private final boolean brokenItemAsMaterial;
    private final boolean sameItemRepair;

    public ConfigSyncPacket() {
        this.breakingEffect = BIBConfigCommon.COMMON.breakingEffect.get();
        this.noRepairXpCost = BIBConfigCommon.COMMON.noRepairXpCost.get();
        this.craftingCombiningWithBrokenItem = BIBConfigCommon.COMMON.craftingCombiningWithBrokenItem.get();
        this.brokenItemAsMaterial = BIBConfigCommon.COMMON.brokenItemAsMaterial.get();
        this.sameItemRepair = BIBConfigCommon.COMMON.sameItemRepairOnAnvil.get();
    }

    /**
     * The reads must follow the exact order of the writes in encode, because the five booleans
     * carry no names; adding or moving a field means changing both methods.
     */
    public ConfigSyncPacket(FriendlyByteBuf buf) {
        this.breakingEffect = buf.readBoolean();
        this.noRepairXpCost = buf.readBoolean();
        this.craftingCombiningWithBrokenItem = buf.readBoolean();
        this.brokenItemAsMaterial = buf.readBoolean();
        this.sameItemRepair = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(breakingEffect);
        buf.writeBoolean(noRepairXpCost);
        buf.writeBoolean(craftingCombiningWithBrokenItem);
        buf.writeBoolean(brokenItemAsMaterial);
        buf.writeBoolean(sameItemRepair);
    }

    public void handle(IPayloadContext ctx) {
        // The update is queued through the context instead of being applied directly inside the
        // handler.
        ctx.enqueueWork(() ->
                SyncedServerConfig.updateFromServer(
                        breakingEffect, noRepairXpCost,
                        craftingCombiningWithBrokenItem, brokenItemAsMaterial, sameItemRepair));
    }
}
