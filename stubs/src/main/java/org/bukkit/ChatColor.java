// Stand-in for the game server's API.
package org.bukkit;

public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'),
    GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'),
    WHITE('f'), MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n');

    private static final char MARK = '\u00a7';
    private static final String CODES = "0123456789abcdefklmnor";

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The chat code: the section sign, then the code letter. */
    @Override
    public String toString() {
        return MARK + String.valueOf(code);
    }

    /** Turns altChar followed by a chat code letter (either case) into that chat code. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            char letter = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altChar && CODES.indexOf(letter) >= 0) {
                chars[i] = MARK;
                chars[i + 1] = letter;
            }
        }
        return new String(chars);
    }
}
