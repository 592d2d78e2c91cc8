/*
 * Turns each key under the config's "GUI" section into a server command and handles clicks inside
 * the menus those commands open. onEnable writes defaults into an empty config and registers one
 * RegisterCommand per key through the server's command map. The commands list holds the names
 * already registered, so guireload adds only new keys. onInventoryClick finds a menu by its title
 * and the fact that it has no holder, cancels the click, and runs the clicked slot's configured
 * command from the console.
 */
package me.milador.guicreator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Names registered so far; onEnable and guireload both add to it, and nothing removes names,
	 * so a key dropped from the config stays registered.
	 */
	List<String> commands = new ArrayList<String>();
	
	@SuppressWarnings("deprecation")
	@Override
	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
		getLogger().info("Plugin is working fine");

		// Defaults are copied only when the loaded config has no top-level keys; saveConfig then
		// writes them to disk.
		if (this.getConfig().getKeys(false).size() == 0) {
			this.getConfig().options().copyDefaults(true);
		}
		saveConfig();
		
		try {
			// The server's command map is private, so it is reached through reflection
			// to register every configured GUI as its own command.
			final Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			bukkitCommandMap.setAccessible(true);
			CommandMap commandMap = (CommandMap) bukkitCommandMap.get(Bukkit.getServer());
			// If the config has no GUI section, the exception lands in the catch below and no GUI
			// command is registered.
			for(String cmdName : getConfig().getConfigurationSection("GUI").getKeys(false)) {
				commands.add(cmdName);
				// The first argument is the command map's fallback prefix, so the GUI name is also
				// its prefix.
				commandMap.register(cmdName, new RegisterCommand(cmdName));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDisable() {
		getLogger().info("Plugin has stopped working");
		saveConfig();
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = getServer().getPlayerExact(e.getWhoClicked().getName());
		// GUIs are created without a holder, unlike block, entity or player containers
		Inventory top = e.getView().getTopInventory();
		if(top.getHolder() != null || top.getType() != InventoryType.CHEST) {
			return;
		}
		// Every GUI is checked, so two GUIs with the same title both act on one click.
		for(String cmd : getConfig().getConfigurationSection("GUI").getKeys(false)) {
			if(e.getView().getTitle().equals(getConfig().getString("GUI." + cmd + ".title"))) {
				if(e.getClickedInventory() == e.getView().getTopInventory()) {
					if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
						// The clicked inventory is the top one, so the raw slot is its index: slot
						// 13 reads GUI.<cmd>.contents.13.command.
						int pos = e.getRawSlot();
						String command = getConfig().getString("GUI." + cmd + ".contents." + pos + ".command");
						if(command != null) {
							command = command.replace("%player%", p.getName());
							// Runs as the console, so the command does not depend on the clicking
							// player's permissions.
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
						}
					}	
				}
				// Cancelling sits outside the inner checks, so clicks on empty slots or on the
				// player's own inventory in that view are blocked as well.
				e.setCancelled(true);
			}
		}

	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only guireload is handled here; the GUI commands run through RegisterCommand.execute,
		// and this method always returns true.
		if(cmd.getName().equalsIgnoreCase("guireload")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				// A player without gui.reload gets no reply, and nothing is reloaded.
				if(p.hasPermission("gui.reload")) {
					this.reloadConfig();
					try {
						final Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
						bukkitCommandMap.setAccessible(true);
						CommandMap commandMap = (CommandMap) bukkitCommandMap.get(Bukkit.getServer());
						// Only GUIs added since the last load need registering
						for(String cmdName : getConfig().getConfigurationSection("GUI").getKeys(false)) {
							if(!commands.contains(cmdName)) {
								commands.add(cmdName);
								commandMap.register(cmdName, new RegisterCommand(cmdName));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					p.sendMessage(ChatColor.GREEN + "Config reloaded successfully!");
				}
			}else {
				// The console and other non-player senders reload with no permission check.
				this.reloadConfig();
				try {
					final Field bukkitCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
					bukkitCommandMap.setAccessible(true);
					CommandMap commandMap = (CommandMap) bukkitCommandMap.get(Bukkit.getServer());
					for(String cmdName : getConfig().getConfigurationSection("GUI").getKeys(false)) {
						if(!commands.contains(cmdName)) {
							commands.add(cmdName);
							commandMap.register(cmdName, new RegisterCommand(cmdName));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				sender.sendMessage(ChatColor.GREEN + "Config reloaded successfully!");
			}
		}

		return true;
	}

}
