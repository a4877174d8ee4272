/*
 * Handles /smelt by converting the whole stack a player holds into its smelted product in one
 * step, with a success chance that depends on the material. The held stack is copied first, then
 * removed from the inventory whether or not the roll succeeds. On success an equal number of the
 * product is added, so a failed roll destroys the items. The plugin's randNum supplies the roll,
 * and the command takes no arguments.
 */
package net.zalvevia.easyalchemy;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Registered for the smelt command in the plugin's onEnable; holds only the plugin reference
 * needed for randNum.
 */
public class SmeltCommand implements CommandExecutor {

	private EasyAlchemy plugin;
	
	public SmeltCommand(EasyAlchemy plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("smelt")){
			
			// A sender that is not a player has no hand or inventory, so the refusal goes to
			// standard output rather than to chat.
			if(!(sender instanceof Player)){
				System.out.println("You must be a player to do this!");
				return true;
			}else{
				
				Player player = (Player) sender;
				
				if(player.hasPermission("easyalchemy.smelt") || player.hasPermission("easyalchemy.*")){
					// The amount is read before anything is removed, so the product count equals
					// the original stack size; for example, 64 held iron ore that pass the 55
					// percent roll become 64 iron ingots.
					int amount = player.getItemInHand().getAmount();
					// A copy of the held stack, so its type and amount stay fixed while the
					// inventory changes; removeItem with it takes up to that many matching items
					// from the inventory.
					ItemStack mat = new ItemStack(player.getItemInHand());
					
					if(args.length == 0){
						
						// At most one branch runs per call, chosen by the held type; a type not
						// listed matches nothing and the command ends without a message.
						if(mat.getType().equals(Material.COBBLESTONE)){			
							// randNum(80) is true when a random value from 0 to 99 is below 80, so
							// cobblestone succeeds 80 times in 100; each material below uses its
							// own fixed percentage.
							if(plugin.randNum(80)){
								// Removing before adding can free the slot the stack occupied, so
								// the product has room even in an otherwise full inventory.
								player.getInventory().removeItem(mat);
								player.getInventory().addItem(new ItemStack(Material.STONE, amount));
								player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								// On failure the input is still removed and nothing is added, so
								// the whole held stack is lost.
								player.getInventory().removeItem(mat);
							}
						}else
							
						if(mat.getType().equals(Material.SAND)){
							if(plugin.randNum(80)){
							player.getInventory().removeItem(mat);
							player.getInventory().addItem(new ItemStack(Material.GLASS, amount));
							player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								player.getInventory().removeItem(mat);
							}
						}else
							
						if(mat.getType().equals(Material.CLAY_BALL)){
							if(plugin.randNum(75)){
							player.getInventory().removeItem(mat);
							player.getInventory().addItem(new ItemStack(Material.CLAY_BRICK, amount));
							player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								player.getInventory().removeItem(mat);
							}
						}else
							
						if(mat.getType().equals(Material.CLAY)){
							if(plugin.randNum(75)){
								player.getInventory().removeItem(mat);
								player.getInventory().addItem(new ItemStack(Material.HARD_CLAY, amount));
								player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								player.getInventory().removeItem(mat);
							}
						}else
							
						if(mat.getType().equals(Material.NETHERRACK)){
							if(plugin.randNum(80)){
								player.getInventory().removeItem(mat);
								player.getInventory().addItem(new ItemStack(Material.NETHER_BRICK_ITEM, amount));
								player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								player.getInventory().removeItem(mat);
							}
						}else
							
						if(mat.getType().equals(Material.IRON_ORE)){
							// Ores have the lowest odds, iron 55 and gold 45 percent, against 70
							// for food and 75 to 80 for the other materials.
							if(plugin.randNum(55)){
								player.getInventory().removeItem(mat);
								player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, amount));
								player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								player.getInventory().removeItem(mat);
							}
						}else
							
						if(mat.getType().equals(Material.GOLD_ORE)){
							if(plugin.randNum(45)){
								player.getInventory().removeItem(mat);
								player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, amount));
								player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								player.getInventory().removeItem(mat);
							}
						}else
							
						if(mat.getType().equals(Material.RAW_BEEF)){
							if(plugin.randNum(70)){
								player.getInventory().removeItem(mat);
								player.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, amount));
								player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								player.getInventory().removeItem(mat);
							}
						}else
							
						if(mat.getType().equals(Material.RAW_FISH)){
							if(plugin.randNum(70)){
								player.getInventory().removeItem(mat);
								player.getInventory().addItem(new ItemStack(Material.COOKED_FISH, amount));
								player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								player.getInventory().removeItem(mat);
							}
						}else
							
						if(mat.getType().equals(Material.RAW_CHICKEN)){
							if(plugin.randNum(70)){
								player.getInventory().removeItem(mat);
								player.getInventory().addItem(new ItemStack(Material.COOKED_CHICKEN, amount));
								player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								player.getInventory().removeItem(mat);
							}
						}else
							
						if(mat.getType().equals(Material.POTATO_ITEM)){
							if(plugin.randNum(70)){
								player.getInventory().removeItem(mat);
								player.getInventory().addItem(new ItemStack(Material.BAKED_POTATO, amount));
								player.sendMessage(ChatColor.GREEN + "Smelted successfully!");
							}else{
								player.sendMessage(ChatColor.RED + "Smelting failed!");
								player.getInventory().removeItem(mat);
							}
						}
						
					}else{
						// Any argument at all is rejected, since smelting always works on the held
						// stack.
						player.sendMessage(ChatColor.RED + "Too many arguments! '/smelt'");
						return true;
					}
					
					
				}else{
					// Players lacking both easyalchemy.smelt and easyalchemy.* get this message
					// and nothing is removed.
					player.sendMessage(ChatColor.RED + "You do not have permission to do this!");
					return true;
				}
			}
		}
		return true;
	}
}
