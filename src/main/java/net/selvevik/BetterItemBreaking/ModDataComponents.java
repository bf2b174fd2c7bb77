/*
 * Creates the deferred register for item data component types in the betteritembreaking namespace
 * and declares one Boolean component, bib_break_triggered, encoded with Codec.BOOL so it persists
 * with the item stack.
 */
package net.selvevik.BetterItemBreaking;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {

    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(
            Registries.DATA_COMPONENT_TYPE, "betteritembreaking");

    /**
     * The supplier yields the component type only after registration has run.
     */
    public static final Supplier<DataComponentType<Boolean>> BREAK_TRIGGERED =
            ModDataComponents.DATA_COMPONENTS.registerComponentType(
                    "bib_break_triggered",
                    builder -> builder.persistent(Codec.BOOL)
            );


}
