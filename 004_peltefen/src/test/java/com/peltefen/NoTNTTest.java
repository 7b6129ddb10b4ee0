/*
 * Checks a NoTNT plugin whose settings sit under a config: section. It covers start and stop log
 * lines, a refused and kicked TNT placement, and cancelled explosions. It also checks explosion
 * damage to players, cancelled according to TNTDamagerPlayer, MobsExplosive and the notnt.damage
 * permission. configure starts the server, replaces the config with only the given YAML and
 * reloads, so any key left out falls back to the bundled default. Damage lines name a player and a
 * cause, and an optional TNT word makes the damager lit TNT.
 */
package com.peltefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

import stubs.ServerTest;

class NoTNTTest extends ServerTest {
    static final String REFUSED = "[to sam] §cYou can't place TNT on this server!\n";
    static final String CANCELLED = "EntityDamageByEntityEvent cancelled\n";
    static final String NOT_CANCELLED = "EntityDamageByEntityEvent not cancelled\n";

    /** Starts the server, then replaces its config and reloads it. */
    void configure(String yaml) throws IOException {
        run();
        writeConfig("NoTNT", yaml);
        run("/notnt reload");
    }

    @Test
    void startAndStopLogTheirLinesAndWriteTheConfig() throws IOException {
        String update = "[INFO] [NoTNT] You can view new update on http://dev.bukkit.org/bukkit-plugins/notnt_1!\n";
        // Starting prints four lines, ending with the update notice.
        assertEquals("[INFO] [NoTNT] Loading...\n[INFO] [NoTNT] Done!\n[INFO] [NoTNT] An anti enable!\n" + update, run());
        assertTrue(Files.exists(plugins.toPath().resolve("NoTNT/config.yml")));
        // After stop, the next run() is expected to show Loading and Done again, then the disable
        // line in place of the enable one.
        server.stop();
        assertEquals("[INFO] [NoTNT] Loading...\n[INFO] [NoTNT] Done!\n[INFO] [NoTNT] An anti disable!\n" + update, run());
    }

    @Test
    void tntPlacerIsToldCancelledAndKicked() throws IOException {
        run("join sam SURVIVAL");
        assertEquals(REFUSED + "[sam kicked] §cPlacing TNT is not allowed here.\nBlockPlaceEvent cancelled\n",
                run("place sam TNT"));
    }

    @Test
    void permissionHoldersAndOtherBlocksAreLeftAlone() throws IOException {
        // Three cases are left alone: notnt.*, notnt.true, and a block other than TNT.
        run("join sam SURVIVAL", "join op SURVIVAL notnt.*", "join trusted SURVIVAL notnt.true");
        assertEquals("BlockPlaceEvent not cancelled\n".repeat(3), run("place op TNT", "place trusted TNT", "place sam STONE"));
    }

    @Test
    void kickSwitchedOffOnlyRefuses() throws IOException {
        configure("config:\n  kickPlayerOnPlace: false\n");
        run("join sam SURVIVAL");
        assertEquals(REFUSED + "BlockPlaceEvent cancelled\n", run("place sam TNT"));
    }

    @Test
    void explosionsCancelledWhileSwitchedOn() throws IOException {
        // Only the end is checked because this first run() also prints the start lines.
        assertTrue(run("explode").endsWith("EntityExplodeEvent cancelled\n"));
        configure("config:\n  BlockTNTExplosive: false\n");
        assertEquals("EntityExplodeEvent not cancelled\n", run("explode"));
    }

    @Test
    void explosionDamageToPlayersCancelledWhileOptionsAreOn() throws IOException {
        run("join sam SURVIVAL");
        // With the default settings both explosion causes are cancelled and a fall is not.
        assertEquals(CANCELLED + CANCELLED + NOT_CANCELLED,
                run("damage sam BLOCK_EXPLOSION", "damage sam ENTITY_EXPLOSION", "damage sam FALL"));
        // Fired straight through the plugin manager, so nothing is printed. Neither entity is a
        // player, and the event must stay not cancelled.
        EntityDamageByEntityEvent notPlayer = new EntityDamageByEntityEvent(new Entity() { }, new Entity() { }, DamageCause.BLOCK_EXPLOSION);
        server.getPluginManager().callEvent(notPlayer);
        assertFalse(notPlayer.isCancelled());
    }

    @Test
    void withOptionsOffOnlyProtectedPlayersAreSpared() throws IOException {
        // With both options off, plain players take the damage, but notnt.damage and notnt.* still
        // get it cancelled.
        configure("config:\n  TNTDamagerPlayer: false\n  MobsExplosive: false\n");
        run("join sam SURVIVAL", "join guarded SURVIVAL notnt.damage", "join op SURVIVAL notnt.*");
        assertEquals(NOT_CANCELLED + NOT_CANCELLED + CANCELLED + CANCELLED, run("damage sam BLOCK_EXPLOSION",
                "damage sam ENTITY_EXPLOSION", "damage guarded BLOCK_EXPLOSION", "damage op ENTITY_EXPLOSION"));
    }

    @Test
    void litTntFollowsTheTntSettingNotTheMobOne() throws IOException {
        configure("config:\n  TNTDamagerPlayer: false\n");
        run("join sam SURVIVAL");
        // With only TNTDamagerPlayer off, ENTITY_EXPLOSION from lit TNT goes through. The same
        // cause from another entity is still cancelled, since MobsExplosive keeps its default.
        assertEquals(NOT_CANCELLED + CANCELLED, run("damage sam ENTITY_EXPLOSION TNT", "damage sam ENTITY_EXPLOSION"));
    }

    @Test
    void notntAnswersAndReloadNeedsPermission() throws IOException {
        run("join sam SURVIVAL", "join admin SURVIVAL notnt.reload", "join op SURVIVAL notnt.*");
        // The version answer needs no permission and goes to the player who typed the line.
        assertEquals("[to sam] §9NoTNT Version 1.1. Create by Alex Sample\n", run("sam /notnt"));
        assertEquals("[to admin] §aReload done\n[to op] §aReload done\n", run("admin /notnt reload", "op /notnt reload"));
        assertEquals("[to sam] §cYou don't have permission to do this.\n", run("sam /notnt reload"));
    }
}
