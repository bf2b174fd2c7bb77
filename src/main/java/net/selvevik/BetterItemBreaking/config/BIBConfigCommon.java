/*
 * Defines five boolean settings with their defaults and builds the spec that holds them. The
 * static block runs the constructor once through the builder, keeping the built instance in COMMON
 * and the finished spec in COMMON_SPEC. Other code reads values through COMMON's fields and
 * matches config events against COMMON_SPEC.
 */
package net.selvevik.BetterItemBreaking.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import org.apache.commons.lang3.tuple.Pair;

public class BIBConfigCommon {
    public static final ModConfigSpec COMMON_SPEC;
    public static final BIBConfigCommon COMMON;
    public final ModConfigSpec.BooleanValue breakingEffect;
    public final ModConfigSpec.BooleanValue noRepairXpCost;
    public final ModConfigSpec.BooleanValue craftingCombiningWithBrokenItem;
    public final ModConfigSpec.BooleanValue brokenItemAsMaterial;
    public final ModConfigSpec.BooleanValue sameItemRepairOnAnvil;

    static {
        // configure calls the constructor with the builder, then builds the spec and returns both
        // as a pair, so the instance and the spec come from the same definitions.
        final Pair<BIBConfigCommon, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(BIBConfigCommon::new);
        COMMON = pair.getLeft();
        COMMON_SPEC = pair.getRight();
    }

    public BIBConfigCommon(ModConfigSpec.Builder builder) {
        // Every key below sits inside the server section until pop closes it; a setting defined
        // after pop would land outside that section.
        builder.push("server").comment("You may need to restart the game or the world tp apply the settings");
        this.breakingEffect = builder
                .comment("Play vanilla breaking effect when an item becomes broken.")
                .define("breaking_effect", true);
        this.noRepairXpCost = builder
                .comment("Disable experience cost when repairing items on anvil.")
                .define("no_repair_xp_cost", false);
        this.craftingCombiningWithBrokenItem = builder
                .comment("Crafting and combine with broken items.")
                .define("craft_and_combine_with_broken_item", false);
        this.brokenItemAsMaterial = builder
                .comment("Using broken items as repair materials on anvil.")
                .define("broken_item_as_material_on_anvil", false);
        this.sameItemRepairOnAnvil = builder
                .comment("Repairing broken items by combining them with the same item on anvil.",
                        "Enable this only if every item has another repair method.")
                .define("same_item_repair_on_anvil", true);
        builder.pop();
    }
}
