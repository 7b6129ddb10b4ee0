// Stand-in for the game server's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A plugin's main class. Its config is plugins/NAME/config.yml, NAME from the plugin.yml, with the jar's own
 * config.yml as defaults; it can be read while the plugin object is being built.
 */
public abstract class JavaPlugin implements Plugin {
    private final File configFile;
    private FileConfiguration config;

    protected JavaPlugin() {
        try {
            String name = (String) FileConfiguration.load(getResource("plugin.yml")).get("name");
            configFile = new File(new File(Bukkit.getServer().getPluginsFolder(), name), "config.yml");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private URL getResource(String name) {
        return getClass().getClassLoader().getResource(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(configFile, getResource("config.yml"));
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    /** Writes the jar's config.yml when there is no config file yet. */
    public void saveDefaultConfig() {
        URL bundled = getResource("config.yml");
        if (bundled == null || configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream in = bundled.openStream()) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
