// Stand-in for Minecraft's BuiltInRegistries (see README).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;

public class BuiltInRegistries {
    /**
     * Starts empty, as the vanilla components are not registered here, unlike in Minecraft.
     */
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>(Registries.DATA_COMPONENT_TYPE);
}
