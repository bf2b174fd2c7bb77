package net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ResultContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * 暴露 {@link ItemCombinerMenu}（铁砧、锻造台等的基类）中的字段
 * {@code inputSlots} 和 {@code resultSlots}。
 */
@Mixin(ItemCombinerMenu.class)
public interface ItemCombinerMenuAccessor {

    /**
     * {@link ItemCombinerMenu} 中字段 {@code inputSlots} 的 Accessor
     *
     * @return 输入槽 {@link Container}
     */
    @Accessor("inputSlots")
    Container bib$getInputSlots();

    /**
     * {@link ItemCombinerMenu} 中字段 {@code resultSlots} 的 Accessor
     *
     * @return result 槽 {@link ResultContainer}
     */
    @Accessor("resultSlots")
    ResultContainer bib$getResultSlots();
}
