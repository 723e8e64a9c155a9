// Stand-in for Bukkit's org.bukkit.entity.Player: the one player of the stand-in server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Set<String> denied = new HashSet<>();
    private Inventory menu;

    public Player(World world) {
        this.world = world;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The menu that is open, or null. */
    public Inventory getOpenMenu() {
        return menu;
    }

    public void deny(String permission) {
        denied.add(permission);
    }

    public void sendMessage(String message) {
        Bukkit.getServer().show(message);
    }

    /**
     * Every permission is granted unless deny named it, while Bukkit decides by the permissions
     * attached.
     */
    public boolean hasPermission(String permission) {
        return !denied.contains(permission);
    }

    public void openInventory(Inventory inventory) {
        closeInventory();
        if (!Bukkit.getServer().getPluginManager().callEvent(new InventoryOpenEvent(this)).isCancelled()) {
            menu = inventory;
            Bukkit.getServer().show(inventory);
        }
    }

    public void closeInventory() {
        if (menu != null) {
            Inventory closed = menu;
            menu = null;
            Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(closed));
        }
    }

    public void updateInventory() {
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        Bukkit.getServer().show("title " + title + " / " + subtitle);
    }

    public World getWorld() {
        return world;
    }

    /**
     * This is always the same point; the player never moves in this stub.
     */
    public Location getLocation() {
        return new Location(world, 0.5, 1, 0.5);
    }
}
