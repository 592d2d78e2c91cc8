// Bukkit stand-in: a chest, also the view of whoever opens it.
package org.bukkit.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	Player holder;
	ItemStack[] items;
	String title;

	public Inventory(Player holder, int size, String title) {
		this.holder = holder;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public Player getHolder() {
		return holder;
	}

	public InventoryType getType() {
		return InventoryType.CHEST;
	}

	/**
	 * In Bukkit, getTopInventory belongs to InventoryView; here the chest serves as its own view.
	 */
	public Inventory getTopInventory() {
		return this;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public String toString() {
		String text = title;
		for(int i = 0; i < items.length; i++) {
			if(items[i] != null) {
				text += "\n  " + i + ": " + items[i];
			}
		}
		return text;
	}

}
