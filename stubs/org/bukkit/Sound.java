// Stand-in for Bukkit's org.bukkit.Sound.
package org.bukkit;

public enum Sound { BLOCK_ANVIL_PLACE, BLOCK_ANVIL_FALL }
