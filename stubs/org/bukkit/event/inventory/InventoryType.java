// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryType: a hopper has 5 slots.
package org.bukkit.event.inventory;

public enum InventoryType { HOPPER }
