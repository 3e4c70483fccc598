// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, COAL_ORE, IRON_ORE, IRON_PICKAXE, DIAMOND_PICKAXE, IRON_SHOVEL }
