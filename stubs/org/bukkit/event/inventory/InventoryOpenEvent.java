// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryOpenEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Has no getInventory and cannot be cancelled, unlike Bukkit's.
 */
public class InventoryOpenEvent extends Event {
    private final Player player;

    public InventoryOpenEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
