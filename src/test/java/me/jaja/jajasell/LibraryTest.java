/*
 * Covers what the plug-in takes from its library: message formatting with placeholders and & color
 * codes, command checks on argument count, sender kind and permission, start-up when the update
 * check fails, and the language from config.yml after a restart.
 */
package me.jaja.jajasell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.ConsoleHost;
import me.jaja.jajalibrary.utils.Strings;

import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;

class LibraryTest extends ServerTest {

    @Test
    void stringsReplacePlaceholdersInOrder() {
        Strings strings = JajaSell.getInstance().getStringManager();
        // The placeholders come as one string split on &&, and so do their values, matched in
        // order; the expected text shows the space before 3 is not kept.
        assertEquals("§7Page §e2 §7of §e3", strings.format("PageIndicator", "%ACTIVE_PAGE% && %MAX_PAGE%", "2&& 3", null));
        assertEquals("§7no §akey", strings.format("&7no &akey"));
        assertEquals(List.of("§7Sells every item you can sell:", "a", "b"), strings.formatList("SellAllLore", "%ITEMS%", List.of("a", "b"), null));
    }

    @Test
    void commandsCheckArgumentsSenderAndPermission() {
        run("/createsellnpc a b");
        assertEquals("Usage: /createsellnpc <NAME>", lastMessage());
        StringBuilder console = new StringBuilder();
        // A sender that is not a Player and holds every permission, so only the player check can
        // refuse /sell; its messages keep their § codes, unlike Steve's.
        host.server.getCommandMap().dispatch(new CommandSender() {
            public void sendMessage(String message) {
                console.append(message);
            }

            public boolean hasPermission(String permission) {
                return true;
            }

            public String getName() {
                return "CONSOLE";
            }
        }, "sell");
        assertEquals("§cOnly a player can do that.", console.toString());
        run("deop", "/createsellnpc X");
        assertEquals("You do not have permission to do that.", lastMessage());
    }

    @Test
    void aFailedUpdateCheckLeavesThePluginWorking() throws ReflectiveOperationException {
        host.server.stop();
        // The update URL points at a file that does not exist in the temp folder; clearing it in
        // finally keeps it out of later tests even if start-up throws.
        System.setProperty("jajalibrary.updateUrl", folder.toURI() + "missing.txt");
        try {
            host = new ConsoleHost(folder);
        } finally {
            System.clearProperty("jajalibrary.updateUrl");
        }
        run("/sell");
        assertEquals("Sell", title());
    }

    @Test
    void theConfiguredLanguageIsUsedAfterARestart() throws IOException, ReflectiveOperationException {
        Path config = folder.toPath().resolve("plugins/JajaSell/config.yml");
        Files.writeString(config, Files.readString(config).replace("Language: en", "Language: cs"));
        host.server.stop();
        host = new ConsoleHost(folder);
        run("/offer x");
        assertEquals("Použití: /offer", lastMessage());
    }
}
