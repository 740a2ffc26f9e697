/*
 * Turns a click in the colour-picker menu into a stored chat colour. The menu is recognised only
 * by its title equalling MainClass.INV_TITLE, the same title CommandColor gives it. The clicked
 * wool's data value then selects a legacy formatting code. That code is written under the player's
 * name into the shared chatcolors map, where ChatListener picks it up on the player's next
 * message. Permissions are checked again here, independently of which items the menu showed.
 */
package fr.dorreto.multichat;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryListener implements Listener{

	public MainClass plugin;
	
	public InventoryListener(MainClass plugin) {
		this.plugin =plugin;
	}
	
	@EventHandler
	public void inClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// Any other inventory is left alone. While this menu is open, every click is cancelled, so
		// no item can be taken out or moved.
		if(!e.getInventory().getTitle().equals(MainClass.INV_TITLE)){
			return;
		}
		e.setCancelled(true);
		// The cancel above has already happened, so a null current item just ends the handler.
		if(e.getCurrentItem() == null){
			return;
		}
		ItemStack item = e.getCurrentItem();
		
		// The checks below are separate ifs, not else-ifs, but an item has a single data value, so
		// at most one of them matches. For example, red wool (data 14) skips this block and stores
		// "§c" further down.
		if(item.getType() == Material.WOOL && item.getData().getData() == 5){
			// A player without this colour's permission or the wildcard is refused with a message
			// and a sound. The menu closes in both outcomes.
			if(!p.hasPermission("multichatcolor.vert") && !p.hasPermission("multichatcolor*")){
				p.sendMessage(ChatColor.GOLD+"Tu n'a pas le droit de collorer ton chat");
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1F, 1F);
				p.closeInventory();
			}
			else{
				p.closeInventory();
				// put replaces any earlier entry, so a player holds at most one colour code at a
				// time.
				plugin.chatcolors.put(p.getName(), "§a");
				p.sendMessage(ChatColor.GOLD+" Tu a changé ta couleur de chat en "+ChatColor.GREEN+"Vert");
			}
		}
		if(item.getType() == Material.WOOL && item.getData().getData() == 14){
			if(!p.hasPermission("multichatcolor.rouge") && !p.hasPermission("multichatcolor*")){
				p.sendMessage(ChatColor.GOLD+"Tu n'a pas le droit de collorer ton chat");
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1F, 1F);
				p.closeInventory();
			}
			else{
				p.closeInventory();
				plugin.chatcolors.put(p.getName(), "§c");
				p.sendMessage(ChatColor.GOLD+" Tu a changé ta couleur de chat en "+ChatColor.RED+"Rouge");
			}
		}
		if(item.getType() == Material.WOOL && item.getData().getData() == 4){
			if(!p.hasPermission("multichatcolor.or") && !p.hasPermission("multichatcolor*")){
				p.sendMessage(ChatColor.GOLD+"Tu n'a pas le droit de collorer ton chat");
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1F, 1F);
				p.closeInventory();
			}
			else{
				p.closeInventory();
				plugin.chatcolors.put(p.getName(), "§6");
				p.sendMessage(ChatColor.GOLD+" Tu a changé ta couleur de chat en "+ChatColor.GOLD+"Or");
			}
		}
		if(item.getType() == Material.WOOL && item.getData().getData() == 11){
			if(!p.hasPermission("multichatcolor.bleu") && !p.hasPermission("multichatcolor*")){
				p.sendMessage(ChatColor.GOLD+"Tu n'a pas le droit de collorer ton chat");
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1F, 1F);
				p.closeInventory();
			}
			else{
				p.closeInventory();
				plugin.chatcolors.put(p.getName(), "§9");
				p.sendMessage(ChatColor.GOLD+" Tu a changé ta couleur de chat en "+ChatColor.BLUE+"Bleu");
			}
		}
		if(item.getType() == Material.WOOL && item.getData().getData() == 6){
			if(!p.hasPermission("multichatcolor.rose") && !p.hasPermission("multichatcolor*")){
				p.sendMessage(ChatColor.GOLD+"Tu n'a pas le droit de collorer ton chat");
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1F, 1F);
				p.closeInventory();
			}
			else{
				p.closeInventory();
				plugin.chatcolors.put(p.getName(), "§d");
				p.sendMessage(ChatColor.GOLD+" Tu a changé ta couleur de chat en "+ChatColor.LIGHT_PURPLE+"Rose");
			}
		}
		if(item.getType() == Material.WOOL && item.getData().getData() == 13){
			if(!p.hasPermission("multichatcolor.vert-fonce") && !p.hasPermission("multichatcolor*")){
				p.sendMessage(ChatColor.GOLD+"Tu n'a pas le droit de collorer ton chat");
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1F, 1F);
				p.closeInventory();
			}
			else{
				p.closeInventory();
				plugin.chatcolors.put(p.getName(), "§2");
				p.sendMessage(ChatColor.GOLD+" Tu a changé ta couleur de chat en "+ChatColor.DARK_GREEN+"vert foncé");
			}
		}
		if(item.getType() == Material.WOOL && item.getData().getData() == 3){
			if(!p.hasPermission("multichatcolor.bleu-aqua") && !p.hasPermission("multichatcolor*")){
				p.sendMessage(ChatColor.GOLD+"Tu n'a pas le droit de collorer ton chat");
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1F, 1F);
				p.closeInventory();
			}
			else{
				p.closeInventory();
				plugin.chatcolors.put(p.getName(), "§b");
				p.sendMessage(ChatColor.GOLD+" Tu a changé ta couleur de chat en "+ChatColor.AQUA+"Bleu");
			}
		}
		// Data 0 (white) removes the entry instead of storing a code, so ChatListener leaves that
		// player's messages unprefixed. Without the permission nothing happens and the menu stays
		// open.
		if(item.getType() == Material.WOOL && item.getData().getData() == 0){
			if(p.hasPermission("multichatcolor.blanc") || p.hasPermission("multichatcolor*")){
				p.closeInventory();
				plugin.chatcolors.remove(p.getName());
				p.sendMessage(ChatColor.GOLD+" Tu a changé ta couleur de chat en "+ChatColor.WHITE+"Blanc");
			}
		}
		if(item.getType() == Material.WOOL && item.getData().getData() == 15){
			if(!p.hasPermission("multichatcolor.noir") && !p.hasPermission("multichatcolor*")){
				p.sendMessage(ChatColor.GOLD+"Tu n'a pas le droit de collorer ton chat");
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 1F, 1F);
				p.closeInventory();
			}
			else{
				p.closeInventory();
				plugin.chatcolors.put(p.getName(), "§0");
				p.sendMessage(ChatColor.GOLD+" Tu a changé ta couleur de chat en "+ChatColor.BLACK+"Noir");
			}
		}
	}
}
