/*
 * Drives the BlockDiamond plugin with typed break lines and checks the printed text: the start
 * logs, a config holding the defaults, the warning to a survival player who breaks diamond ore,
 * its broadcast, and the two commands. In these tests the break event stays not cancelled. Instead
 * the ore becomes air, which the server shows by printing the block's type after the event.
 */
package com.peltefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import stubs.ServerTest;

class BlockDiamondMainTest extends ServerTest {
	static final String TOLD = "[to sam] §6[BlockDiamond]§c You can't break this block !\n";

	@Test
	void startLogsAndWritesConfigWithDefaults() throws IOException {
		assertEquals("[INFO] Loading Config...\n[INFO] Loading Config Done !\n", run());
		String config = Files.readString(plugins.toPath().resolve("BlockDiamond/config.yml"));
		// Only two default entries are checked; on failure the assertion shows the whole file
		// text.
		assertTrue(config.contains("prefix: '&6[BlockDiamond]'") && config.contains("broadcast: true"), config);
	}

	@Test
	void survivalBreakerLosesOreAndEveryoneIsTold() throws IOException {
		run("join sam SURVIVAL", "join alex CREATIVE");
		String told = "§6[BlockDiamond] §esam tried to break a diamond ore!\n";
		// Broadcast order: console first, then players in join order, alex included even though
		// alex is in creative.
		assertEquals(TOLD + "[to console] " + told + "[to sam] " + told + "[to alex] " + told
				+ "BlockBreakEvent not cancelled\nblock is now AIR\n", run("break sam DIAMOND_ORE"));
	}

	@Test
	void creativePermissionHoldersAndOtherBlocksAreLeftAlone() throws IOException {
		// Each player stands for one case that is left alone: creative mode, bd.*,
		// bd.breakdiamond, and a block that is not ore.
		run("join alex CREATIVE", "join op SURVIVAL bd.*", "join miner SURVIVAL bd.breakdiamond", "join sam SURVIVAL");
		assertEquals("BlockBreakEvent not cancelled\nblock is now DIAMOND_ORE\n".repeat(3) + "BlockBreakEvent not cancelled\nblock is now STONE\n",
				run("break alex DIAMOND_ORE", "break op DIAMOND_ORE", "break miner DIAMOND_ORE", "break sam STONE"));
	}

	@Test
	void broadcastSwitchedOffOnlyTellsTheBreaker() throws IOException {
		// Written before the first run(), so the plugin reads it as it starts and no reload is
		// needed.
		writeConfig("BlockDiamond", "broadcast: false\n");
		run("join sam SURVIVAL");
		assertEquals(TOLD + "BlockBreakEvent not cancelled\nblock is now AIR\n", run("break sam DIAMOND_ORE"));
	}

	@Test
	void eachCommandAnswers() throws IOException {
		run();
		assertEquals("[to console] §6[BlockDiamond] Use /bd\n", run("/blockdiamond"));
		assertEquals("[to console] §6[BlockDiamond]§3 This Plugin Version 1.1\n", run("/bd"));
	}
}
