// Stand-in for Bukkit's org.bukkit.inventory.ItemStack: equal by type, amount, damage, name and lore.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    /**
     * Air gets a meta here too, while Bukkit returns null for air.
     */
    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, damage);
        copy.meta = meta;
        return copy;
    }

    /** The stack as the values that a YAML file holds. */
    public Map<String, Object> serialize() {
        // Name and lore are top-level keys here, while Bukkit nests them under a meta key.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("type", type.name());
        values.put("amount", amount);
        values.put("damage", (int) damage);
        values.put("name", meta.getDisplayName());
        values.put("lore", meta.getLore());
        return values;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> values) {
        // Amount and damage are required here, while Bukkit defaults a missing amount to 1.
        ItemStack stack = new ItemStack(Material.valueOf((String) values.get("type")), (Integer) values.get("amount"),
                ((Integer) values.get("damage")).shortValue());
        stack.meta.setDisplayName((String) values.get("name"));
        stack.meta.setLore((List<String>) values.get("lore"));
        return stack;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) return false;
        ItemStack s = (ItemStack) o;
        return type == s.type && amount == s.amount && damage == s.damage && meta.equals(s.meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, damage, meta);
    }

    @Override
    public String toString() {
        return type + " x" + amount + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName());
    }
}
