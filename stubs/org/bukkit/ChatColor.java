// Stand-in for Bukkit's org.bukkit.ChatColor: colour codes are § followed by one code character.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?i)([0-9a-fk-or])", "§$1");
    }

    public static String stripColor(String text) {
        return text.replaceAll("(?i)§[0-9a-fk-or]", "");
    }
}
