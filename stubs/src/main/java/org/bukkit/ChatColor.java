// Stand-in for the Bukkit API: not the real class. Only the colours the plugin uses.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	// A colour in a message is the section sign followed by its code.
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
