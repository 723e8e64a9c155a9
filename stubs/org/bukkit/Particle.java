// Stand-in for Bukkit's org.bukkit.Particle.
package org.bukkit;

public enum Particle { SMOKE_NORMAL, FIREWORKS_SPARK }
