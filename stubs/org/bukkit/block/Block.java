// Bukkit API stand-in.
package org.bukkit.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public record Block(Location getLocation) {
    public static final Map<Location, Material> world = new HashMap<>();

    public Material getType() {
        return world.getOrDefault(getLocation, Material.AIR);
    }

    public List<ItemStack> getDrops(ItemStack tool) {
        Material type = getType();
        if (type == Material.AIR || type.name().endsWith("_ORE") && !tool.getType().name().endsWith("_PICKAXE")) {
            return List.of();
        }
        return List.of(new ItemStack(type));
    }

    /**
     * Only removes the block; Bukkit's breakNaturally also drops items for the tool.
     */
    public void breakNaturally(ItemStack tool) {
        world.remove(getLocation);
    }
}
