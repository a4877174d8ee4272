// Stand-in for the Bukkit API: not the real class. 36 slots; slot 0 is the one held in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack[] getContents() {
		return slots;
	}

	// Tops up similar stacks to the max stack size, then fills the first empty slots. What does not
	// fit is lost.
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int max = item.getType() == Material.POTION ? 1 : 64;
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].isSimilar(item)) {
					int n = Math.min(left, max - slots[i].amount);
					slots[i].amount += n;
					left -= n;
				}
			}
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] == null) {
					slots[i] = new ItemStack(item.getType(), Math.min(left, max), item.getDurability());
					left -= slots[i].amount;
				}
			}
		}
	}

	// Takes similar items, up to each given amount, out of the slots.
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (slots[i] != null && slots[i].isSimilar(item)) {
					int n = Math.min(left, slots[i].amount);
					slots[i].amount -= n;
					left -= n;
					if (slots[i].amount == 0) {
						slots[i] = null;
					}
				}
			}
		}
	}
}
