/*
 * Adds two read-only queries to Refined Storage's crafting grid menu through
 * IGridContainerMenuAccessor: whether any crafting matrix slot holds a broken item, and whether a
 * given slot is the crafting result slot. RefinedStorageTooltipMixin uses both to decide when to
 * show its hint. Neither method changes menu state.
 */
package net.selvevik.BetterItemBreaking.mixin.compat.refinedstorage;

import java.util.List;

import net.selvevik.BetterItemBreaking.Util.Accessor.IGridContainerMenuAccessor;
import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Refined Storage 合成网格 menu 的兼容 mixin。
 *
 * <p>{@code RecipeMatrixMixin} 负责阻止合成，
 * 该 mixin 为提示 UI 提供两个 accessor 方法。
 */
@Pseudo
@Mixin(targets = "com.refinedmods.refinedstorage.common.grid.AbstractCraftingGridContainerMenu", remap = false)
public abstract class AbstractCraftingGridContainerMenuMixin implements IGridContainerMenuAccessor {

    /**
     * Crafting grid 内所有输入槽。
     */
    @Shadow(remap = false)
    public abstract List<Slot> getCraftingMatrixSlots();

    /**
     * 检测 Refined Storage 合成网格内是否有已损坏物品。
     */
    @Override
    public boolean bib$hasBrokenItemInMatrix() {
        List<Slot> slots = this.getCraftingMatrixSlots();
        // A null list is treated as having no broken item.
        if (slots == null) return false;
        
        for (Slot slot : slots) {
            // Null entries are skipped, and the scan stops at the first broken stack.
            if (slot != null && BrokenUtil.isBroken(slot.getItem())) {
                return true;
            }
        }

        // An empty list, or one with no broken stacks, gives false.
        return false;
    }

    /**
     * 判断给定槽是否为合成结果槽：{@link ResultSlot} 或属于 {@link ResultContainer} 的槽。
     */
    @Override
    public boolean bib$isResultSlot(Slot slot) {
        if (slot == null) return false;

        // A ResultSlot subclass matches at once, without looking at its container.
        if (slot instanceof ResultSlot) return true;

        // Otherwise a plain slot still counts when it is backed by a ResultContainer.
        return slot.container instanceof ResultContainer;
    }
}
