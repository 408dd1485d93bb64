/*
 * Manages sell NPCs, which are invulnerable cleric villagers with AI off. Each one is saved as a
 * YAML file in the "npcs" data folder, named after its formatted location and holding "location"
 * and "name". setup spawns one villager per file. addNpc spawns a villager and writes its file,
 * and remNpc deletes both. The in-memory list tracks the live entities: despawnNPCS empties it
 * while keeping the files, and reload spawns them again from disk.
 */
package me.jaja.jajasell.handlers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jaja.jajasell.JajaSell;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;

public class NPCS {

    /**
     * Live villager entities; despawnNPC and despawnNPCS keep this list matched to the world.
     */
    private final List<Entity> npcs = new ArrayList<>();
    private final File npcsFolder = new File(JajaSell.getInstance().getDataFolder(), "npcs");

    public void setup() {
        createFolder();
        spawnNpcs();
    }

    public void createFolder() {
        if(!npcsFolder.exists()) {
            npcsFolder.mkdirs();
        }
    }

    public void spawnNpcs() {
        // Every file in the folder is read as an NPC file.
        for(File file : npcsFolder.listFiles()) {
            YamlConfiguration fileYaml = YamlConfiguration.loadConfiguration(file);
            Villager villager = spawnNPC(fileYaml.getLocation("location"), fileYaml.getString("name"));
            npcs.add(villager);
        }

    }

    public void addNpc(Location location, String name) {
        Villager villager = spawnNPC(location, name);
        npcs.add(villager);

        // The file name comes from the location, so remNpc can find the file again from the
        // entity's own location.
        File newFileNpc = new File(npcsFolder, JajaSell.getInstance().getStringManager().formatLocationWorldXYZ(location) + ".yml");
        try {
            newFileNpc.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        YamlConfiguration newFileNpcYaml = YamlConfiguration.loadConfiguration(newFileNpc);

        // Together with addDefault below, this makes save write the location as a stored value.
        newFileNpcYaml.options().copyDefaults(true);

        newFileNpcYaml.addDefault("location", location);
        newFileNpcYaml.set("name", name);
        try {
            newFileNpcYaml.save(newFileNpc);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        System.out.println(npcs);
    }

    public void remNpc(Entity entity) {
        // Finds the file only if the entity still sits where it was created; AI is off, so it does
        // not walk away.
        File file = new File(npcsFolder, JajaSell.getInstance().getStringManager().formatLocationWorldXYZ(entity.getLocation()) + ".yml");
        file.delete();

        despawnNPC(entity);
    }


    public Villager spawnNPC(Location location, String name) {
        Villager npc = location.getWorld().spawn(location, Villager.class);
        npc.setAI(false);
        npc.setProfession(Villager.Profession.CLERIC);
        npc.setInvulnerable(true);
        npc.setCustomName(JajaSell.getInstance().getStringManager().colorText(name));
        return npc;
    }

    public void despawnNPC(Entity npc) {
        npc.remove();
        npcs.remove(npc);
    }

    /**
     * Removes the entities but keeps their files so spawnNpcs can restore them.
     */
    public void despawnNPCS() {
        for(Entity npc : npcs) {
            npc.remove();
        }
        npcs.clear();
    }

    public void reload() {
        despawnNPCS();
        spawnNpcs();
    }

    /**
     * Returns the first NPC whose formatted location string equals that of the argument, or null
     * when none does.
     */
    public Entity getEntityFromLocation(Location location) {
        for(Entity entity : npcs) {
            if(JajaSell.getInstance().getStringManager().formatLocationWorldXYZ(entity.getLocation()).equals(JajaSell.getInstance().getStringManager().formatLocationWorldXYZ(location))) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Returns the live list itself, so changes made by callers change this manager's state.
     */
    public List<Entity> getNpcs() {
        return npcs;
    }
}
