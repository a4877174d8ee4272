/*
 * Handles the /brew command by turning three text arguments into a fixed numeric data value and
 * handing it to the plugin's givePotion, which puts one potion with that data value into the
 * player's inventory. The arguments are normal or splash, a potion name or alias, and a level from
 * 1 to 3. The lookup is a chain of nested, case-insensitive string comparisons rather than a
 * table, and each successful match returns at once. Every path returns true, so the server never
 * shows the command's usage text; the player sees only the messages sent here.
 */
package net.zalvevia.easyalchemy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Registered as the executor for the brew command by the plugin's onEnable, which passes itself in
 * so this class can reach the shared message prefix and givePotion.
 */
public class BrewCommand implements CommandExecutor{

	/**
	 * Owning plugin, read for its pr prefix string and used to deliver potions; set once in the
	 * constructor and never replaced.
	 */
	private EasyAlchemy plugin;

	public BrewCommand(EasyAlchemy plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Checks in order that the sender is a player, that the command is brew, that the player holds
	 * easyalchemy.brew or easyalchemy.*, and that exactly three arguments were given; failing any
	 * of the first three gives no reply at all. For example, '/brew splash regen 2' enters the
	 * splash branch, matches the regen alias and level 2, and gives the potion with data value
	 * 16417.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// Senders that are not players skip everything below and reach the final return with no
		// message.
		if(sender instanceof Player){
			Player player = (Player) sender;
			
			// getName is the registered command name, not the label typed, so an alias of brew
			// still lands here.
			if(cmd.getName().equalsIgnoreCase("brew")){
				
				// Holding either node is enough; a player with neither gets no message.
				if(player.hasPermission("easyalchemy.brew") || player.hasPermission("easyalchemy.*")){
					
					
					// Zero, one and two arguments all receive the same usage hint.
					if(args.length == 0){
						player.sendMessage(plugin.pr + "Please use correct format, '/brew <normal|splash> <potiontype> <level>");
						return true;
					}
					if(args.length == 1){
						player.sendMessage(plugin.pr + "Please use correct format, '/brew <normal|splash> <potiontype> <level>");
						return true;
					}
					if(args.length == 2){
						player.sendMessage(plugin.pr + "Please use the correct format, '/brew <normal|splash> <potiontype> <level>");
					}
					// Only exactly three arguments reach the lookup; with four or more nothing is
					// sent and the command still reports success.
					if(args.length == 3){
						
					//If brewing a normal potion
						if(args[0].equalsIgnoreCase("normal")){
							
							//Healing potion
							if(args[1].equalsIgnoreCase("health")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									// Levels are matched as exact strings, so '1' works but '01'
									// or ' 1' do not; the number is passed unchanged to givePotion
									// as the item's data value.
									plugin.givePotion(player, 8197);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 8229);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 8261);
									return true;
								}
							}
							
							//Fire resistance
							if(args[1].equalsIgnoreCase("fire") || args[1].equalsIgnoreCase("fireresistance")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									// Each potion name has its own independent if, not an else-if;
									// a name that matches but has an unknown level such as '4'
									// falls out of its block, matches no later name, and ends at
									// the final return without a reply.
									plugin.givePotion(player, 8195);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 8227);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 8259);
									return true;
								}
							}
							
