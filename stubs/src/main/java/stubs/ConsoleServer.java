// Stand-in for the game server: loads plugin jars and lets a person at the console act as players.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer implements Server {
    private final PrintStream out;
    private final File pluginsFolder;
    private final Logger logger = Logger.getAnonymousLogger();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println("[to console] " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public ConsoleServer(PrintStream out, File pluginsFolder) {
        this.out = out;
        this.pluginsFolder = pluginsFolder;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        // Each new server replaces the last one, since the Bukkit class here just assigns it;
        // Bukkit's own setServer throws once a server is set.
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws IOException {
        ConsoleServer server = new ConsoleServer(System.out, new File("plugins"));
        for (String jar : args) {
            server.load(Path.of(jar));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            server.handle(line);
        }
        server.stop();
    }

    /** Loads a plugin jar or classes folder in a class loader of its own and enables its plugin.yml's main class. */
    @SuppressWarnings("unchecked")
    public void load(Path jar) throws IOException {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = FileConfiguration.load(loader.findResource("plugin.yml"));
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((name, options) -> {
            commands.put(name.toLowerCase(), plugin);
            for (Object alias : options == null ? List.of() : (List<Object>) options.getOrDefault("aliases", List.of())) {
                commands.put(alias.toString().toLowerCase(), plugin);
            }
        });
        plugin.onEnable();
        plugins.add(plugin);
    }

    /** Acts on a typed line (see the README); a line it cannot read gets a one-line answer. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> join(words[1], GameMode.valueOf(words[2]), Set.of(Arrays.copyOfRange(words, 3, words.length)));
                case "place" -> fire(new BlockPlaceEvent(new Block(Material.valueOf(words[2])), getPlayer(words[1])));
                case "break" -> {
                    Block block = new Block(Material.valueOf(words[2]));
                    fire(new BlockBreakEvent(block, getPlayer(words[1])));
                    out.println("block is now " + block.getType());
                }
                case "explode" -> fire(new EntityExplodeEvent());
                case "damage" -> fire(new EntityDamageByEntityEvent(words.length > 3 && words[3].equals("TNT") ? new TNTPrimed() { }
                        : new Entity() { }, getPlayer(words[1]), DamageCause.valueOf(words[2])));
                default -> {
                    if (words[0].startsWith("/")) {
                        command(console, words, 0);
                    } else if (words.length > 1 && words[1].startsWith("/")) {
                        command(getPlayer(words[0]), words, 1);
                    } else {
                        out.println("Unknown line: " + line.trim());
                    }
                }
            }
        } catch (RuntimeException e) {
            out.println("Cannot do \"" + line.trim() + "\": " + e);
        }
    }

    private void join(String name, GameMode gameMode, Set<String> permissions) {
        players.put(name, new Player() {
            public String getName() {
                return name;
            }

            public GameMode getGameMode() {
                return gameMode;
            }

            public boolean hasPermission(String permission) {
                return permissions.contains(permission);
            }

            public void sendMessage(String message) {
                out.println("[to " + name + "] " + message);
            }

            public void kickPlayer(String message) {
                players.remove(name);
                out.println("[" + name + " kicked] " + message);
            }
        });
    }

    private void fire(Event event) {
        pluginManager.callEvent(event);
        out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
    }

    private void command(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        JavaPlugin plugin = commands.get(label.toLowerCase());
        if (plugin == null) {
            out.println("Unknown command: /" + label);
        } else {
            // The boolean onCommand returns is ignored here; Bukkit sends the command's usage text
            // when it is false.
            plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    public Player getPlayer(String name) {
        Player player = players.get(name);
        // An unknown name throws, which handle prints as a Cannot do line. Bukkit's getPlayer
        // returns null instead and also matches the start of a name.
        if (player == null) {
            throw new IllegalArgumentException("no player named " + name);
        }
        return player;
    }

    /** Disables every plugin, as the server does when it stops. */
    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public int broadcastMessage(String message) {
        // Every joined player gets the message with no permission check, unlike Bukkit, which
        // sends only to holders of bukkit.broadcast.user.
        console.sendMessage(message);
        players.values().forEach(player -> player.sendMessage(message));
        return players.size();
    }

    @Override
    public File getPluginsFolder() {
        return pluginsFolder;
    }
}
