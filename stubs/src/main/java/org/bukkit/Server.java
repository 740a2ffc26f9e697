/* Stand-in for the Bukkit server (see README.md): a console server that loads the plugin of plugin.yml
 * the way Bukkit does and turns each line of standard input into a player's join, command, click or chat. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, where Server is an interface, this is a class that reads plugin.yml, builds the
 * plugin and drives it from text lines.
 */
public class Server {

	public final Map<String, Player> players = new LinkedHashMap<>();
	public final JavaPlugin plugin;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	/** The console: an op that holds every permission and prints what it gets. */
	private final CommandSender console = new CommandSender() {
		public boolean isOp() {
			return true;
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}
	};

	public Server() throws Exception {
		Bukkit.server = this;
		String main = null;
		List<String> names = new ArrayList<>();
		String yml = new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes(), StandardCharsets.UTF_8);
		for (String line : yml.split("\r?\n")) {
			if (line.startsWith("main:")) {
				main = line.substring(5).trim();
			} else if (line.matches("  \\w+:.*")) {
				names.add(line.trim().split(":")[0].toLowerCase());
			}
		}
		plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		for (String name : names) {
			commands.put(name, new PluginCommand(name, plugin));
		}
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public void handle(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			boolean op = words.length > 2 && words[2].equals("op");
			Player player = new Player(words[1], op, Arrays.asList(words).subList(op ? 3 : 2, words.length));
			players.put(player.getName(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return;
		}
		Player player = players.get(words[0]);
		CommandSender sender = words[0].equals("console") ? console : player;
		if (sender == null) {
			System.out.println("No player named " + words[0] + " has joined");
		} else if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			PluginCommand command = commands.get(label.toLowerCase());
			if (command == null) {
				System.out.println("Unknown command: " + words[1]);
			} else {
				command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (player == null) {
			System.out.println("The console can only run commands");
		} else if (words[1].equals("click")) {
			Inventory open = player.getOpenInventory();
			if (open == null) {
				System.out.println(player.getName() + " has no inventory open");
			} else {
				int slot = Integer.parseInt(words[2]);
				InventoryClickEvent event = new InventoryClickEvent(player, open, open.getItem(slot));
				pluginManager.callEvent(event);
				// Unlike Bukkit, where the item goes to the cursor, an uncancelled click on an
				// item just empties the slot.
				if (!event.isCancelled() && event.getCurrentItem() != null) {
					open.setItem(slot, null);
					System.out.println(player.getName() + " took the item in slot " + slot);
				}
			}
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.trim().substring(words[0].length()).trim());
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				for (Player to : players.values()) {
					// Unlike Bukkit, which uses the event's format and recipient set, every joined
					// player gets "<name> message".
					to.sendMessage("<" + player.getName() + "> " + event.getMessage());
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
		server.plugin.onDisable();
	}
}
