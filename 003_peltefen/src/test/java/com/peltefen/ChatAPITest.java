/*
 * Calls ChatAPI's methods directly, outside any command, then reads what they sent with a
 * following run(). Each test gathers several messages and checks them as one string. Colour
 * methods put the colour code before the text, and format methods put their code before the
 * colour. config turns a colour name into its constant.
 */
package com.peltefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import stubs.ServerTest;

class ChatAPITest extends ServerTest {
    ChatAPI api = ChatAPI.message();

    /**
     * Joins sam and returns that player, so messages sent to it show up in the next run() output.
     */
    Player sam() throws IOException {
        run("join sam SURVIVAL");
        return server.getPlayer("sam");
    }

    @Test
    void startLogsLoadingDone() throws IOException {
        assertEquals("[INFO] ChatAPI version 1.1 loading done !\n", run());
    }

    @Test
    void chatapiAnswersInBlue() throws IOException {
        run();
        assertEquals("[to console] §9This server use ChatAPI version 1.1\n", run("/chatapi"));
    }

    @Test
    void colouredMessagesCarryTheirCode() throws IOException {
        Player sam = sam();
        api.message(sam, ChatColor.GOLD, "a");
        api.custom(sam, ChatColor.AQUA, "b");
        api.red(sam, "c");
        api.darkblue(sam, "d");
        api.defaultmsg(sam, "e");
        // GOLD gives 6, AQUA b, RED c and DARK_BLUE 1; defaultmsg adds no code at all.
        assertEquals("[to sam] §6a\n[to sam] §bb\n[to sam] §cc\n[to sam] §1d\n[to sam] e\n", run());
    }

    @Test
    void formatCodeComesBeforeTheColour() throws IOException {
        Player sam = sam();
        api.bold(sam, ChatColor.RED, "a");
        api.underline(sam, ChatColor.RED, "b");
        api.stikethough(sam, ChatColor.RED, "c");
        api.magic(sam, ChatColor.RED, "d");
        // l is bold, n underline, m strikethrough and k magic, each placed ahead of §c.
        assertEquals("[to sam] §l§ca\n[to sam] §n§cb\n[to sam] §m§cc\n[to sam] §k§cd\n", run());
    }

    @Test
    void colourByNameNeedsAConstantName() throws IOException {
        Player sam = sam();
        api.config(sam, "GOLD", "a");
        // Names are matched case for case: "gold" throws and sends nothing, so only the first
        // message appears.
        assertThrows(IllegalArgumentException.class, () -> api.config(sam, "gold", "b"));
        assertEquals("[to sam] §6a\n", run());
    }

    @Test
    void logAndBroadcastReachConsoleAndEveryone() throws IOException {
        run("join sam SURVIVAL", "join alex CREATIVE");
        api.log("hello");
        api.broadcast("all");
        // log prints at INFO through the server logger; broadcast reaches the console, then
        // players in join order.
        assertEquals("[INFO] hello\n[to console] all\n[to sam] all\n[to alex] all\n", run());
    }
}
