/*
 * Lets players who have switched it on break a whole connected cluster of one block type with a
 * single break. On enable it loads the config into the message strings, the allowed block and tool
 * sets and the chain cap, then registers the break listener and the two command executors. Each
 * break event is filtered by the player's toggle, block, tool, game mode and drops, then handed to
 * a breadth-first walk that breaks matching blocks until the cap is reached. The toggle list is
 * public and shared with the command executor, and loadConfig rebuilds its sets so it can run
 * again on reload.
 */
package com.aldara;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ChainMining extends JavaPlugin implements Listener {
    private int maxChainSize;
    /**
     * UUIDs of players who have toggled chain mining on, held only in memory, so the list starts
     * empty on each enable.
     */
    public List<UUID> enabledPlayers = new ArrayList<UUID>();
    private Set<Material> enabledBlocks;
    private Set<Material> enabledTools;
    public String noPermissions;
    public String toggleON;
    public String toggleOFF;
    public String reloadSuccess;

    @Override
    public void onEnable() {
        // 保存默认配置文件
        saveDefaultConfig();
        // 初始化配置文件
        loadConfig();
        // 注册事件
        Bukkit.getPluginManager().registerEvents(this, this);
        // requireNonNull makes enabling fail with an exception if either command is missing from
        // the plugin descriptor.
        Objects.requireNonNull(this.getCommand("chainmining")).setExecutor(new toggleCommand(this));
        Objects.requireNonNull(this.getCommand("chainminingreload")).setExecutor(new reloadCommand(this));
        // 插件已启用
        this.getLogger().info("插件启用成功，作者ExampleDev，QQ:10000");
        this.getLogger().info("Plugin successfully enabled, author ExampleDev, QQ: 10000");
    }

    public void loadConfig() {
        // 重载配置文件
        reloadConfig();
        // 加载配置文件内容
        FileConfiguration config = getConfig();
        // 初始化变量
        enabledBlocks = new HashSet<Material>();
        enabledTools = new HashSet<Material>();
        // 初始化消息
        noPermissions = Objects.requireNonNull(config.getString("messag.no-permissions")).replace("&", "§");
        toggleON = Objects.requireNonNull(config.getString("messag.toggle-on")).replace("&", "§");
        toggleOFF = Objects.requireNonNull(config.getString("messag.toggle-off")).replace("&", "§");
        reloadSuccess = Objects.requireNonNull(config.getString("messag.reload-success")).replace("&", "§");
        // 获取连锁挖矿可用的方块列表，并加入到集合中
        List<String> blocks = config.getStringList("enabled-blocks");
        for (String block : blocks) {
            try{
                // Names must match Material constants exactly, such as "IRON_ORE"; a wrong name is
                // logged as a warning and skipped rather than aborting the load.
                enabledBlocks.add(Material.valueOf(block));
            } catch (IllegalArgumentException e) {
                this.getLogger().warning(block);
            }
        }
        // 获取连锁挖矿可用的工具列表，并加入到集合中
        List<String> tools = config.getStringList("enabled-tools");
        for (String tool : tools) {
            try{
                enabledTools.add(Material.valueOf(tool));
            } catch (IllegalArgumentException e) {
                this.getLogger().warning(tool);
            }
        }
        // 获取最大连锁数量
        maxChainSize = config.getInt("max-chain-size", 30);
        if (maxChainSize > 100) {
            maxChainSize = 100;
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        // 获取方块类型和工具
        Player player = event.getPlayer();
        Material blockType = event.getBlock().getType();
        Material toolType = event.getPlayer().getInventory().getItemInMainHand().getType();
        // 没有开启就不执行
        if(!enabledPlayers.contains(player.getUniqueId())) return;
        // 判断方块和工具是否符合条件，以及当前玩家是否不是创造模式
        if (!enabledBlocks.contains(blockType) || !enabledTools.contains(toolType) || player.getGameMode().equals(GameMode.CREATIVE)) {
            return; // 如果方块或工具不符合条件，直接返回
        }
        // 获取被挖掘的方块所在的位置
        Location startLocation = event.getBlock().getLocation();
        ItemStack tool = player.getInventory().getItemInMainHand();
        // 判断方块是否能够被挖掘出掉落物，如果不能则不执行连锁挖矿
        if (event.getBlock().getDrops(tool) == null || event.getBlock().getDrops(tool).isEmpty()) {
            return;
        }
        // 连锁挖矿
        chainMine(startLocation, blockType, tool);
    }

    /**
     * The start block still has its type while the event runs, so it is broken here too and counts
     * towards the cap; with the default of 30, at most 30 blocks break.
     */
    private void chainMine(Location startLocation, Material blockType, ItemStack tool) {
        Set<Location> mined = new HashSet<>();
        Queue<Location> toMine = new LinkedList<>();
        toMine.add(startLocation);

        // A location can be queued several times before it is mined, and the check below discards
        // the repeats; block coordinates plus whole-number offsets give exactly equal Locations,
        // so repeats match.
        while (!toMine.isEmpty() && mined.size() < maxChainSize) {
            Location location = toMine.poll();
            if (mined.contains(location)) {
                continue;
            }
            Block block = location.getBlock();
            // Non-matching locations are dropped without queuing their neighbours, so the chain
            // spreads only through touching blocks of the original type, diagonals included.
            if (block.getType() == blockType) {
                block.breakNaturally(tool);
                mined.add(location);
                // 将相邻方块加入待检查队列
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        for (int z = -1; z <= 1; z++) {
                            if (x == 0 && y == 0 && z == 0) continue;
                            Location newLoc = location.clone().add(x, y, z);
                            if (!mined.contains(newLoc)) {
                                toMine.add(newLoc);
                            }
                        }
                    }
                }
            }
        }
    }
}
