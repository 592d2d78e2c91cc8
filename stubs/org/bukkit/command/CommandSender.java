// Bukkit stand-in: the console (null permissions) holds all.
package org.bukkit.command;

import java.util.List;

public class CommandSender {

	String name;
	List<String> permissions;

	public CommandSender(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		// Prints the message to standard output, unlike Bukkit, which delivers it to the sender.
		System.out.println("[" + name + "] " + message);
	}

}
