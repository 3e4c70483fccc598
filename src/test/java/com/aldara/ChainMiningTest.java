/*
 * Runs the plugin through MiniServer on a fresh temporary plugins folder for each test, starting
 * from a player who holds both permissions, wields an iron pickaxe and has toggled chain mining
 * on. Tests change settings by editing the copied config.yml text and running the reload command.
 * They measure mining by breaking the first block of a 120-ore diagonal iron vein and counting the
 * iron left.
 */
package com.aldara;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.standin.MiniServer;

/**
 * The commands and chain mining, with their rules, through the server stand-in.
 */
public class ChainMiningTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MiniServer server;
    private final Player player = new Player();

    @Before
    public void enable() throws Exception {
        server = new MiniServer(folder.getRoot().toPath());
        player.permissions.addAll(List.of("chainmining.toggle", "chainmining.reload"));
        player.getInventory().itemInMainHand = new ItemStack(Material.IRON_PICKAXE);
        // This leaves "§aChain mining on." as the player's message 0.
        server.command(player, "chainmining");
    }

    // 挖对角铁矿脉的第一格，返回剩下的铁矿数
    private int leftOfVein() throws Exception {
        // A block of another type beside the start block; only iron is counted.
        Block.world.put(new Location(0, 1, 0), Material.COAL_ORE);
        for (int x = 0; x < 120; x++) {
            // y alternates 0, 1, 0, … so each ore touches the next only diagonally, e.g. (0,0,0),
            // (1,1,0), (2,0,0); refilling every cell also restores blocks broken earlier in the
            // shared static map.
            Block.world.put(new Location(x, x % 2, 0), Material.IRON_ORE);
        }
        server.breakBlock(player, new Location(0, 0, 0));
        // 119 means only the broken block went; n left means 120 − n blocks were mined in all.
        return Collections.frequency(Block.world.values(), Material.IRON_ORE);
    }

    private void reload(String from, String to) throws Exception {
        Path config = folder.getRoot().toPath().resolve("ChainMining/config.yml");
        // String.replace changes every occurrence in the file, not just the first.
        Files.writeString(config, Files.readString(config).replace(from, to));
        server.command(player, "chainminingreload");
    }

    @Test
    public void toggleSwitchesOnAndOff() throws Exception {
        server.command(player, "chainmining");
        assertEquals(List.of("§aChain mining on.", "§cChain mining off."), player.messages);
        assertEquals(119, leftOfVein());
    }

    @Test
    public void breakMinesConnectedBlocksOfOneTypeUpTo30ByDefault() throws Exception {
        reload("max-chain-size: 30", "");
        // With the key removed, 120 − 90 = 30 mined blocks must come from the default.
        assertEquals(90, leftOfVein());
    }

    @Test
    public void reloadAppliesEditedConfigCappedAt100SkippingUnknownBlocks() throws Exception {
        reload("30", "150");
        assertEquals("§aConfig reloaded.", player.messages.get(1));
        // 150 is capped, since 120 − 20 = 100 blocks were mined.
        assertEquals(20, leftOfVein());
        reload("IRON_ORE", "NOT_A_BLOCK");
        // Iron is no longer a listed block, so only the broken one goes.
        assertEquals(119, leftOfVein());
    }

    @Test
    public void noChainInCreativeWithToolNotEnabledOrNoDrops() throws Exception {
        player.gameMode = GameMode.CREATIVE;
        assertEquals(119, leftOfVein());
        player.gameMode = GameMode.SURVIVAL;
        reload("IRON_PICKAXE", "IRON_SHOVEL");
        assertEquals(119, leftOfVein());
        player.getInventory().itemInMainHand = new ItemStack(Material.IRON_SHOVEL);
        // The shovel is now the enabled tool, but the stub's getDrops gives nothing for ore
        // without a pickaxe.
        assertEquals(119, leftOfVein());
    }

    @Test
    public void commandsRefuseSendersWithoutPermission() {
        Player stranger = new Player();
        server.command(stranger, "chainmining");
        server.command(stranger, "chainminingreload");
        // Each executor returns false, so MiniServer adds the usage line after each refusal.
        assertEquals(List.of("§cNo permission.", "/chainmining", "§cNo permission.", "/chainminingreload"), stranger.messages);
        CommandSender console = new CommandSender();
        server.command(console, "chainmining");
        // The stub console holds every permission, yet toggling still yields only the usage line.
        assertEquals(List.of("/chainmining"), console.messages);
    }
}