							//Harming potion
							if(args[1].equalsIgnoreCase("harming")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 8204);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 8236);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 8268);
									return true;
								}
							}
							
							//Poison potion
							if(args[1].equalsIgnoreCase("poison")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 8196);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 8228);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 8260);
									return true;
								}
							}
							
							//Regeneration potion
							if(args[1].equalsIgnoreCase("regeneration") || args[1].equalsIgnoreCase("regen")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									// Both 'regeneration' and 'regen' lead here; the other aliased
									// potions (fire, slow, swift and speed, weak, night, invis)
									// work the same way through or-ed comparisons.
									plugin.givePotion(player, 8193);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 8225);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 8257);
									return true;
								}
							}
							
							//Slowness potion
							if(args[1].equalsIgnoreCase("slowness") || args[1].equalsIgnoreCase("slow")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 8202);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 8234);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 8266);
									return true;
								}
							}
							
							//Strength potion
							if(args[1].equalsIgnoreCase("strength")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 8201);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 8233);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 8265);
									return true;
								}
							}
							
							//Swiftness potion
							if(args[1].equalsIgnoreCase("swiftness") || 
									args[1].equalsIgnoreCase("swift") || 
									args[1].equalsIgnoreCase("speed")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 8194);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 8226);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 8258);
									return true;
								}
							}
							
							//Weakness potion
							if(args[1].equalsIgnoreCase("weakness") || 
									args[1].equalsIgnoreCase("weak")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 8200);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 8232);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 8264);
									return true;
								}
							}
							
							//Night Vision potion
							if(args[1].equalsIgnoreCase("nightvision") ||
									args[1].equalsIgnoreCase("night")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									// Night vision has a data value only for level 1; levels 2 and
									// 3 get a message below instead of a potion.
									plugin.givePotion(player, 8198);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									// Returning after the message stops the lookup, so no later
									// branch can also answer.
									player.sendMessage(plugin.pr + "Night Vision only has one level!");
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									player.sendMessage(plugin.pr + "Night Vision only has one level!");
									return true;
								}
							}
							
							//Invisibility potion
							if(args[1].equalsIgnoreCase("invisibility") || 
									args[1].equalsIgnoreCase("invis")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									// Invisibility, like night vision, accepts only level 1.
									plugin.givePotion(player, 8206);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									player.sendMessage(plugin.pr + "Invisibility only has one level!");
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									player.sendMessage(plugin.pr + "Invisibility only has one level!");
									return true;
								}
							}
						
						//If brewing a splash potion
						}else if(args[0].equalsIgnoreCase("splash")){
							
							//Healing splash
							if(args[1].equalsIgnoreCase("health")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									// The splash branch mirrors the normal branch name for name
									// and alias for alias, differing only in the data values
									// passed, so a potion added to one list needs a matching entry
									// in the other. A first argument that is neither normal nor
									// splash matches neither branch and gets no reply.
									plugin.givePotion(player, 16389);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 16421);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 16453);
									return true;
								}
							}
							
							//Fire resistance splash
							if(args[1].equalsIgnoreCase("fire") || args[1].equalsIgnoreCase("fireresistance")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 16387);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 16419);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 16451);
								}
							}
							
							//Harming splash
							if(args[1].equalsIgnoreCase("harming")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 16396);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 16428);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 16460);
									return true;
								}
							}
							
							//Poison splash
							if(args[1].equalsIgnoreCase("poison")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 16388);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 16420);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 16452);
									return true;
								}
							}
							
							//Regeneration splash
							if(args[1].equalsIgnoreCase("regeneration") || args[1].equalsIgnoreCase("regen")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 16385);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 16417);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 16449);
									return true;
								}
							}
							
							//Slowness splash
							if(args[1].equalsIgnoreCase("slowness") || args[1].equalsIgnoreCase("slow")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 16394);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 16426);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 16458);
									return true;
								}
							}
							
							//Strength splash
							if(args[1].equalsIgnoreCase("strength")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 16393);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 16425);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 16457);
									return true;
								}
							}
							
							//Swiftness splash
							if(args[1].equalsIgnoreCase("swiftness") ||
									args[1].equalsIgnoreCase("swift") ||
									args[1].equalsIgnoreCase("speed")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 16386);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 16418);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 16450);
									return true;
								}
							}
							
							//Weakness splash
							if(args[1].equalsIgnoreCase("weakness") ||
									args[1].equalsIgnoreCase("weak")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 16392);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									plugin.givePotion(player, 16424);
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									plugin.givePotion(player, 16456);
									return true;
								}
							}
							
							//Night Vision splash
							if(args[1].equalsIgnoreCase("nightvision") ||
									args[1].equalsIgnoreCase("night")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									// Splash night vision and splash invisibility likewise give a
									// potion only for level 1.
									plugin.givePotion(player, 16390);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									player.sendMessage(plugin.pr + "Night Vision only has one level!");
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									player.sendMessage(plugin.pr + "Night Vision only has one level!");
									return true;
								}
							}
							
							//Invisibility splash
							if(args[1].equalsIgnoreCase("invisibility") ||
									args[1].equalsIgnoreCase("invis")){
								//Level 1
								if(args[2].equalsIgnoreCase("1")){
									plugin.givePotion(player, 16398);
									return true;
								}
								//Level 2
								if(args[2].equalsIgnoreCase("2")){
									player.sendMessage(plugin.pr + "Invisibility only has one level!");
									return true;
								}
								//Level 3
								if(args[2].equalsIgnoreCase("3")){
									player.sendMessage(plugin.pr + "Invisibility only has one level!");
									return true;
								}
							}
						}
					}
				}
			}
		}
		// Reached by every path that did not already return: senders that are not players, missing
		// permission, two arguments after the usage hint, four or more arguments, and any unknown
		// type, potion name or level. Returning true keeps Bukkit from printing the command's
		// usage text.
		return true;
	}
}
