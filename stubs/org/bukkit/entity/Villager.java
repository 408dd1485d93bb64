// Stand-in for Bukkit's Villager: its AI switch and profession.
package org.bukkit.entity;

public class Villager extends Entity {

    public enum Profession {
        /**
         * Just one profession in this stub, while Bukkit has many.
         */
        CLERIC
    }

    private boolean ai = true;
    private Profession profession;

    public boolean hasAI() {
        return ai;
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }

    public Profession getProfession() {
        return profession;
    }

    public void setProfession(Profession profession) {
        this.profession = profession;
    }
}
