// Stand-in for Minecraft's Level (see README): a side of the world, recording the effects it plays.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

public class Level {
    public final boolean isClientSide;
    /** The sounds and particles the level sent, as text. */
    public final List<String> effects = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }
}
