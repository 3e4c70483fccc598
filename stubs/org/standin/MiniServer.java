// Minecraft server stand-in.
package org.standin;

import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class MiniServer {
    private final JavaPlugin plugin;

    public MiniServer(Path pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(MiniServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = pluginsFolder.resolve((String) description.get("name"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> plugin.commands.put(name, new PluginCommand(command.get("usage"))));
        plugin.onEnable();
    }

    public void command(CommandSender sender, String label) {
        PluginCommand command = plugin.getCommand(label);
        if (!command.executor.onCommand(sender, command, label, new String[0])) {
            sender.sendMessage(command.usage);
        }
    }

    public void breakBlock(Player player, Location location) throws ReflectiveOperationException {
        Bukkit.getPluginManager().callEvent(new BlockBreakEvent(location.getBlock(), player));
        // Breaks the block once every handler has run, with no check for cancellation as a Bukkit
        // server makes.
        location.getBlock().breakNaturally(player.getInventory().getItemInMainHand());
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        MiniServer server = new MiniServer(Path.of("plugins"));
        Player player = new Player();
        player.permissions.add("chainmining.toggle");
        player.getInventory().itemInMainHand = new ItemStack(Material.IRON_PICKAXE);
        server.command(player, "chainmining");
        for (int x = 0; x < 50; x++) {
            Block.world.put(new Location(x, 0, 0), Material.IRON_ORE);
        }
        server.breakBlock(player, new Location(0, 0, 0));
        System.out.println("Blocks left of 50: " + Block.world.size());
    }
}
