package net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.GrindstoneMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * 暴露砂轮 menu（{@link GrindstoneMenu}）中的两个 {@link Container} 字段
 * {@code resultSlots} 和 {@code repairSlots}。
 */
@Mixin(GrindstoneMenu.class)
public interface GrindstoneMenuAccessor {

    /**
     * {@link GrindstoneMenu} 中字段 {@code resultSlots} 的 Accessor
     *
     * @return result 槽 {@link Container}（单槽）
     */
    @Accessor("resultSlots")
    Container bib$getResultSlots();

    /**
     * {@link GrindstoneMenu} 中字段 {@code repairSlots} 的 Accessor
     *
     * @return inputs 槽 {@link Container}（2 槽）
     */
    @Accessor("repairSlots")
    Container bib$getRepairSlots();
}
