/*
 * Turns message keys into colored text from one locale held in a static field, so setLocale on any
 * instance serves all of them and must run before any format call. Keys the locale lacks come back
 * as the key itself. Placeholders are swapped for values first, and then & color codes become
 * section-sign codes.
 */
package me.jaja.jajalibrary.utils;

import java.util.ArrayList;
import java.util.List;

import me.jaja.jajalibrary.handlers.Locales;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Strings {

    private static Locales locale;

    public void setLocale(Locales locale) {
        Strings.locale = locale;
    }

    public String colorText(String text) {
        // &a becomes §a, and only digits, a–f, k–o and r in either case match, so &z stays as it
        // is.
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }

    // the locale's text, or the key itself where the locale has none
    private String text(String key) {
        String text = locale.getMessages().getString(key);
        return text == null ? key : text;
    }

    private List<String> lines(String key) {
        List<String> lines = locale.getMessages().getStringList(key);
        // A missing or empty list gives a one-line list holding the key.
        return lines.isEmpty() ? List.of(key) : lines;
    }

    // placeholders and values are each separated by "&&", and replaced in order
    private String replace(String text, String placeholders, String values) {
        String[] keys = placeholders.split("&&");
        // Limit -1 keeps a trailing empty value, so "x&&" gives two values with the second empty,
        // while more placeholders than values end in ArrayIndexOutOfBoundsException.
        String[] replacements = values.split("&&", -1);
        for (int i = 0; i < keys.length; i++) {
            // Trimming lets callers write "%A% && %B%" with "1 && 2".
            text = text.replace(keys[i].trim(), replacements[i].trim());
        }
        return colorText(text);
    }

    public String format(String key) {
        return colorText(text(key));
    }

    public String format(String key, String placeholders, String values, Player player) {
        return replace(text(key), placeholders, values);
    }

    public List<String> formatList(String key) {
        return lines(key).stream().map(this::colorText).toList();
    }

    public List<String> formatList(String key, String placeholders, String values, Player player) {
        return lines(key).stream().map(line -> replace(line, placeholders, values)).toList();
    }

    // the line holding the placeholder is replaced by the value lines
    public List<String> formatList(String key, String placeholder, List<String> values, Player player) {
        List<String> lines = new ArrayList<>();
        // Lines are colored before the check, so the placeholder is sought in colored text and the
        // value lines go in as given.
        for (String line : formatList(key)) {
            if (line.contains(placeholder)) lines.addAll(values);
            else lines.add(line);
        }
        return lines;
    }

    public String capitalize(String text) {
        // Empty text throws, since substring(0, 1) needs one character; "hELLO" gives "Hello".
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    public String formatLocationWorldXYZ(Location location) {
        // A location at 10.7, 64, -3.2 in world gives world_10_64_-4, as block coordinates round
        // down.
        return location.getWorld().getName() + "_" + location.getBlockX() + "_" + location.getBlockY() + "_" + location.getBlockZ();
    }
}
