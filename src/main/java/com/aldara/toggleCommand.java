/*
 * Toggles chain mining for the player who runs the command by adding or removing their UUID in the
 * plugin's shared enabledPlayers list, replying with the configured on or off message.
 */
package com.aldara;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class toggleCommand implements CommandExecutor {
    private final ChainMining plugin;

    public toggleCommand(ChainMining plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // 判断是否具有权限
        if (!commandSender.hasPermission("chainmining.toggle")) {
            commandSender.sendMessage(plugin.noPermissions);
            return false;
        }
        // 切换玩家的连锁挖矿状态
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;
            if (plugin.enabledPlayers.contains(player.getUniqueId())) {
                plugin.enabledPlayers.remove(player.getUniqueId());
                player.sendMessage(plugin.toggleOFF);
            } else {
                plugin.enabledPlayers.add(player.getUniqueId());
                player.sendMessage(plugin.toggleON);
            }
        } else {
            return false;
        }
        return true;
    }
}
