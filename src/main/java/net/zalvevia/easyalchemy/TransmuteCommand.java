/*
 * Runs the transmute command. A player converts the whole stack held in hand into the next
 * material of a fixed chain: dirt, cobblestone, stone, coal, iron ingot, gold ingot, diamond,
 * emerald. Each tier passes its own value to plugin.randNum, and the boolean it returns picks
 * success or failure. On success the held stack is removed and a stack of the next material with
 * the same amount is added; on failure the stack is removed and nothing is given. Only players
 * with a permission node and no arguments reach the transmutation.
 */
package net.zalvevia.easyalchemy;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TransmuteCommand implements CommandExecutor {

    /**
     * The plugin is only used here to call randNum, which decides each attempt.
     */
    private EasyAlchemy plugin;

    public TransmuteCommand(EasyAlchemy plugin) {
        this.plugin = plugin;
    }

    /**
     * Every path returns true, so Bukkit never prints the command's usage text, even for console
     * senders or extra arguments.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;

            // The stack size is read before any removal so the reward matches it; for example,
            // holding 40 coal gives 40 iron ingots on success.
            int amount = player.getItemInHand().getAmount();
            // A copy of the held stack is the target for removeItem, which removes that many
            // matching items from the inventory. Without the copy, the reward amount and removal
            // would depend on a stack that changes during the call.
            ItemStack mat = new ItemStack(player.getItemInHand());

            if (cmd.getName().equalsIgnoreCase("transmute")) {

                // Holding either the specific node or the wildcard node is enough; the refusal
                // returns before any inventory change.
                if (!player.hasPermission("easyalchemy.transmute") && !player.hasPermission("easyalchemy.*")) {
                    player.sendMessage(ChatColor.RED + "You do not have permission to transmute!");
                    return true;
                }

                // With any argument the branch is skipped and the method falls through to the
                // final return without a message.
                if (args.length == 0) {
                
                    if (mat.getType().equals(Material.DIRT)) {
                        
                        // For 64 dirt, a true result removes the 64 dirt and adds 64 cobblestone;
                        // removal happens before addItem so the reward can use the freed slot.
                        if (plugin.randNum(25)) {
                            player.getInventory().removeItem(mat);
                            player.getInventory().addItem(new ItemStack(Material.COBBLESTONE, amount));
                            player.sendMessage(ChatColor.GREEN + "Transmuted successfully!");
                            return true;
                        } else {
                            // A failed attempt still consumes the whole held stack, so every
                            // attempt costs the input whatever the outcome.
                            player.sendMessage(ChatColor.RED + "Transmutation failed!");
                            player.getInventory().removeItem(mat);
                            return true;
                        }

                    } else if (mat.getType().equals(Material.COBBLESTONE)) {
                        
                        // Each tier repeats the same pattern and differs only in the value given
                        // to randNum and the material produced.
                        if (plugin.randNum(20)) {
                            player.getInventory().removeItem(mat);
                            player.getInventory().addItem(new ItemStack(Material.STONE, amount));
                            player.sendMessage(ChatColor.GREEN + "Transmuted successfully!");
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "Transmutation failed!");
                            player.getInventory().removeItem(mat);
                            return true;
                        }

                    } else if (mat.getType().equals(Material.STONE)) {
                        
                        if (plugin.randNum(33)) {
                            player.getInventory().removeItem(mat);
                            player.getInventory().addItem(new ItemStack(Material.COAL, amount));
                            player.sendMessage(ChatColor.GREEN + "Transmuted successfully!");
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "Transmutation failed!");
                            player.getInventory().removeItem(mat);
                            return true;
                        }

                    } else if (mat.getType().equals(Material.COAL)) {
                        
                        // Coal is the first tier whose output is an ingot, and the stack amount
                        // still carries over one to one.
                        if (plugin.randNum(14)) {
                            player.getInventory().removeItem(mat);
                            player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, amount));
                            player.sendMessage(ChatColor.GREEN + "Transmuted successfully!");
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "Transmutation failed!");
                            player.getInventory().removeItem(mat);
                            return true;
                        }

                    } else if (mat.getType().equals(Material.IRON_INGOT)) {
                        
                        if (plugin.randNum(12)) {
                            player.getInventory().removeItem(mat);
                            player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, amount));
                            player.sendMessage(ChatColor.GREEN + "Transmuted successfully!");
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "Transmutation failed!");
                            player.getInventory().removeItem(mat);
                            return true;
                        }

                    } else if (mat.getType().equals(Material.GOLD_INGOT)) {
                       
                        if (plugin.randNum(11)) {
                            player.getInventory().removeItem(mat);
                            player.getInventory().addItem(new ItemStack(Material.DIAMOND, amount));
                            player.sendMessage(ChatColor.GREEN + "Transmuted successfully!");
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "Transmutation failed!");
                            player.getInventory().removeItem(mat);
                            return true;
                        }

                    } else if (mat.getType().equals(Material.DIAMOND)) {
                       
                        // Diamond is the last tier: emerald has no branch of its own, so holding
                        // emeralds reaches the refusal below.
                        if (plugin.randNum(10)) {
                            player.getInventory().removeItem(mat);
                            player.getInventory().addItem(new ItemStack(Material.EMERALD, amount));
                            player.sendMessage(ChatColor.GREEN + "Transmuted successfully!");
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "Transmutation failed!");
                            player.getInventory().removeItem(mat);
                            return true;
                        }

                    } else {
                        // Any material outside the chain, including an empty hand, is refused
                        // without touching the inventory.
                        player.sendMessage(ChatColor.GREEN + "You may not transmute this item!");
                        return true;
                    }
                }
            }
        }
        // Reached by non-player senders, by command names other than transmute, and by calls with
        // arguments.
        return true;
    }
}
