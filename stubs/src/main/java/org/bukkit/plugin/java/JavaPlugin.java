// Stand-in for the Bukkit API: not the real class.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
	private Server server;
	private Map<String, PluginCommand> commands;

	// Called by the server before onEnable, with the commands of plugin.yml by lower-case name.
	public final void init(Server server, Map<String, PluginCommand> commands) {
		this.server = server;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	// The command declared in plugin.yml, or null.
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
