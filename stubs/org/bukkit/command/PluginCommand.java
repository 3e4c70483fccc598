// Bukkit API stand-in.
package org.bukkit.command;

public class PluginCommand extends Command {
    public final String usage;
    public CommandExecutor executor;

    /**
     * Takes only usage; Bukkit's constructor takes name and plugin.
     */
    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
