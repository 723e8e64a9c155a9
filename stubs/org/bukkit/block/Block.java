// Stand-in for Bukkit's org.bukkit.block.Block: a material and a data byte at a location.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final Location location;
    private Material type = Material.AIR;
    private byte data;

    public Block(World world, Location location) {
        this.world = world;
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    /**
     * This only stores the material and runs no physics, unlike setType in Bukkit.
     */
    public void setType(Material type) {
        this.type = type;
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return world;
    }
}
