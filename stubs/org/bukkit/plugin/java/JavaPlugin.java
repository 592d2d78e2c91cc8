// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	static JavaPlugin plugin;
	public static ConfigurationProvider yaml = ConfigurationProvider.getProvider(YamlConfiguration.class);
	File file;
	FileConfiguration config;

	public void init(File folder) {
		plugin = this;
		file = new File(folder, "config.yml");
		reloadConfig();
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(plugin);
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		// Returns the global logger, not Bukkit's per-plugin logger.
		return Logger.getGlobal();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		Configuration defaults = yaml.load(getClass().getResourceAsStream("/config.yml"));
		try {
			config = new FileConfiguration(file.exists() ? yaml.load(file, defaults) : new Configuration(defaults), defaults);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try {
			yaml.save(config.config, file);
		} catch (Exception e) {
			// A failed save throws here, while Bukkit logs the error and returns.
			throw new RuntimeException(e);
		}
	}

}
