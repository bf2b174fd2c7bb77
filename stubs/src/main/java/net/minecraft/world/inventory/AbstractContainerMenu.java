// Stand-in for Minecraft's AbstractContainerMenu (see README): the slots of an open container.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    /**
     * Empty; Minecraft's calls broadcastChanges.
     */
    public void slotsChanged(Container container) {
    }

    /** Sends changed slots to the client; the stand-in's client shares the menu, so there is nothing to send. */
    public void broadcastChanges() {
    }
}
