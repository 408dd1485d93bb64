/*
 * Drives /jajasell through the console host: the help shows the version, each reload option
 * re-reads its file as edited on disk under plugins/JajaSell, tab completion lists options and
 * then reloadable parts, and one click closes the confirm menu.
 */
package me.jaja.jajasell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.jaja.jajasell.menus.ConfirmMenu;

import org.junit.jupiter.api.Test;

class InfoTest extends ServerTest {

    /**
     * Replaces every occurrence of from in the plug-in's file; if from is absent, the file is
     * written back unchanged and only a later assertion shows it.
     */
    void edit(String file, String from, String to) throws IOException {
        Path path = folder.toPath().resolve("plugins/JajaSell/" + file);
        Files.writeString(path, Files.readString(path).replace(from, to));
    }

    @Test
    void jajasellSendsTheHelpWithTheVersion() {
        run("/jajasell");
        assertTrue(host.steve.received.contains("V1.0.0"));
    }

    @Test
    void reloadReadsTheEditedFiles() throws IOException {
        run("/jajasell reload");
        assertEquals("Usage: /jajasell [OPTION]", lastMessage());
        edit("locales/messages_en.yml", "reloaded.", "read again.");
        run("/jajasell reload locales");
        assertEquals("Locales read again.", lastMessage());
        // Every "price: 1.0" becomes 2.0, so 64 stone sell for 64 × 2.0 = $128.0 after the prices
        // reload; the unknown material added next must not stop that reload.
        edit("prices.yml", "price: 1.0", "price: 2.0");
        edit("prices.yml", "Prices:", "Prices:\n  NOT_A_MATERIAL:\n    price: 3.0");
        edit("config.yml", "useTitles: true", "useTitles: false");
        // Raw slot 54 is Steve's first inventory slot, below the 54-slot menu; with titles turned
        // off, the payout on close arrives as a chat line.
        run("/jajasell reload prices", "/jajasell reload config", "give STONE 64", "/sell", "click 54 right", "close");
        assertEquals("You sold your items for $128.0.", lastMessage());
        run("deop", "/jajasell reload config");
        assertEquals("You do not have permission to do that.", lastMessage());
    }

    @Test
    void tabCompletesOptionsThenParts() {
        assertEquals(List.of("npcs", "reload"), host.server.getCommandMap().tabComplete(host.steve, "jajasell "));
        assertEquals(List.of("locales", "config", "npcs", "prices"), host.server.getCommandMap().tabComplete(host.steve, "jajasell reload "));
    }

    @Test
    void aClickInTheConfirmMenuClosesIt() {
        new ConfirmMenu().open(host.steve);
        assertEquals("Confirm", title());
        run("click 0");
        assertNull(host.steve.getOpenInventory());
    }
}
