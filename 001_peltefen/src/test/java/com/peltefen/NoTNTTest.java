/*
 * Drives the NoTNT plugin through typed server lines and compares the exact printed text. It
 * covers the start logs and the copied config, a TNT placement that is refused, kicked and
 * cancelled, cancelled explosions, and the /notnt command with and without reload. Tests that
 * change settings call run() first, so the start lines are already printed. They then write the
 * file and type /notnt reload; the first test shows the start lines appear only in the first run()
 * output.
 */
package com.peltefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import stubs.ServerTest;

class NoTNTTest extends ServerTest {
	/**
	 * §c is the chat code for red, which the plugin's message carries.
	 */
	static final String REFUSED = "[to sam] §cYou can't place TNT on this server!\n";

	@Test
	void startLogsAndWritesBundledConfig() throws IOException {
		assertEquals("[INFO] Loading...\n[INFO] Done!\n", run());
		// The written config must equal, text for text, the config.yml built into target/classes.
		assertEquals(Files.readString(Path.of("target/classes/config.yml")),
				Files.readString(plugins.toPath().resolve("NoTNT/config.yml")));
	}

	@Test
	void tntPlacerIsToldCancelledAndKickedOnce() throws IOException {
		run("join sam SURVIVAL");
		// Expected order: the message to sam, then the kick, then the outcome the server prints
		// once every listener has run.
		assertEquals(REFUSED + "[sam kicked] §cPlacing TNT is not allowed here.\nBlockPlaceEvent cancelled\n",
				run("place sam TNT"));
	}

	@Test
	void permissionHolderAndOtherBlocksAreLeftAlone() throws IOException {
		// Words after the game mode are the player's whole permission set, so op holds only
		// notnt.true and sam holds none.
		run("join sam SURVIVAL", "join op SURVIVAL notnt.true");
		// Two lines give two not-cancelled events: the permission holder's TNT and sam's stone.
		assertEquals("BlockPlaceEvent not cancelled\n".repeat(2), run("place op TNT", "place sam STONE"));
	}

	@Test
	void kickSwitchedOffOnlyRefuses() throws IOException {
		run();
		// The file holds only this key, so every other setting falls back to the bundled defaults.
		writeConfig("NoTNT", "kickPlayerOnPlace: false\n");
		run("/notnt reload", "join sam SURVIVAL");
		// The placement is still refused and cancelled; only the kick line is gone.
		assertEquals(REFUSED + "BlockPlaceEvent cancelled\n", run("place sam TNT"));
	}

	@Test
	void explosionsCancelledUntilSwitchedOffAndReloaded() throws IOException {
		run();
		// With the bundled settings, before any edit, the explosion is cancelled.
		assertEquals("EntityExplodeEvent cancelled\n", run("explode"));
		writeConfig("NoTNT", "BlockTNTExplosive: false\n");
		// The reload answer goes to the console because the line was typed without a player name.
		assertEquals("[to console] §aReload done\nEntityExplodeEvent not cancelled\n", run("/notnt reload", "explode"));
	}

	@Test
	void notntAnswersItsVersion() throws IOException {
		run();
		assertEquals("[to console] §9NoTNT Version 1.1. Create by Sam Rivera\n", run("/notnt"));
	}

	@Test
	void reloadNeedsPermissionAndPicksUpEditedMessage() throws IOException {
		run("join sam SURVIVAL", "join admin SURVIVAL notnt.reload", "explode");
		// Sets a message written with an & code and turns the kick off, so the later placement
		// shows only the new text.
		writeConfig("NoTNT", "CantPlaceBlock: '&eEdited'\nkickPlayerOnPlace: false\n");
		// sam lacks notnt.reload, so the edited file stays unread until admin's reload on the next
		// line.
		assertEquals("[to sam] §cYou're don't have permission to this.\n", run("sam /notnt reload"));
		assertEquals("[to admin] §aReload done\n", run("admin /notnt reload"));
		// After the reload, &e has become §e and no kick follows.
		assertEquals("[to sam] §eEdited\nBlockPlaceEvent cancelled\n", run("place sam TNT"));
	}
}
