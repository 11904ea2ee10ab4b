// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit;

public enum ChatColor {
    YELLOW('e'), RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** Turns altColorChar before a colour or format code into '§'; any other altColorChar stays. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                // The code after it keeps its case here, while Bukkit lowers it, so "&A" gives
                // "§A" rather than "§a".
                chars[i] = '\u00a7';
            }
        }
        return new String(chars);
    }
}
