// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(int x, int y, int z) {
    public Block getBlock() {
        return new Block(this);
    }

    public Location clone() {
        return this;
    }

    /**
     * Returns a new location; Bukkit's add changes this one in place.
     */
    public Location add(int dx, int dy, int dz) {
        return new Location(x + dx, y + dy, z + dz);
    }
}
