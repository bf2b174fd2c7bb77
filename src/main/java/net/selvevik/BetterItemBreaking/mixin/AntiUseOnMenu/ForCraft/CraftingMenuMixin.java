/*
 * Empties the crafting result whenever the grid holds a broken item, unless the synced option
 * allows crafting with broken items.
 */
package net.selvevik.BetterItemBreaking.mixin.AntiUseOnMenu.ForCraft;

import net.selvevik.BetterItemBreaking.Util.BrokenUtil;
import net.selvevik.BetterItemBreaking.config.ServerSync.SyncedServerConfig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 工作台（3x3）与玩家物品栏（2x2）的合成格中有损坏物品时，不产出合成结果
 * <p>两者都经由 {@code slotChangedCraftingGrid} 计算结果，在其末尾清空result槽位
 * @see AbstractContainerForCraftingScreenMixin
 * */
@Mixin(CraftingMenu.class)
public abstract class CraftingMenuMixin {

    /**
     * At TAIL the game has already put its result in resultSlots, so this only overwrites it;
     * because the method is static and takes the menu as a parameter, it runs for every menu that
     * calls it.
     */
    @Inject(method = "slotChangedCraftingGrid", at = @At("TAIL"))
    private static void bib$preventBrokenCrafting(AbstractContainerMenu menu, Level level, Player player, CraftingContainer craftSlots,
                                                  ResultContainer resultSlots, RecipeHolder<CraftingRecipe> recipe, CallbackInfo ci) {
        if (SyncedServerConfig.craftingCombiningWithBrokenItem) return;

        // Nothing changes when the grid holds no broken item, so ordinary recipes keep the game's
        // result.
        if (!BrokenUtil.hasBrokenItem(craftSlots)) return;
        resultSlots.setItem(0, ItemStack.EMPTY);
    }
}
