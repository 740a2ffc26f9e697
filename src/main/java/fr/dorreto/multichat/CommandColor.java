/*
 * Handles /multichatcolor, which either opens a colour-picker menu or lets an admin clear another
 * player's colour. The menu is a 27-slot chest titled MainClass.INV_TITLE, and InventoryListener
 * recognises clicks on it by that title. Each wool item's data value is what that listener matches
 * to choose a colour code. Clearing removes the name key from the shared chatcolors map that
 * ChatListener reads.
 */
package fr.dorreto.multichat;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandColor implements CommandExecutor{

	public MainClass plugin;
	
	public CommandColor(MainClass plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Non-player senders get no reply, and returning true marks the command as handled so
		// Bukkit prints no usage text.
		if(!( sender instanceof Player))
		return true;
		Player p = (Player)sender ;
		if(cmd.getName().equalsIgnoreCase("multichatcolor")){
			// The menu opens when there are no arguments. It also opens for any player lacking all
			// three admin permissions, whatever arguments they pass, so only admins reach the
			// reset branch below.
			if(args.length == 0 || (!p.hasPermission("multichatcolor.reset") && !p.hasPermission("multichatcolor.remove") && !p.hasPermission("multichatcolor*"))){
				// Twenty-seven slots form three rows of nine, so slot 18 is the first slot of the
				// bottom row.
				Inventory inv = Bukkit.createInventory(null, 27 , MainClass.INV_TITLE);
				ArrayList<ItemStack> itemsToAdd = new ArrayList <ItemStack>() ;
				
				// InventoryListener matches wool data 5 and maps it to "§a". The other items pair
				// their data values with codes in the same way.
				final ItemStack item1 = new ItemStack(Material.WOOL, 1, (short)5);
				final ItemMeta itemMeta1 = item1.getItemMeta();
				itemMeta1.setDisplayName(ChatColor.GREEN+"§l§nt'aime le vert?");
				itemMeta1.setLore(Arrays.asList("§a§lPour une parole tout verte."));
				item1.setItemMeta(itemMeta1);
				// Every item is built, but each is added only when the player holds its colour
				// permission or the wildcard, so the list holds between 0 and 9 items.
				if(p.hasPermission("multichatcolor.vert") || p.hasPermission("multichatcolor*"))
				itemsToAdd.add(item1);
				
				final ItemStack item2 = new ItemStack(Material.WOOL,1 , (short)14);
				final ItemMeta itemMeta2 = item2.getItemMeta();
				itemMeta2.setDisplayName(ChatColor.RED+"§l§nt'aime le rouge?");
				itemMeta2.setLore(Arrays.asList("§a§lPour une parole tout rouge."));
				item2.setItemMeta(itemMeta2);
				if(p.hasPermission("multichatcolor.rouge") || p.hasPermission("multichatcolor*"))
				itemsToAdd.add(item2);
				
				final ItemStack item3 = new ItemStack(Material.WOOL,1 , (short)4);
				final ItemMeta itemMeta3 = item3.getItemMeta();
				itemMeta3.setDisplayName(ChatColor.GOLD+"§l§nt'aime l'or?");
				itemMeta3.setLore(Arrays.asList("§a§lPour une parole tout en or."));
				item3.setItemMeta(itemMeta3);
				if(p.hasPermission("multichatcolor.or") || p.hasPermission("multichatcolor*"))
				itemsToAdd.add(item3);
				
				final ItemStack item4 = new ItemStack(Material.WOOL,1 , (short)11);
				final ItemMeta itemMeta4 = item4.getItemMeta();
				itemMeta4.setDisplayName(ChatColor.BLUE+"§l§nt'aime le bleu?");
				itemMeta4.setLore(Arrays.asList("§a§lPour une parole tout bleu."));
				item4.setItemMeta(itemMeta4);
				if(p.hasPermission("multichatcolor.bleu") || p.hasPermission("multichatcolor*"))
				itemsToAdd.add(item4);
				
				final ItemStack item5 = new ItemStack(Material.WOOL,1 , (short)6);
				final ItemMeta itemMeta5 = item5.getItemMeta();
				itemMeta5.setDisplayName(ChatColor.LIGHT_PURPLE+"§l§nt'aime le rose?");
				itemMeta5.setLore(Arrays.asList("§a§lPour une parole tout rose."));
				item5.setItemMeta(itemMeta5);
				if(p.hasPermission("multichatcolor.rose") || p.hasPermission("multichatcolor*"))
				itemsToAdd.add(item5);
				
				final ItemStack item6 = new ItemStack(Material.WOOL,1 , (short)13);
				final ItemMeta itemMeta6 = item2.getItemMeta();
				itemMeta6.setDisplayName(ChatColor.DARK_GREEN+"§l§nt'aime le vert foncé?");
				itemMeta6.setLore(Arrays.asList("§a§lPour une parole en vert foncé."));
				item6.setItemMeta(itemMeta6);
				if(p.hasPermission("multichatcolor.vert-fonce") || p.hasPermission("multichatcolor*"))
				itemsToAdd.add(item6);
				
				final ItemStack item7 = new ItemStack(Material.WOOL,1 , (short)3);
				final ItemMeta itemMeta7 = item7.getItemMeta();
				itemMeta7.setDisplayName(ChatColor.AQUA+"§l§nt'aime le bleu aqua?");
				itemMeta7.setLore(Arrays.asList("§a§lPour une parole en Bleu Aqua."));
				item7.setItemMeta(itemMeta7);
				if(p.hasPermission("multichatcolor.bleu-aqua") || p.hasPermission("multichatcolor*"))
				itemsToAdd.add(item7);
				
				final ItemStack item8 = new ItemStack(Material.WOOL,1 , (short)0);
				final ItemMeta itemMeta8 = item8.getItemMeta();
				itemMeta8.setDisplayName(ChatColor.DARK_RED+"§l§nt'aime le blanc?");
				itemMeta8.setLore(Arrays.asList("§a§lPour une parole en blanc."));
				item8.setItemMeta(itemMeta8);
				if(p.hasPermission("multichatcolor.blanc") || p.hasPermission("multichatcolor*"))
				itemsToAdd.add(item8);
				
				final ItemStack item9 = new ItemStack(Material.WOOL,1 , (short)15);
				final ItemMeta itemMeta9 = item9.getItemMeta();
				itemMeta9.setDisplayName(ChatColor.BLACK+"§l§nt'aime le noir?");
				itemMeta9.setLore(Arrays.asList("§a§lPour une parole en noir."));
				item9.setItemMeta(itemMeta9);		
				if(p.hasPermission("multichatcolor.noir") || p.hasPermission("multichatcolor*"))
				itemsToAdd.add(item9);
				
				// Allowed items fill slots from 0 with no gaps, and with at most nine they stay in
				// the top row. For example, a player allowed only red and gold gets red in slot 0
				// and gold in slot 1.
				for(int i = 0; i < itemsToAdd.size(); i++){
					inv.setItem(i, itemsToAdd.get(i));
				}
				// white wool (colour reset) is always placed in the bottom-left slot
				inv.setItem(18, item8);
				
				p.openInventory(inv);
				// Returning false after opening the menu also lets Bukkit send the command's
				// configured usage text, if there is one.
				return false;
			}

		else if(args.length == 2 && (p.hasPermission("multichatcolor.remove") || p.hasPermission("multichatcolor.reset") || p.hasPermission("multichatcolor*"))){
			// Only admins with exactly two arguments reach this point. args[1] is the target name
			// and args[0] is never checked, so "/multichatcolor reset Steve" behaves the same as
			// any other first word followed by Steve.
			String user = args[1];
			// Keys are plain strings in a HashMap, so the name must match the stored player name
			// exactly, including case.
			if(plugin.chatcolors.containsKey(user)){
				plugin.chatcolors.remove(user);
				p.sendMessage(ChatColor.YELLOW+user+" a enlevé sa Couleur de Chat");
			}
			else{
				p.sendMessage(ChatColor.DARK_GRAY+ user +" tu n'a pas de Couleur de Chat");
				// When the name has no entry, the smoke and sound are played at the sender's own
				// location.
				p.playEffect(p.getLocation(), Effect.SMOKE, 30.0F);
				p.playSound(p.getLocation(), Sound.WOLF_HURT, 2.0F, 2.0F);
			}
		}
		else
			p.sendMessage("§b§lutillise /multichatcolor reset (player)");
		}
		
		
		// This is also the return value after the reset and usage branches, and for any other
		// command routed to this executor.
		return false;
	}
	

	
	
}
