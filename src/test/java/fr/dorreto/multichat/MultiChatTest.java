package fr.dorreto.multichat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MultiChatTest {

	private Server server;

	@BeforeEach
	void start() throws Exception {
		// A new Server per test rebinds Bukkit's static server and builds a fresh plugin, so no
		// state carries over between tests.
		server = new Server();
	}

	private Player join(String line) {
		server.handle("join " + line);
		// The first word is the name that keys server.players, so joining a name again replaces
		// the earlier Player.
		return server.players.get(line.split(" ")[0]);
	}

	/** What the player got since the last take. */
	private static List<String> take(Player player) {
		// The list is copied because clear would also empty it if it were returned as it is.
		List<String> received = new ArrayList<>(player.received);
		player.received.clear();
		return received;
	}

	private String colour(String name) {
		return ((MainClass) server.plugin).chatcolors.get(name);
	}

	private static String wools(Player player) {
		Inventory inventory = player.getOpenInventory();
		assertEquals(MainClass.INV_TITLE, inventory.getTitle());
		String wools = "";
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				// Builds slot:data pairs for filled slots in slot order; for example, data 5 in
				// slot 0 and data 0 in slot 18 give "0:5 18:0".
				wools += " " + slot + ":" + inventory.getItem(slot).getData().getData();
			}
		}
		return wools.trim();
	}

	@Test
	void menuHoldsTheWoolsThePlayerMayUseAndWhiteInTheBottomLeft() {
		Player alice = join("Alice multichatcolor.vert multichatcolor.noir");
		Player bob = join("Bob op");
		server.handle("Alice /multichatcolor");
		server.handle("Bob /multichatcolor");
		// Alice's two permissions give two wools from slot 0, while Bob as an op passes every
		// check and gets nine.
		assertEquals("0:5 1:15 18:0", wools(alice));
		assertEquals("0:5 1:14 2:4 3:11 4:6 5:13 6:3 7:0 8:15 18:0", wools(bob));
	}

	@Test
	void clickingAWoolSetsItsColourAndWhiteRemovesIt() {
		Player alice = join("Alice multichatcolor.vert multichatcolor.rouge multichatcolor.bleu multichatcolor.blanc");
		server.handle("Alice /multichatcolor");
		take(alice);
		Inventory menu = alice.getOpenInventory();
		server.handle("Alice click 0");
		// The wool stays only because the plugin cancelled the click; otherwise Server.handle
		// empties the slot.
		assertEquals(Material.WOOL, menu.getItem(0).getType());
		assertEquals("§a", colour("Alice"));
		assertEquals(List.of("inventory closed", "§6 Tu a changé ta couleur de chat en §aVert"), take(alice));
		assertNull(alice.getOpenInventory());
		server.handle("Alice /multichatcolor");
		server.handle("Alice click 1");
		assertEquals("§c", colour("Alice"));
		server.handle("Alice /multichatcolor");
		server.handle("Alice click 2");
		assertEquals("§9", colour("Alice"));
		server.handle("Alice /multichatcolor");
		server.handle("Alice click 18");
		assertNull(colour("Alice"));
	}

	@Test
	void forbiddenWoolOtherInventoryAndEmptySlotSetNothing() {
		Player alice = join("Alice multichatcolor.vert");
		Inventory menu = Bukkit.createInventory(null, 27, MainClass.INV_TITLE);
		// Fires a click straight at a new inventory titled as the menu, holding a wool Alice has
		// no permission for.
		server.getPluginManager().callEvent(new InventoryClickEvent(alice, menu, new ItemStack(Material.WOOL, 1, (short) 14)));
		assertEquals(List.of("§6Tu n'a pas le droit de collorer ton chat", "sound ANVIL_BREAK", "inventory closed"), take(alice));
		Inventory chest = Bukkit.createInventory(null, 27, "Coffre");
		server.getPluginManager().callEvent(new InventoryClickEvent(alice, chest, new ItemStack(Material.WOOL, 1, (short) 5)));
		server.handle("Alice /multichatcolor");
		// This take also discards any output of the chest click, which only the final colour check
		// covers.
		take(alice);
		// Slot 5 of Alice's menu is empty, so the click carries a null item.
		server.handle("Alice click 5");
		assertEquals(List.of(), take(alice));
		assertNull(colour("Alice"));
	}

	@Test
	void chatLinesCarryThePlayersColour() {
		Player alice = join("Alice multichatcolor.vert");
		Player bob = join("Bob");
		server.handle("Alice /multichatcolor");
		server.handle("Alice click 0");
		take(alice);
		server.handle("Alice Bonjour à tous");
		server.handle("Bob Salut");
		// Server.handle sends each uncancelled chat line to every joined player, the speaker
		// included.
		assertEquals(List.of("<Alice> §aBonjour à tous", "<Bob> Salut"), take(alice));
		assertEquals(List.of("<Alice> §aBonjour à tous", "<Bob> Salut"), take(bob));
	}

	@Test
	void resetRemovesAnotherPlayersColour() {
		join("Alice multichatcolor.vert");
		Player bob = join("Bob multichatcolor.reset");
		Player carl = join("Carl multichatcolor.remove");
		server.handle("Alice /multichatcolor");
		server.handle("Alice click 0");
		take(bob);
		server.handle("Bob /multichatcolor reset Alice");
		assertEquals(List.of("§eAlice a enlevé sa Couleur de Chat"), take(bob));
		assertNull(colour("Alice"));
		server.handle("Bob /multichatcolor reset Nobody");
		// Smoke and sound appear as text lines because the Player stub records them that way.
		assertEquals(List.of("§8Nobody tu n'a pas de Couleur de Chat", "effect SMOKE", "sound WOLF_HURT"), take(bob));
		server.handle("Carl /multichatcolor reset Nobody");
		assertEquals(List.of("§8Nobody tu n'a pas de Couleur de Chat", "effect SMOKE", "sound WOLF_HURT"), take(carl));
		server.handle("Bob /multichatcolor x");
		assertEquals(List.of("§b§lutillise /multichatcolor reset (player)"), take(bob));
	}

	@Test
	void closedChatSilencesAllButVips() {
		Player bob = join("Bob op");
		Player dan = join("Dan");
		Player vip = join("Vip chatoff.vip");
		take(bob);
		server.handle("Dan /chatoff");
		server.handle("Dan open");
		// Dan's /chatoff changed nothing, so his line still reached Bob.
		assertEquals(List.of("<Dan> open"), take(bob));
		take(dan);
		server.handle("Bob /chatoff");
		assertEquals(List.of("§c§lLe chat a été fermé."), take(dan));
		server.handle("Dan hello");
		assertEquals(List.of("§cYou can not talk because the chat is disabled!"), take(dan));
		server.handle("Vip hello");
		assertEquals(List.of("§c§lLe chat a été fermé.", "<Vip> hello"), take(bob));
		take(vip);
		server.handle("Bob /chatoff");
		assertEquals(List.of("§cLe chat est dejà fermé!"), take(bob));
		server.handle("Bob /chaton");
		server.handle("Bob /chaton");
		assertEquals(List.of("§b§lLe chat a été ouvert.", "§cLe chat est dejà ouvert!"), take(bob));
		server.handle("Dan back");
		// Vip's line is still here because Dan's record was not taken after Vip spoke.
		assertEquals(List.of("<Vip> hello", "§b§lLe chat a été ouvert.", "<Dan> back"), take(dan));
		server.handle("console /chatoff");
		assertEquals(List.of("§c§lLe chat a été fermé."), take(dan));
	}

	@Test
	void chatClearSendsBlankLinesThenTheBanner() {
		join("Bob op");
		Player dan = join("Dan");
		server.handle("Bob /chatclear");
		List<String> expected = new ArrayList<>(Collections.nCopies(101, " "));
		expected.add("§6§l———==Chat Nettoyé==———");
		assertEquals(expected, take(dan));
	}

	@Test
	void chatHelpListsTheCommandsToOpsAndCreditsToOthers() {
		Player bob = join("Bob op");
		Player dan = join("Dan");
		take(bob);
		server.handle("Bob /chathelp");
		server.handle("Dan /chathelp");
		List<String> help = take(bob);
		assertEquals(6, help.size());
		// Op Bob gets six lines, with the four commands at indexes 1 to 4.
		assertTrue(help.get(1).contains("/chaton") && help.get(2).contains("/chatoff") && help.get(3).contains("/chatclear") && help.get(4).contains("/chathelp"));
		assertTrue(take(dan).get(1).contains("Plugin crée par ExampleDev"));
	}

	@Test
	void joinGivesTheUpdateNoticeOnlyWithBothPermissions() {
		Player bob = join("Bob ChatColor.update ChatColor*");
		Player dan = join("Dan ChatColor.update");
		// Only Bob, who holds both permissions, gets the notice.
		assertEquals(List.of("§6§l[MultiChatColor] Mise a jour:§d§o A METTRE L'ADRESSE URL!"), take(bob));
		assertEquals(List.of(), take(dan));
	}
}
