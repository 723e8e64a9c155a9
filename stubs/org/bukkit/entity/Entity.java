// Stand-in for Bukkit's org.bukkit.entity.Entity.
package org.bukkit.entity;

public class Entity {
}
