// Stand-in for Bukkit's org.bukkit.inventory.Inventory: a titled row of slots that keeps copies.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
    private final Object holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(Object holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public Object getHolder() {
        return holder;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null ? null : item.clone();
    }

    /** Puts the stack in the first free slot; it is lost when there is none. */
    public void addItem(ItemStack item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null || items[i].getType() == Material.AIR) {
                setItem(i, item);
                return;
            }
        }
    }
}
