// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Collection;
import java.util.Objects;

import net.md_5.bungee.config.Configuration;

public class FileConfiguration {

	public Configuration config;
	Configuration defaults;

	public FileConfiguration(Configuration config, Configuration defaults) {
		this.config = config;
		this.defaults = defaults;
	}

	public Collection<String> getKeys(boolean deep) {
		// The deep flag is ignored; Bukkit also lists nested paths when it is true.
		return config.getKeys();
	}

	public FileConfiguration getConfigurationSection(String path) {
		return config.get(path) instanceof Configuration ? new FileConfiguration(config.getSection(path), null) : null;
	}

	public String getString(String path) {
		return Objects.toString(config.get(path), null);
	}

	public int getInt(String path) {
		return config.getInt(path);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		for(String key : defaults.getKeys()) {
			if(value && !config.contains(key)) {
				config.set(key, defaults.get(key));
			}
		}
	}

}
