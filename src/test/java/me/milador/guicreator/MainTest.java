/*
 * Drives the plug-in through the stub server by replaying scripted lines, then compares everything
 * printed to System.out with an expected transcript. Before each test, start deletes
 * plugins/guicreator/config.yml so the bundled defaults apply, and then builds a new server. The
 * edit helper rewrites that file on disk as plain text. open restarts the server after editing so
 * the new GUI is read at startup. reload edits the file under a running server and expects the
 * change to appear only after the guireload command.
 */
package me.milador.guicreator;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	Path config = Path.of("plugins/guicreator/config.yml");

	// What the lines print
	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.out is swapped for a fresh buffer on every call and never restored, so the result
		// holds only the output of this call's lines.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		for(String line : lines) {
			Bukkit.run(line);
		}
		return out.toString("UTF-8");
	}

	void edit(String from, String to) throws Exception {
		// Replaces every occurrence of from, not just the first. The file must already exist,
		// because Files.readString throws on a missing file.
		Files.writeString(config, Files.readString(config).replace(from, to));
	}

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(config);
		Bukkit.start();
	}

	@Test
	public void open() throws Exception {
		// Permission, lore and command may be left out
		edit("GUI:", "GUI:\n  bank: {title: Bank, size: 9, contents: {0: {type: bread, amount: 1, name: Bread}}}");
		Bukkit.start();
		assertEquals("[Alex] §cYou don't have the permission to use this command!\n[Steve] opens Shop\n  11: DIAMOND x1 §bDiamond [Shiny, Rare]\n  15: BREAD x16 §6Bread [Food]\n[Alex] opens Bank\n  0: BREAD x1 Bread []\nAlex click 0 cancelled\n",
				run("join Steve gui.shop", "join Alex", "Alex shop", "Steve shop", "Alex bank", "Alex click 0"));
	}

	@Test
	public void click() throws Exception {
		run("join Steve gui.shop", "Steve shop");
		// The expected output shows slot 11 sending a give command as the console, which the stub
		// server reports as unknown.
		assertEquals("[console] Unknown command: give Steve diamond 1\nSteve click 11 cancelled\nSteve click 12 cancelled\nSteve click 40 cancelled\n",
				run("Steve click 11", "Steve click 12", "Steve click 40"));
		Player steve = Bukkit.getServer().getPlayerExact("Steve");
		// A 27-slot chest titled Shop that the plug-in did not build; the click on it below is
		// expected to stay uncancelled.
		steve.openInventory(Bukkit.createInventory(steve, 27, "Shop"));
		assertEquals("Steve click 11\n", run("Steve click 11"));
	}

	@Test
	public void reload() throws Exception {
		run("join Steve gui.shop gui.reload", "join Alex");
		edit("GUI:", "GUI:\n  bank: {}");
		edit("Shop", "Market");
		assertEquals("[Steve] Unknown command: bank\n[Steve] §aConfig reloaded successfully!\n[Steve] opens Market\n  11: DIAMOND x1 §bDiamond [Shiny, Rare]\n  15: BREAD x16 §6Bread [Food]\n[console] §aConfig reloaded successfully!\n[console] This command can only be done by a player\n",
				run("Alex guireload", "Steve bank", "Steve guireload", "Steve shop", "console guireload", "console bank"));
	}

}
