// Bukkit API stand-in.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();

    public boolean hasPermission(String name) {
        // Grants everything, unlike Bukkit, which checks the sender's permissions.
        return true;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }
}
