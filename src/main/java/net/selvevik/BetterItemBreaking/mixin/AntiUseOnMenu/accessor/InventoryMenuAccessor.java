package net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.accessor;

import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * 暴露玩家物品栏 menu（{@link InventoryMenu}，含个人 2x2 合成网格）中的字段 {@code craftSlots}。
 */
@Mixin(InventoryMenu.class)
public interface InventoryMenuAccessor {

    /**
     * {@link InventoryMenu} 中字段 {@code craftSlots} 的 Accessor
     *
     * @return 该 menu 当前绑定的 {@link CraftingContainer}（2x2 网格）
     */
    @Accessor("craftSlots")
    CraftingContainer bib$getCraftSlots();
}
