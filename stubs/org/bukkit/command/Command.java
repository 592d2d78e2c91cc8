// Bukkit stand-in.
package org.bukkit.command;

import java.util.List;

public abstract class Command {

	String name;
	protected String description;
	protected String usageMessage;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	// Not used by this server
	public void setPermission(String permission) {
	}

	/**
	 * Aliases are dropped here, unlike Bukkit, which stores them.
	 */
	public void setAliases(List<String> aliases) {
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);

}
