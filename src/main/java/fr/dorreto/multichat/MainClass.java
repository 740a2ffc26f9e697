/*
 * Plugin entry point that owns the state the other classes share and runs a server-wide chat
 * switch. InventoryListener fills the chatcolors map, CommandColor clears entries from it, and
 * ChatListener reads it on each message. The chat flag is flipped by /chatoff and /chaton and
 * checked by nochat to block messages. onEnable wires up both listeners, this class itself and the
 * multichatcolor executor, and the remaining commands fall through to onCommand here.
 */
package fr.dorreto.multichat;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener{
	
	/**
	 * CommandColor sets this menu title and InventoryListener compares against it, so changing it
	 * here changes both together.
	 */
	public static final String INV_TITLE = ChatColor.GOLD+"choisit ta couleur de chat:";
	/**
	 * Keys are player names from getName and values are legacy colour codes such as "§a". A
	 * missing key means the player chats in the default colour.
	 */
	public HashMap<String, String> chatcolors;
	boolean chat =  true;
	
	public MainClass() {
		chatcolors= new HashMap<String, String>();
	}
	public void onEnable(){
                // The flag is reset on each enable, so a reload reopens a closed chat.
                chat =  true;
		Bukkit.getServer().getPluginManager().registerEvents(new ChatListener(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new InventoryListener(this), this);
		// This class registers itself so that nochat receives chat events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		this.getCommand("multichatcolor").setExecutor(new CommandColor(this));
		System.out.println("[MultiChat] open");
	}
	public void onDisable(){
		System.out.println("[MultiChat] close");
	}
        
        /**
         * Runs at the default NORMAL priority, before ChatListener's HIGHEST handler.
         */
        @EventHandler
        public void nochat(AsyncPlayerChatEvent e) {
		Player p= e.getPlayer();
		if (chat != true) {
                    // VIPs and chat admins may still talk while the chat is closed
                    if (!p.hasPermission("chatoff.vip") && !p.hasPermission("chat*")) {
                        e.setCancelled(true);
                        p.sendMessage("§cYou can not talk because the chat is disabled!");
                    }

                }
	}
        
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// These three commands are matched on the typed label, unlike chathelp below, which uses
		// the command name, so an alias of them would not match.
		if(commandLabel.equalsIgnoreCase("chatoff")){
                    if (sender.hasPermission("chat.off") || sender.hasPermission("chat*")) {
                        // Checking the flag first avoids a second broadcast when the chat is
                        // already closed.
                        if (chat) {
                            Bukkit.broadcastMessage("§c§lLe chat a été fermé.");
                            chat = false;
                        }else{
                                sender.sendMessage("§cLe chat est dejà fermé!");
                        }
                }
		}
		if(commandLabel.equalsIgnoreCase("chaton")){
                    if (sender.hasPermission("chat.on")  || sender.hasPermission("chat*")) {
                        if (!chat) {
                            Bukkit.broadcastMessage("§b§lLe chat a été ouvert.");
                            chat = true;
                        }else{
                                sender.sendMessage("§cLe chat est dejà ouvert!");
                        }
                }
		}
		if(commandLabel.equalsIgnoreCase("chatclear")){
                    if (sender.hasPermission("chat.clear")  || sender.hasPermission("chat*")) {
                        // i runs from 0 to 100 inclusive, so 101 blank lines push earlier messages
                        // off every player's screen before the banner appears.
                        for (int i = 0; i <= 100; i++) {
                            Bukkit.broadcastMessage(" ");
                        }
                        Bukkit.broadcastMessage("§6§l———==Chat Nettoyé==———");
                    }
		}
		if(cmd.getName().equalsIgnoreCase("chathelp")){
			// Operators get the command list, and everyone else gets only the credit lines.
			if(sender.isOp()){
			sender.sendMessage(""+ChatColor.STRIKETHROUGH+"---------------"+ChatColor.GOLD+"MultiChat"+"§r---------------");
			sender.sendMessage(ChatColor.GREEN+"§l/chaton"+ChatColor.DARK_AQUA+" pour ouvrire le Chat");
			sender.sendMessage(ChatColor.GREEN+"§l/chatoff"+ChatColor.DARK_AQUA+" pour fermé le Chat");
			sender.sendMessage(ChatColor.GREEN+"§l/chatclear"+ChatColor.DARK_AQUA+" pour nettoyé le chat");
			sender.sendMessage(ChatColor.GREEN+"§l/chathelp"+ChatColor.DARK_AQUA+" pour avoir tout les commands");
			sender.sendMessage(""+ChatColor.STRIKETHROUGH+"---------------"+ChatColor.GOLD+"MultiChat"+"§r---------------");
			}
			else{
			sender.sendMessage(""+ChatColor.STRIKETHROUGH+"---------------"+ChatColor.GOLD+"MultiChat"+"§r---------------");
			sender.sendMessage(ChatColor.GREEN+"§lPlugin crée par ExampleDev");
                        sender.sendMessage(ChatColor.RED+"§lfor more plugins http://channel.example/user/ExampleDev");
			sender.sendMessage(""+ChatColor.STRIKETHROUGH+"---------------"+ChatColor.GOLD+"MultiChat"+"§r---------------");
		}
		}
		// Every path returns false, including after a command has run.
		return false;
	}
	
}
