package net.zalvevia.easyalchemy;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyAlchemy extends JavaPlugin{

/**
 * Prefix for /brew replies: a gold tag, then green message text.
 */
String pr = ChatColor.GOLD + "[Alchemy] " + ChatColor.GREEN;
Material potion = Material.POTION;
Random rand = new Random();
	@Override
	public void onEnable(){
		// Each command must be declared in plugin.yml. Otherwise getCommand returns null and
		// enabling fails here.
		getCommand("brew").setExecutor(new BrewCommand(this));
		getCommand("transmute").setExecutor(new TransmuteCommand(this));
		getCommand("smelt").setExecutor(new SmeltCommand(this));
	}
	
	@Override
	public void onDisable(){
		//Does Nothing
	}
	
	/**
	 * Returns true with a chance of percent out of 100. nextInt(100) yields 0 to 99, so 0 never
	 * succeeds and 100 always does.
	 */
	public boolean randNum(int percent){
		
		Boolean b = false;
		
		if(rand.nextInt(100) < percent){
			b = true;
		}else{
			b = false;
		}
		
		return b;
	}
	
	public boolean checkPlayer(String name){
		Boolean b = false;
		
		for(Player player : getServer().getOnlinePlayers()){
			player = getServer().getPlayerExact(name);
			b = player != null;
		}
		
		return b;
	}
	
	/*
	 * Creates a new ItemStack potion
	 * from the given data value and gives
	 * it to the player.
	 */
	public void givePotion(Player player, int data){
		// The data value is narrowed to short. All values passed from BrewCommand lie below 32767,
		// so none wrap.
		ItemStack stack = new ItemStack(Material.POTION, 1, (short)data);
		player.getInventory().addItem(stack);
	}
}
