// An example caller of ChatAPI, playing the part of another plugin on the stand-in server from stubs/.
// Run it as the README says: java -cp <stubs jar>:<003 jar> 003_peltefen/example/ChatAPIExample.java COLOUR MESSAGE
import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import com.peltefen.ChatAPI;

import stubs.ConsoleServer;

public class ChatAPIExample {
    public static void main(String[] args) {
        ConsoleServer server = new ConsoleServer(System.out, new File("plugins"));
        server.handle("join alex SURVIVAL");
        server.handle("join sam CREATIVE");
        Player alex = server.getPlayer("alex");
        Player sam = server.getPlayer("sam");
        String colour = args[0];
        String message = args[1];

        ChatAPI api = ChatAPI.message();
        api.config(alex, colour, message);
        api.green(sam, message);
        api.custom(alex, ChatColor.AQUA, message);
        api.bold(sam, ChatColor.RED, message);
        api.log(message);
        api.broadcast(message);
    }
}
