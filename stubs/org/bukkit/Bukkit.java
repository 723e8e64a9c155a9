// Stand-in for Bukkit's org.bukkit.Bukkit: static access to the one stand-in server.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(holder, size, title);
    }

    public static Inventory createInventory(Object holder, InventoryType type, String title) {
        // Every type gets five slots here; Bukkit sizes the inventory by its type.
        return new Inventory(holder, 5, title);
    }
}
