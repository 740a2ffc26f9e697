/*
 * Colours players' chat messages and greets some players when they join. The chat handler reads
 * the colour code that a menu click stored in the plugin's shared name-to-code map and puts it in
 * front of the message text.
 */
package fr.dorreto.multichat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class ChatListener implements Listener{

	public MainClass plugin;
	
	public ChatListener(MainClass plugin){
		this.plugin = plugin;
	}
	
	/**
	 * HIGHEST runs after MainClass's NORMAL-priority chat handler. A player with no map entry
	 * keeps their text unchanged, while a stored "§a" turns "hi" into "§ahi".
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void chat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		if(plugin.chatcolors.containsKey(p.getName())){
			String msg = e.getMessage();
			msg = plugin.chatcolors.get(p.getName()) + msg ;
			e.setMessage(msg);
		}
	}
	@EventHandler
	public void join(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// The notice is sent only to a player who holds both permissions.
		if(p.hasPermission("ChatColor.update") && p.hasPermission("ChatColor*")){
		p.sendMessage(ChatColor.GOLD+"§l[MultiChatColor] Mise a jour:"+ChatColor.LIGHT_PURPLE+ChatColor.ITALIC+" A METTRE L'ADRESSE URL!");
		}
	}
	
}
