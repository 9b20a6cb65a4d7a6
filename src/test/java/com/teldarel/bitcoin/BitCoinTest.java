/*
 * Each test gets a fresh temporary root and a server that loads the compiled plugin and enables it
 * at once, so config.yml and data.yml already exist when the test body starts. Console lines go
 * through run, which clears the captured stdout first and returns only what that batch printed, so
 * each assertion sees just the replies to its own lines. Balances are read straight from data.yml
 * under the offline-mode UUID that stub players get, not through the plugin. restart stops the
 * plugins and builds a new server on the same folder, which is how persistence is checked.
 */
package com.teldarel.bitcoin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stub.Console;

// Runs the plugin from target/classes in the stand-in server of stubs/, through its console.
public class BitCoinTest {

	@TempDir
	File dir;
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Autoflush and UTF-8 both matter here: the replies hold § characters and run decodes the
		// buffer as UTF-8, so another charset would garble them.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The server is built after the swap so that anything printed while the plugin enables
		// lands in the buffer instead of the real console.
		server = new Server(dir, new File("target/classes"));
	}

	@AfterEach
	void restoreOut() {
		System.setOut(stdout);
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			Console.run(server, line);
		}
		return out.toString("UTF-8");
	}

	private void restart() throws Exception {
		// stop disables the plugins before a new server reads the same folder, so only what is on
		// disk carries over.
		run("stop");
		server = new Server(dir, new File("target/classes"));
	}

	private YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(dir, "plugins/BitCoin/" + name));
	}

	private String uuid(String name) {
		// This is the same derivation as the stub Player.getUniqueId, so it gives the key the
		// plugin stores a player under; it is case-sensitive, so uuid("steve") differs from
		// uuid("Steve").
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	private int balance(String name) {
		// A missing entry reads as 0, because the stub getInt returns 0 for anything that is not a
		// number.
		return file("data.yml").getInt(uuid(name) + ".bitcoin");
	}

	@Test
	void enableWritesConfigAndDisableLogs() throws Exception {
		String config = new String(Files.readAllBytes(new File(dir, "plugins/BitCoin/config.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(config.startsWith("# BitCoin by ExampleDev\n# Placeholder Available:\n"));
		assertEquals("&4&lBitCoin: &fYou can't pay yourself.", file("config.yml").getString("messages.error_pay_self"));
		assertEquals("1.4", file("config.yml").getString("config_version"));
		assertTrue(new File(dir, "plugins/BitCoin/data.yml").exists());
		assertTrue(new File(dir, "plugins/bStats/config.yml").exists());
		assertEquals("[INFO] [BitCoin] The plugin has been disabled.\n", run("stop"));
	}

	@Test
	void addAndWallet() throws Exception {
		assertEquals("§4§lBitCoin: §fYou gave §c5 §fbitcoins to §cSteve§f.\n[Steve] §4§lBitCoin: §fYou have §c5 §fbitcoins.\n",
				run("join Steve", "bitcoin add Steve 5", "as Steve wallet"));
		assertEquals(5, balance("Steve"));
	}

	@Test
	void addZeroKeepsBalanceInDataOnly() throws Exception {
		assertTrue(run("join Steve", "bitcoin add Steve 7", "bitcoin add Steve 0").endsWith("You gave §c0 §fbitcoins to §cSteve§f.\n"));
		assertEquals(7, balance("Steve"));
		assertFalse(file("config.yml").isSet(uuid("Steve")));
	}

	@Test
	void removeNeverGoesBelowZero() throws Exception {
		// Setting 5 and removing 2 leaves 3; removing 8 from 3 would give -5, but the stored
		// balance stays at 0.
		assertTrue(run("join Steve", "bitcoin set Steve 5", "bitcoin remove Steve 2").endsWith("You have removed §c2 §fbitcoins to §cSteve§f.\n"));
		assertEquals(3, balance("Steve"));
		run("bitcoin remove Steve 8");
		assertEquals(0, balance("Steve"));
	}

	@Test
	void setStoresZeroForZeroOrNegative() throws Exception {
		assertTrue(run("join Steve", "bitcoin set Steve 7").endsWith("You have set §c7 §fbitcoins to §cSteve§f.\n"));
		assertEquals(7, balance("Steve"));
		assertTrue(run("bitcoin set Steve -3").endsWith("You have set §c0 §fbitcoins to §cSteve§f.\n"));
		assertEquals(0, balance("Steve"));
	}

	@Test
	void statsShowsBalanceOrZero() throws Exception {
		assertEquals("§4§lBitCoin: §fThe player Steve §fhas §c0 §fbitcoins.\n", run("join Steve", "bitcoin stats Steve"));
		assertTrue(run("bitcoin add Steve 4", "bitcoin stats steve").endsWith("The player steve §fhas §c4 §fbitcoins.\n"));
	}

	@Test
	void payDebitsSenderAndCreditsReceiver() throws Exception {
		assertEquals("[Steve] §4§lBitCoin: §fYou payed §c4 §fbitcoins to §cAlex§f.\n[Alex] §4§lBitCoin: §fYou have received §c4 §fbitcoins from §cSteve§f.\n",
				run("join Steve bitcoin.pay", "join Alex", "bitcoin set Steve 10", "as Steve bitcoin pay Alex 4").replaceFirst("^.*\n", ""));
		assertEquals(6, balance("Steve"));
		assertEquals(4, balance("Alex"));
	}

	@Test
	void payRefusals() throws Exception {
		run("join Steve bitcoin.pay", "join Alex", "bitcoin set Steve 3");
		assertEquals("This command can't be used by console.\n", run("bitcoin pay Alex 1"));
		assertEquals("[Steve] §4§lBitCoin: §fYou can't pay yourself.\n", run("as Steve bitcoin pay steve 1"));
		String refused = "[Steve] §4§lBitCoin: §fYou don't have enough bitcoin.\n";
		// Amounts of 4 (above the balance of 3), 0 and -1 all get the same refusal and leave both
		// balances as they were.
		assertEquals(refused + refused + refused, run("as Steve bitcoin pay Alex 4", "as Steve bitcoin pay Alex 0", "as Steve bitcoin pay Alex -1"));
		assertEquals(3, balance("Steve"));
		assertEquals(0, balance("Alex"));
	}

	@Test
	void help() throws Exception {
		String help = run("bitcoin help");
		assertTrue(help.startsWith("§4§lBITCOIN §c§lHELP §6§lV§e§l1.4\n"));
		assertEquals(10, help.split("\n").length);
	}

	@Test
	void sharedReplies() throws Exception {
		run("join Steve bitcoin.pay");
		String denied = "[Steve] §4§lBitCoin: §fInsufficient permissions.\n";
		assertEquals(denied + denied, run("as Steve bitcoin add Steve 1", "as Steve bitcoin help"));
		String incomplete = "§4§lBitCoin: §fIncomplete command, look §c/bitcoin help§f.\n";
		assertEquals(incomplete + incomplete, run("bitcoin add Steve", "bitcoin"));
		assertEquals("§4§lBitCoin: §fPlayer not found with name §cBob§f.\n", run("bitcoin set Bob 1"));
		assertEquals("§4§lBitCoin: §fYou must enter a number.\n", run("bitcoin remove Steve x"));
	}

	@Test
	void reloadTakesHandEdits() throws Exception {
		run("join Steve", "bitcoin set Steve 2");
		YamlConfiguration data = file("data.yml");
		// The edits are made on disk while the server runs, so only the reload can bring them in.
		data.set(uuid("Steve") + ".bitcoin", 9);
		data.save(new File(dir, "plugins/BitCoin/data.yml"));
		YamlConfiguration config = file("config.yml");
		config.set("messages.wallet", "Wallet: %bitcoin%");
		config.save(new File(dir, "plugins/BitCoin/config.yml"));
		assertEquals("§4§lBitCoin: §fThe plugin has been reloaded.\n[Steve] Wallet: 9\n", run("bitcoin reload", "as Steve wallet"));
		restart();
		// The hand-edited message is still there after a restart, so enabling the plugin again
		// keeps a changed key.
		assertEquals("Wallet: %bitcoin%", file("config.yml").getString("messages.wallet"));
	}

	@Test
	void tabCompletion() throws Exception {
		run("join Steve bitcoin.admin", "join Sam bitcoin.pay", "join Alex");
		assertEquals("[set, stats]\n[Steve, Sam]\n", run("tab Steve bitcoin S", "tab Steve bitcoin add s"));
		// Sam holds only bitcoin.pay and is offered only pay; the trailing space makes the word
		// being completed empty.
		assertEquals("[pay]\n[Alex]\n", run("tab Sam bitcoin ", "tab Sam bitcoin pay a"));
		assertEquals("[]\n", run("tab Alex bitcoin "));
	}

	@Test
	void balancePlaceholderSurvivesRestart() throws Exception {
		// The add reply is dropped; Alex has no entry and shows 0.
		assertEquals("5\n0\n", run("join Steve", "join Alex", "bitcoin add Steve 5", "papi Steve %bitcoin_balance%", "papi Alex %bitcoin_balance%").replaceFirst("^.*\n", ""));
		restart();
		// Steve must join again because the new server starts with no players online.
		assertEquals("5\n", run("join Steve", "papi Steve %bitcoin_balance%"));
	}
}
