// Stand-in for Minecraft's ResultContainer (see README): the one result stack of a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() {
        super(1);
    }
}
