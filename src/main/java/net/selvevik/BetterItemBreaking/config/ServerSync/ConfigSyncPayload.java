/*
 * Carries the five settings from server to client as one packet. fromServerConfig snapshots COMMON
 * on the server, STREAM_CODEC writes the five booleans in a fixed order and reads them back into
 * the record constructor, and handle copies them into SyncedServerConfig on the client.
 */
package net.selvevik.BetterItemBreaking.config.ServerSync;

import net.selvevik.BetterItemBreaking.config.BIBConfigCommon;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ConfigSyncPayload(
        boolean breakingEffect,
        boolean noRepairXpCost,
        boolean craftingCombiningWithBrokenItem,
        boolean brokenItemAsMaterial,
        boolean sameItemRepair
) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ConfigSyncPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("betteritembreaking", "config_sync"));

    /**
     * composite writes each field through its getter in the listed order and reads them back in
     * that same order. Adding a setting therefore means adding a codec and getter pair here plus a
     * record component in the matching position; a mismatch would swap values between settings.
     */
    public static final StreamCodec<FriendlyByteBuf, ConfigSyncPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            ConfigSyncPayload::breakingEffect,
            ByteBufCodecs.BOOL,
            ConfigSyncPayload::noRepairXpCost,
            ByteBufCodecs.BOOL,
            ConfigSyncPayload::craftingCombiningWithBrokenItem,
            ByteBufCodecs.BOOL,
            ConfigSyncPayload::brokenItemAsMaterial,
            ByteBufCodecs.BOOL,
            ConfigSyncPayload::sameItemRepair,
            ConfigSyncPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Reads COMMON at each call, so every login gets the values in effect at that moment.
     */
    public static ConfigSyncPayload fromServerConfig() {
        return new ConfigSyncPayload(
                BIBConfigCommon.COMMON.breakingEffect.get(),
                BIBConfigCommon.COMMON.noRepairXpCost.get(),
                BIBConfigCommon.COMMON.craftingCombiningWithBrokenItem.get(),
                BIBConfigCommon.COMMON.brokenItemAsMaterial.get(),
                BIBConfigCommon.COMMON.sameItemRepairOnAnvil.get()
        );
    }

    /**
     * Overwrites every synced field at once; nothing is merged with the client's own settings.
     */
    public static void handle(ConfigSyncPayload payload, IPayloadContext context) {
        SyncedServerConfig.updateFromServer(
                payload.breakingEffect(),
                payload.noRepairXpCost(),
                payload.craftingCombiningWithBrokenItem(),
                payload.brokenItemAsMaterial(),
                payload.sameItemRepair()
        );
    }
}
