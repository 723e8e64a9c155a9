// Stand-in for Bukkit's org.bukkit.Material: a few items and enough blocks for two editor pages.
package org.bukkit;

public enum Material {
    AIR(2), BONE(0), DIAMOND_HOE(0), ARROW(0), STICK(0), TORCH(2), WOODEN_DOOR, CHEST, STAINED_GLASS_PANE,
    STONE, GRASS, DIRT, COBBLESTONE, WOOD, BEDROCK, SAND, GRAVEL, GOLD_ORE, IRON_ORE, COAL_ORE, LOG, SPONGE,
    LAPIS_ORE, LAPIS_BLOCK, DISPENSER, SANDSTONE, NOTE_BLOCK, WOOL, GOLD_BLOCK, IRON_BLOCK, BRICK, TNT,
    BOOKSHELF, MOSSY_COBBLESTONE, OBSIDIAN, DIAMOND_ORE, DIAMOND_BLOCK, WORKBENCH, FURNACE, REDSTONE_ORE,
    ICE, SNOW_BLOCK, CLAY, JUKEBOX, PUMPKIN, NETHERRACK, SOUL_SAND, GLOWSTONE, SMOOTH_BRICK, MELON_BLOCK,
    EMERALD_BLOCK, QUARTZ_BLOCK;

    /** 0: an item, 1: a solid block, 2: a transparent block that is not solid. */
    private final int kind;

    Material() {
        this(1);
    }

    Material(int kind) {
        this.kind = kind;
    }

    public boolean isBlock() {
        return kind > 0;
    }

    public boolean isSolid() {
        return kind == 1;
    }

    public boolean isTransparent() {
        return kind == 2;
    }
}
