/* Stand-in for the Bukkit server API (see README.md): only what MultiChat calls. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	/** Everything the player got, as the server prints it. */
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final boolean op;
	private final List<String> permissions;
	private Inventory openInventory;

	public Player(String name, boolean op, List<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	private void receive(String what) {
		received.add(what);
		System.out.println("[" + name + "] " + what);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Unlike Bukkit, an op passes every check here, even for permissions whose default excludes
	 * ops.
	 */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		receive(message);
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound " + sound);
	}

	public void playEffect(Location location, Effect effect, Object data) {
		receive("effect " + effect);
	}

	/**
	 * Null when nothing is open; Bukkit's returns an InventoryView, never null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		receive("inventory opened: " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				receive("  slot " + slot + ": " + item.getType() + " " + item.getData().getData() + " " + item.getItemMeta().getDisplayName());
			}
		}
	}

	public void closeInventory() {
		openInventory = null;
		receive("inventory closed");
	}
}
