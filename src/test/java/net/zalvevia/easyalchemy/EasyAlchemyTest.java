package net.zalvevia.easyalchemy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the plugin as the server stand-in does, through plugin.yml, and types commands as a player
 * who comes online with it. What players and the console are sent is read from standard output.
 */
public class EasyAlchemyTest {

	/**
	 * Kept so restore can put the real standard output back once each test ends.
	 */
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private EasyAlchemy plugin;

	@BeforeEach
	public void enable() throws Exception {
		// Both player and console messages go through System.out, so redirecting it here captures
		// everything sent during the test.
		System.setOut(new PrintStream(out, true));
		server = new Server();
		// Uses the test's own class loader so plugin.yml and the main class resolve from the test
		// classpath. The cast is needed because load returns a JavaPlugin.
		plugin = (EasyAlchemy) server.load(getClass().getClassLoader());
	}

	@AfterEach
	public void restore() {
		// Without this, captured output would keep growing across tests, and the runner's own
		// printing would be swallowed.
		System.setOut(stdout);
	}

	// Steve comes online holding the given permission nodes.
	private Player join(String... nodes) {
		Player player = server.join("Steve");
		for (String node : nodes) {
			player.addPermission(node);
		}
		return player;
	}

	// Every nextInt answers n, pinning the chance of randNum.
	private void answer(int n) {
		// Ignores the bound entirely, so any call inside the plugin gets n whatever range it asks
		// for.
		plugin.rand = new Random() {
			@Override
			public int nextInt(int bound) {
				return n;
			}
		};
	}

	// What was printed since the last call.
	private String said() {
		String text = out.toString();
		// Clearing the buffer means each check sees only the messages from the commands since the
		// previous check.
		out.reset();
		return text;
	}

	/**
	 * An empty slot 0 reads as AIR with amount 0, which is how tests check that a stack was lost
	 * or never given.
	 */
	private void assertHolds(Player player, Material type, int amount) {
		assertEquals(type, player.getItemInHand().getType());
		assertEquals(amount, player.getItemInHand().getAmount());
	}

	@Test
	public void brewGivesNormalAndSplashPotions() {
		Player player = join("easyalchemy.brew");
		server.dispatchCommand(player, "brew normal health 1");
		server.dispatchCommand(player, "brew splash invis 1");
		server.dispatchCommand(player, "brew normal invis 1");
		// A potion's stack limit is 1, so the three brews fill slots 0, 1 and 2 in order, and each
		// slot's data value can be checked separately.
		ItemStack[] slots = player.getInventory().getContents();
		assertEquals(Material.POTION, slots[0].getType());
		assertEquals(8197, slots[0].getDurability());
		assertEquals(Material.POTION, slots[1].getType());
		assertEquals(16398, slots[1].getDurability());
		assertEquals(1, slots[1].getAmount());
		assertEquals(8206, slots[2].getDurability());
	}

	@Test
	public void brewRefusesShortInputAndExtraLevels() {
		Player player = join("easyalchemy.brew");
		server.dispatchCommand(player, "brew");
		assertTrue(said().contains("correct format, '/brew <normal|splash> <potiontype> <level>"));
		server.dispatchCommand(player, "brew normal health");
		assertTrue(said().contains("correct format, '/brew <normal|splash> <potiontype> <level>"));
		server.dispatchCommand(player, "brew normal night 2");
		assertTrue(said().contains("Night Vision only has one level!"));
		assertHolds(player, Material.AIR, 0);
	}

	@Test
	public void brewNeedsItsNodeOrTheWildcard() {
		Player player = join("easyalchemy.*");
		server.dispatchCommand(player, "brew normal health 1");
		assertHolds(player, Material.POTION, 1);
		Player alex = server.join("Alex");
		server.dispatchCommand(alex, "brew normal health 1");
		assertHolds(alex, Material.AIR, 0);
	}

	@Test
	public void transmuteTurnsTheStackOneTierUpOrLosesIt() {
		Player player = join("easyalchemy.transmute");
		// The inventory starts empty, so these 16 land in slot 0, the held slot.
		player.getInventory().addItem(new ItemStack(Material.DIRT, 16));
		answer(24);
		server.dispatchCommand(player, "transmute");
		assertHolds(player, Material.COBBLESTONE, 16);
		assertTrue(said().contains("Transmuted successfully!"));
		// The second transmute acts on the cobblestone now held, and with this answer the stack is
		// lost.
		answer(20);
		server.dispatchCommand(player, "transmute");
		assertHolds(player, Material.AIR, 0);
		assertTrue(said().contains("Transmutation failed!"));
	}

	@Test
	public void transmuteRefusesItemsOffTheLadderAndPlayersWithoutPermission() {
		Player player = join("easyalchemy.transmute");
		player.getInventory().addItem(new ItemStack(Material.SAND, 8));
		server.dispatchCommand(player, "transmute");
		assertTrue(said().contains("You may not transmute this item!"));
		assertHolds(player, Material.SAND, 8);
		server.dispatchCommand(server.join("Alex"), "transmute");
		assertTrue(said().contains("You do not have permission to transmute!"));
	}

	@Test
	public void smeltSmeltsTheHeldStackOrLosesIt() {
		Player player = join("easyalchemy.smelt");
		player.getInventory().addItem(new ItemStack(Material.SAND, 32));
		answer(79);
		server.dispatchCommand(player, "smelt");
		assertHolds(player, Material.GLASS, 32);
		assertTrue(said().contains("Smelted successfully!"));
		// Emptying slot 0 first lets the new sand fill the first empty slot, which is the hand
		// again.
		player.getInventory().removeItem(new ItemStack(Material.GLASS, 32));
		player.getInventory().addItem(new ItemStack(Material.SAND, 32));
		answer(80);
		server.dispatchCommand(player, "smelt");
		assertHolds(player, Material.AIR, 0);
		assertTrue(said().contains("Smelting failed!"));
	}

	@Test
	public void smeltRefusesArgumentsPlayersWithoutPermissionAndTheConsole() {
		Player player = join("easyalchemy.smelt");
		player.getInventory().addItem(new ItemStack(Material.SAND, 32));
		server.dispatchCommand(player, "smelt now");
		assertTrue(said().contains("Too many arguments! '/smelt'"));
		assertHolds(player, Material.SAND, 32);
		server.dispatchCommand(server.join("Alex"), "smelt");
		assertTrue(said().contains("You do not have permission to do this!"));
		// The console passes every permission check, so the refusal here can only come from it not
		// being a player.
		server.dispatchCommand(server.getConsoleSender(), "smelt");
		assertTrue(said().contains("You must be a player to do this!"));
	}

	@Test
	public void randNumSucceedsBelowItsPercentage() {
		// Answers 24 and 25 against 25 mark the boundary. A chance of 0 never succeeds, and 100
		// succeeds even for the highest answer, 99.
		answer(24);
		assertTrue(plugin.randNum(25));
		answer(25);
		assertFalse(plugin.randNum(25));
		answer(0);
		assertFalse(plugin.randNum(0));
		answer(99);
		assertTrue(plugin.randNum(100));
	}

	@Test
	public void checkPlayerTellsWhetherThePlayerIsOnline() {
		assertFalse(plugin.checkPlayer("Steve"));
		// Player names are stored lower-cased, but only Steve has joined, so Alex stays offline.
		join();
		assertTrue(plugin.checkPlayer("Steve"));
		assertFalse(plugin.checkPlayer("Alex"));
	}
}
