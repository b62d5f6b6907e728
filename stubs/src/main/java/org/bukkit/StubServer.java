// Stand-in for the Minecraft server, not the real host: it loads the plug-in named in plugin.yml,
// runs console lines from standard input for one player until "stop", then disables the plug-in.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StubServer implements Player {
    private final ItemStack hand = new ItemStack(0);
    private final Set<String> permissions = new HashSet<>();
    private boolean op;

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public boolean isOp() {
        return op;
    }

    public ItemStack getItemInHand() {
        return hand;
    }

    public static void main(String[] args) throws Exception {
        ClassLoader loader = StubServer.class.getClassLoader();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getConstructor().newInstance();
        plugin.onEnable();
        StubServer player = new StubServer();
        CommandSender console = System.out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("give")) {
                player.hand.setTypeId(Integer.parseInt(words[1]));
            } else if (words[0].matches("op|deop")) {
                player.op = words[0].equals("op");
            } else if (words[0].equals("perm")) {
                player.permissions.add(words[1]);
            } else {
                CommandSender sender = words[0].startsWith("/") ? player : console;
                String label = words[0].replaceFirst("^/", "");
                Command command = new Command(label);
                if (!commands.containsKey(label)) {
                    sender.sendMessage("Unknown command.");
                } else if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(command.getUsage());
                }
            }
            // The stub prints the held item id after every input line, give and op included, which
            // the tests match on and a real server does not print.
            System.out.println("In hand: " + player.hand.getTypeId());
        }
        plugin.onDisable();
    }
}
