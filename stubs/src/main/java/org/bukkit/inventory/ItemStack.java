/* Stand-in for the Bukkit server API (see README.md): only what MultiChat calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {

	private final Material type;
	private final short data;
	private ItemMeta meta = new ItemMeta();

	/**
	 * Amount is dropped; Bukkit's ItemStack keeps it.
	 */
	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public MaterialData getData() {
		return new MaterialData((byte) data);
	}

	/** A copy: changing it changes this item only once it is set back. */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
