// Stand-in for Minecraft's Player (see README): levels, messages and the tick event.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    public int experienceLevel;
    private final Abilities abilities = new Abilities();
    /** What the player was shown on the action bar and in the chat. */
    public final List<Component> actionBar = new ArrayList<>();
    public final List<Component> chat = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public void giveExperienceLevels(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    public void displayClientMessage(Component message, boolean overlay) {
        (overlay ? actionBar : chat).add(message);
    }

    public void tick() {
        // Posts only Post; Minecraft also posts PlayerTickEvent.Pre first.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
