package net.selvevik.BetterItemBreaking.Util.Accessor;

import net.minecraft.world.inventory.Slot;

/**
 * 描述：为 AE2 的 CraftingTermMenu 提供供 Mixin 访问的内部状态接口。
 *
 * 功能：
 *   1. bib$isAE2CraftingResultSlot：判断指定 Slot 是否是 AE2 的 craftingSlot。
 *   2. bib$hasBrokenItemInAE2Grid：检测 AE2 合成网格中是否存在损坏物品。
 */
public interface ICraftingTermMenuAccessor {

    /** 判断指定 Slot 是否是 AE2 合成终端的结果槽 */
    boolean bib$isAE2CraftingResultSlot(Slot slot);

    /** 检测 AE2 合成终端网格中是否有损坏物品 */
    boolean bib$hasBrokenItemInAE2Grid();
}
