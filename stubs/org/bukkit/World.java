// Stand-in for Bukkit's org.bukkit.World: a world of air with the blocks that were set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
    private final Map<Location, Block> blocks = new HashMap<>();

    public Block getBlockAt(Location location) {
        return blocks.computeIfAbsent(location.block(), l -> new Block(this, l));
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        Bukkit.getServer().show("particle " + particle + " x" + count + " at " + location);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().show("sound " + sound + " at " + location);
    }

    /**
     * This only prints; Bukkit spawns an Item entity and returns it.
     */
    public void dropItem(Location location, ItemStack item) {
        Bukkit.getServer().show("dropped " + item + " at " + location);
    }
}
