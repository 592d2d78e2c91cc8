// Bukkit stand-in: slots past the chest are the player's own inventory (null).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	Player player;
	int slot;
	boolean cancelled;

	public InventoryClickEvent(Player player, int slot) {
		this.player = player;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return player;
	}

	public Inventory getView() {
		return player.getOpenInventory();
	}

	public Inventory getClickedInventory() {
		return slot < getView().getSize() ? getView() : null;
	}

	public ItemStack getCurrentItem() {
		// A slot past the chest throws here, whereas Bukkit returns that item from the player's
		// inventory.
		return getView().getItem(slot);
	}

	public int getRawSlot() {
		return slot;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
