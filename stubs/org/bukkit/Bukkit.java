// Stand-in for the Minecraft server: runs plugin.yml's plug-in on typed lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

import net.md_5.bungee.config.Configuration;

import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	static Bukkit server;
	static CommandSender console = new CommandSender("console", null);
	CommandMap commandMap = new CommandMap();
	PluginManager pluginManager = new PluginManager();
	HashMap<String, Player> players = new HashMap<String, Player>();

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			run(in.nextLine());
		}
		JavaPlugin.getPlugin(JavaPlugin.class).onDisable();
	}

	public static void start() throws Exception {
		server = new Bukkit();
		Configuration yml = JavaPlugin.yaml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		plugin.init(new File("plugins", yml.getString("name")));
		for(String name : yml.getSection("commands").getKeys()) {
			server.commandMap.register(yml.getString("name"), new Command(name) {
				public boolean execute(CommandSender sender, String label, String[] args) {
					return plugin.onCommand(sender, this, label, args);
				}
			});
		}
		plugin.onEnable();
	}

	public static void run(String line) throws Exception {
		String[] words = line.split(" ");
		Player player = server.players.get(words[0]);
		if(words[0].equals("join")) {
			server.players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
		}else if(words[1].equals("click")) {
			InventoryClickEvent e = new InventoryClickEvent(player, Integer.parseInt(words[2]));
			server.pluginManager.callEvent(e);
			System.out.println(line + (e.isCancelled() ? " cancelled" : ""));
		}else {
			dispatchCommand(words[0].equals("console") ? console : player, line.substring(words[0].length() + 1));
		}
	}

	public static Bukkit getServer() {
		return server;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayerExact(String name) {
		// Names match case-sensitively here, while Bukkit's getPlayerExact ignores case.
		return players.get(name);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static Inventory createInventory(Player holder, int size, String title) {
		// Any size is accepted here, unlike Bukkit, which rejects a chest size that is not a
		// multiple of 9.
		return new Inventory(holder, size, title);
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = server.commandMap.get(words[0]);
		if(command == null) {
			sender.sendMessage("Unknown command: " + line);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

}
