/*
 * Mod entry point: NeoForge builds it with the mod bus, the container and the running side, and it
 * registers the common and client config specs, hooks the mod's data components to the mod bus,
 * and, on the client only, offers BIBConfigScreen as the config screen in the mods list.
 */
package net.selvevik.BetterItemBreaking;

import net.selvevik.BetterItemBreaking.ConfigScreen.BIBConfigScreen;
import net.selvevik.BetterItemBreaking.config.BIBConfig;
import net.selvevik.BetterItemBreaking.config.BIBConfigCommon;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod("betteritembreaking")
public class BetterItemBreaking {

    public BetterItemBreaking(IEventBus modEventBus, ModContainer modContainer, Dist dist) {
        // The common spec is loaded on both sides; the tests find the two specs saved as
        // betteritembreaking-common.toml and betteritembreaking-client.toml, the names NeoForge
        // forms from the mod id and the config type.
        modContainer.registerConfig(ModConfig.Type.COMMON, BIBConfigCommon.COMMON_SPEC);
        modContainer.registerConfig(ModConfig.Type.CLIENT, BIBConfig.CLIENT_SPEC);
        ModDataComponents.DATA_COMPONENTS.register(modEventBus);
        if (dist.isClient()) {
            // a method reference, not a lambda: loading this class on a dedicated server must not need client classes
            modContainer.registerExtensionPoint(IConfigScreenFactory.class, BIBConfigScreen::new);
        }
    }
}
