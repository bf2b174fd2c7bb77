/*
 * Client-only options. The static block builds the spec and its value holder once: configure runs
 * the constructor with a fresh builder and returns both the instance and the finished spec.
 */
package net.selvevik.BetterItemBreaking.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import org.apache.commons.lang3.tuple.Pair;

public class BIBConfig {
    public static final ModConfigSpec CLIENT_SPEC;
    public static final BIBConfig CLIENT;
    public final ModConfigSpec.BooleanValue showBrokenNotification;

    static {
        final Pair<BIBConfig, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(BIBConfig::new);
        CLIENT = pair.getLeft();
        CLIENT_SPEC = pair.getRight();
    }

    public BIBConfig(ModConfigSpec.Builder builder) {
        // Nests the key in a client section, so the file holds show_broken_notification under it,
        // with a default of true.
        builder.push("client");
        this.showBrokenNotification = builder
                .comment("Show a warning on the action bar while an equipped item is broken.")
                .define("show_broken_notification", true);
        builder.pop();
    }
}
