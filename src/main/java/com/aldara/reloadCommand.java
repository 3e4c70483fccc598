/*
 * Serves the reload command for senders holding chainmining.reload: it has the plugin load its
 * configuration again, then sends the plugin's success text, which is read only after loadConfig
 * has run.
 */
package com.aldara;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Reads config.yml again through plugin.loadConfig().
 */
public class reloadCommand implements CommandExecutor {
    private final ChainMining plugin;

    public reloadCommand(ChainMining plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // 判断是否具有权限
        if (!commandSender.hasPermission("chainmining.reload")) {
            commandSender.sendMessage(plugin.noPermissions);
            // A false result makes the server follow the refusal with the command's usage line.
            return false;
        }
        // 重载配置文件
        plugin.loadConfig();
        commandSender.sendMessage(plugin.reloadSuccess);
        return true;
    }
}
