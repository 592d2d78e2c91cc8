/*
 * Acts as the runtime command for one GUI key and builds that GUI's menu each time a player runs
 * it. It reads the config again, checks the GUI's optional permission, then creates a holderless
 * inventory from the size, title and slot entries. Lore lines are split and colour-coded before
 * the inventory opens. Main's click listener later finds this inventory by its title and missing
 * holder.
 */
package me.milador.guicreator;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class RegisterCommand extends BukkitCommand implements Listener {

	/**
	 * Read once at construction; execute replaces it on every call.
	 */
	public FileConfiguration config = JavaPlugin.getPlugin(Main.class).getConfig();
	String cmd = "";
	
	public RegisterCommand(String name) {
		super(name);
		this.cmd = name;
		this.description = "";
		this.usageMessage = "";
		// No command-level permission; access is checked in execute against the GUI's own
		// permission key.
		this.setPermission("");
		this.setAliases(new ArrayList<String>());
	}

	public boolean execute(CommandSender sender, String alias, String[] args) {
		// Each reload gives the plug-in a new config
		config = JavaPlugin.getPlugin(Main.class).getConfig();
		if(sender instanceof Player) {
			Player p = (Player) sender;
			String perm = config.getString("GUI." + cmd + ".permission");
			// With no permission key set, any player can open the GUI.
			if(perm != null && !p.hasPermission(perm)) {
				p.sendMessage(ChatColor.RED + "You don't have the permission to use this command!");
				return false;
			}
			
			// Bukkit expects a multiple of 9 up to 54; 27 gives a three-row chest.
			int size = config.getInt("GUI." + cmd + ".size");
			String title = config.getString("GUI." + cmd + ".title");
			
			// The null holder is what Main's click listener looks for to tell this menu apart.
			Inventory i = Bukkit.createInventory(null, size, title);
			
			// Each key under "contents" is the slot the item goes into
			for(String pos : config.getConfigurationSection("GUI." + cmd + ".contents").getKeys(false)) {
				// A key such as "13" puts the item in slot 13; a key that is not a number throws
				// here.
				int position = Integer.parseInt(pos);
				int amount = config.getInt("GUI." + cmd + ".contents." + pos + ".amount");
				String itemid = config.getString("GUI." + cmd + ".contents." + pos + ".type");
				
				// Upper-casing lets the type match in any case, so "diamond" becomes DIAMOND; a
				// missing amount reads as 0.
				ItemStack is = new ItemStack(Material.getMaterial(itemid.toUpperCase()), amount);
				ItemMeta im = is.getItemMeta();
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("GUI." + cmd + ".contents." + pos + ".name")));
				
				// Lore lines are separated by "/n" in the config
				List<String> lore = new ArrayList<String>();
				String lorestring = config.getString("GUI." + cmd + ".contents." + pos + ".lore");
				if(lorestring != null) {
					// "&aFirst/n&7Second" yields two lore lines, each colour-translated
					// separately.
					String[] lorelist = lorestring.split("/n");
					for(int k = 0; k < lorelist.length; k++) {
						lore.add(ChatColor.translateAlternateColorCodes('&', lorelist[k]));
					}
				}
				im.setLore(lore);
				is.setItemMeta(im);
				
				i.setItem(position, is);
			}
			
			p.openInventory(i);
		}else {
			sender.sendMessage("This command can only be done by a player");
		}
		return false;
	}

}
