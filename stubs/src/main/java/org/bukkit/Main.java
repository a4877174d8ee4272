// Stand-in for a Bukkit server's start (not the real one): loads the plugin jars named as
// arguments, then reads standard input a line at a time until it ends. See README.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Main.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			Player player = server.getPlayerExact(words.length > 1 ? words[1] : "");
			switch (words[0]) {
			case "":
				break;
			case "join":
				server.join(words[1]);
				break;
			case "op":
				player.setOp(true);
				break;
			case "perm":
				player.addPermission(words[2]);
				break;
			case "give":
				int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
				short data = words.length > 4 ? Short.parseShort(words[4]) : 0;
				player.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), amount, data));
				break;
			case "inv":
				ItemStack[] slots = player.getInventory().getContents();
				for (int i = 0; i < slots.length; i++) {
					if (slots[i] != null) {
						System.out.println(i + (i == 0 ? " (hand) " : " ") + slots[i].getType() + " x" + slots[i].getAmount()
								+ (slots[i].getDurability() != 0 ? " data " + slots[i].getDurability() : ""));
					}
				}
				break;
			default:
				// "NAME /command args" is typed by that player; any other line at the console.
				Player typing = server.getPlayerExact(words[0]);
				if (typing != null && words.length > 1 && words[1].startsWith("/")) {
					server.dispatchCommand(typing, line.trim().substring(words[0].length()));
				} else {
					server.dispatchCommand(server.getConsoleSender(), line);
				}
			}
		}
		server.shutdown();
	}
}
