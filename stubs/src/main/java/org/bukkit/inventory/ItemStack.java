// Stand-in for the Bukkit API: not the real class.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	// Changed by PlayerInventory as stacks fill and empty.
	int amount;
	// The data value, such as a potion's kind.
	private final short durability;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	// Same type and data value, whatever the amount.
	boolean isSimilar(ItemStack stack) {
		return type == stack.type && durability == stack.durability;
	}
}
