/*
 * Checks sell NPCs. /createsellnpc spawns a named villager where Steve stands and saves it to
 * plugins/JajaSell/npcs/<world>_<x>_<y>_<z>.yml. A right click on that villager alone opens the
 * sell menu. The NPC menu teleports to NPCs or removes them. Saved NPCs are spawned again on start
 * and are dropped on reload once their file is gone.
 */
package me.jaja.jajasell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import host.ConsoleHost;

import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Villager;
import org.junit.jupiter.api.Test;

class NpcTest extends ServerTest {

    File npcFile(String name) {
        return new File(folder, "plugins/JajaSell/npcs/" + name + ".yml");
    }

    @Test
    void createSellNpcSpawnsAndSavesAVillager() {
        run("/createsellnpc &aSeller");
        assertEquals("Sell NPC added.", lastMessage());
        // Relies on the new villager being the first entity in Steve's world; Steve stands at 0 64
        // 0, so its block Y is 64.
        Villager villager = (Villager) host.steve.getWorld().getEntities().get(0);
        assertEquals("§aSeller", villager.getCustomName());
        assertEquals(64, villager.getLocation().getBlockY());
        assertFalse(villager.hasAI());
        assertEquals(Villager.Profession.CLERIC, villager.getProfession());
        assertTrue(villager.isInvulnerable());
        // The file keeps the name as typed, with & codes, while the villager shows it with §
        // codes.
        assertEquals("&aSeller", YamlConfiguration.loadConfiguration(npcFile("world_0_64_0")).getString("name"));
        run("/createsellnpc");
        assertEquals("Usage: /createsellnpc <NAME>", lastMessage());
    }

    @Test
    void rightClickOnTheNpcOnlyOpensTheSellMenu() {
        World world = host.steve.getWorld();
        // Steve moves away and a plain villager is spawned at his feet; interact picks the nearest
        // entity, so it must not open a menu, while at 1 64 1 the NPC at 0 64 0 is nearest.
        run("/createsellnpc Seller", "tp world 20 64 20");
        world.spawn(host.steve.getLocation(), Villager.class);
        run("interact");
        assertNull(host.steve.getOpenInventory());
        run("tp world 1 64 1", "interact");
        assertEquals("Sell", title());
    }

    @Test
    void npcsMenuTeleportsToAndRemovesNpcs() {
        run("/createsellnpc &aSeller", "tp world 10 64 10", "/createsellnpc Other", "/jajasell npcs");
        assertEquals("Sell NPCs", title());
        assertEquals("world, 0, 64, 0", name(10));
        assertEquals(List.of("Name: Seller", "World: world", "X: 0 Y: 64 Z: 0"), lore(10));
        run("click 10 right");
        assertEquals("Sell NPC removed.", lastMessage());
        assertFalse(npcFile("world_0_64_0").exists());
        assertEquals(1, host.steve.getWorld().getEntities().size());
        // Moving back to 0 64 0 first lets the teleport to the NPC at 10 64 10 show in Steve's X.
        run("tp world 0 64 0", "click 11");
        assertEquals("Teleported to the sell NPC.", lastMessage());
        assertEquals(10, host.steve.getLocation().getBlockX());
        assertNull(host.steve.getOpenInventory());
    }

    @Test
    void savedNpcsComeBackAfterARestart() throws ReflectiveOperationException {
        run("/createsellnpc &aSeller");
        World world = host.steve.getWorld();
        host.server.stop();
        assertTrue(world.getEntities().isEmpty());
        host = new ConsoleHost(folder);
        assertEquals("§aSeller", host.steve.getWorld().getEntities().get(0).getCustomName());
        npcFile("world_0_64_0").delete();
        run("/jajasell reload npcs");
        assertTrue(host.steve.getWorld().getEntities().isEmpty());
    }
}
