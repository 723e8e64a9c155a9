// Stand-in for Bukkit's org.bukkit.inventory.PlayerInventory: 36 slots, the main hand is slot 0.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    public PlayerInventory(Player owner) {
        super(owner, 36, "Inventory");
    }

    public ItemStack getItemInMainHand() {
        return getItem(0) == null ? new ItemStack(Material.AIR) : getItem(0);
    }

    /**
     * Clears one equal slot, while Bukkit removes by amount across matching stacks.
     */
    public void removeItem(ItemStack item) {
        for (int i = 0; i < getSize(); i++) {
            if (item.equals(getItem(i))) {
                setItem(i, null);
                return;
            }
        }
    }
}
