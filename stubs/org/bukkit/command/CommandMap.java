// Bukkit stand-in.
package org.bukkit.command;

import java.util.HashMap;

public class CommandMap extends HashMap<String, Command> {

	public boolean register(String fallbackPrefix, Command command) {
		// The prefix is ignored here; Bukkit also registers the command under prefix:name.
		return put(command.name, command) == null;
	}

}
