/*
 * Manages a folder of language files and loads one of them as the message source. Callers set the
 * folder, create it, copy in the bundled defaults and set the language, then call scanLocales,
 * which loads that language's file. getMessages then serves that YAML, and until then it gives an
 * empty configuration.
 */
package me.jaja.jajalibrary.handlers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

public class Locales {

    private File localesFolder;
    private String language;
    private File localeFile;
    private YamlConfiguration messages = new YamlConfiguration();

    public void setLocalesFolder(File localesFolder) {
        this.localesFolder = localesFolder;
    }

    public void createFolder() {
        localesFolder.mkdirs();
    }

    // writes each locale that is not there yet, so an admin's edits are kept
    public void createDefaultLocale(Map<String, InputStream> locales) {
        for (Map.Entry<String, InputStream> locale : locales.entrySet()) {
            File file = new File(localesFolder, locale.getKey());
            if (file.exists()) continue;
            try {
                Files.copy(locale.getValue(), file.toPath());
            } catch (IOException e) {
                // A failed copy ends the whole loop as an unchecked exception, so later locales
                // are not written.
                throw new RuntimeException(e);
            }
        }
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void scanLocales() {
        // For language "en" this picks messages_en.yml.
        localeFile = new File(localesFolder, "messages_" + language + ".yml");
        setLocale();
    }

    public void setLocale() {
        // A missing file gives an empty configuration rather than an error.
        messages = YamlConfiguration.loadConfiguration(localeFile);
    }

    public YamlConfiguration getMessages() {
        return messages;
    }
}
