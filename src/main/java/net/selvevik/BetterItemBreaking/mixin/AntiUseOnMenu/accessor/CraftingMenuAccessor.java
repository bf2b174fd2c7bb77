package net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor;

import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * 暴露工作台 menu（{@link CraftingMenu}，3x3 合成）中的字段 {@code craftSlots}。
 */
@Mixin(CraftingMenu.class)
public interface CraftingMenuAccessor {

    /**
     * {@link CraftingMenu} 中字段 {@code craftSlots} 的 Accessor
     *
     * @return 该 menu 当前绑定的 {@link CraftingContainer}（9 格网格）
     */
    @Accessor("craftSlots")
    CraftingContainer bib$getCraftSlots();
}
