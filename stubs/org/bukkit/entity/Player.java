// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	Inventory view;

	public Player(String name, List<String> permissions) {
		super(name, permissions);
	}

	public void openInventory(Inventory inventory) {
		view = inventory;
		System.out.println("[" + getName() + "] opens " + inventory);
	}

	/**
	 * Returns the chest itself, not Bukkit's InventoryView.
	 */
	public Inventory getOpenInventory() {
		return view;
	}

}
