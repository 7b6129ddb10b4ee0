package com.peltefen;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * ChatAPI - ChatColor API for developer plugin
 *
 * @Version 1.1
 * ChatAPI base:
 * - Main (with onEnable)
 * - API
 */
public class ChatAPI {

    // Singleton constructor
    private ChatAPI() {}

    // Global static ChatAPI for other plugin call
    public static ChatAPI instance = new ChatAPI();

    /**
     * Static method to get the instance
     * @return ChatAPI instance
     */
    public static ChatAPI message() {
        // Returns whatever the public, non-final field holds at call time, so callers see any
        // reassignment of it.
        return instance;
    }

    /**
     * Method to send the message with custom argument to send and color
     * @param sender The sender (Bukkit format)
     * @param color The color
     * @param message The message
     */
    public void message(CommandSender sender,ChatColor color, String message) {
        // The color's chat code is prepended by string concatenation, so a null color or message
        // is sent as the literal text "null".
        sender.sendMessage(color + message);
    }

    /**
     * Method to send message to console
     * @param message Message sent to console
     */
    public void log(String message) {
        // This logs at INFO level through the server logger rather than a plugin logger.
        Bukkit.getServer().getLogger().info(message);
    }

    /**
     * Method to send message to all server
     * @param message Message sent to all server
     */
    public void broadcast(String message) {
        // This reaches every online player, and the count of recipients that broadcastMessage
        // returns is discarded.
        Bukkit.getServer().broadcastMessage(message);
    }

    /**
     * Method to message with RED color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void red(CommandSender sender, String message) {
        // Each single-color helper below follows this pattern: one chat code, then the message
        // text with nothing in between.
        sender.sendMessage(ChatColor.RED + message);
    }

    /**
     * Method to message with BLUE color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void blue(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.BLUE + message);
    }

    /**
     * Method to message with YELLOW color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void yellow(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.YELLOW + message);
    }

    /**
     * Method to message with GREEN color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void green(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.GREEN + message);
    }

    /**
     * Method to message with GRAY color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void gray(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.GRAY + message);
    }

    /**
     * Method to message with LIGHT_PURPLE color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void lightpurple(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.LIGHT_PURPLE + message);
    }

    /**
     * Method to message with DARK_PURPLE color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void darkpurple(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.DARK_PURPLE + message);
    }

    /**
     * Custom method
     * @param sender The sender (Bukkit format)
     * @param color The color
     * @param message The message
     */
    public void custom(CommandSender sender, ChatColor color, String message) {
        sender.sendMessage(color + message);
    }

    /**
     * Custom bold method
     * @param sender The sender (Bukkit format)
     * @param color Custom color
     * @param message Message to send
     */
    public void bold(CommandSender sender, ChatColor color, String message) {
        // The empty string makes this String concatenation, because two ChatColor values cannot be
        // added with +. The format code always comes first and the color second.
        sender.sendMessage(ChatColor.BOLD + "" + color + message);
    }

    /**
     * Custom underline method
     * @param sender The sender (Bukkit format)
     * @param color Custom color
     * @param message Message to send
     */
    public void underline(CommandSender sender, ChatColor color, String message) {
        sender.sendMessage(ChatColor.UNDERLINE + "" + color + message);
    }

    /**
     * Custom stike though method
     * @param sender The sender (Bukkit format)
     * @param color Custom color
     * @param message Message to send
     */
    public void stikethough(CommandSender sender, ChatColor color, String message) {
        sender.sendMessage(ChatColor.STRIKETHROUGH + "" + color + message);
    }

    /**
     * Custom magic method
     * @param sender The sender (Bukkit format)
     * @param color Custom color
     * @param message Message to send
     */
    public void magic(CommandSender sender, ChatColor color, String message) {
        sender.sendMessage(ChatColor.MAGIC + "" + color + message);
    }

    /**
     * Method to message with DARK_RED color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void darkred(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.DARK_RED + message);
    }

    /**
     * Method to message with DARK_GREEN color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void darkgreen(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.DARK_GREEN + message);
    }

    /**
     * Method to message with DARK_GRAY color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void darkgray(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.DARK_GRAY + message);
    }

    /**
     * Method to message with BLACK color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void black(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.BLACK + message);
    }

    /**
     * Method to message with WHITE color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void white(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.WHITE + message);
    }

    /**
     * Method to message with DEFAULT color :D
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void defaultmsg(CommandSender sender, String message) {
        // No chat code is prepended, so the message shows in the receiver's default formatting
        // unless it carries its own codes.
        sender.sendMessage(message);
    }

    /**
     * Method to message with GOLD color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void gold(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.GOLD + message);
    }

    /**
     * Method to message with AQUA color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void aqua(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.AQUA + message);
    }

    /**
     * Method to message with DARK_AQUA color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void darkaqua(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.DARK_AQUA + message);
    }

    /**
     * Method to message with Config String color
     * @param sender The sender (Bukkit format)
     * @param configstring Config string color
     * @param message The message
     */
    public void config(CommandSender sender, String configstring, String message) {
        // The name must match a ChatColor constant exactly, so "RED" works while "red" or "Red"
        // throw IllegalArgumentException. A null name throws NullPointerException, and nothing is
        // sent in either case.
        sender.sendMessage(ChatColor.valueOf(configstring) + message);
    }

    /**
     * Method to message with DARK_BLUE color
     * @param sender The sender (Bukkit format)
     * @param message The message
     */
    public void darkblue(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.DARK_BLUE + message);
    }
}
