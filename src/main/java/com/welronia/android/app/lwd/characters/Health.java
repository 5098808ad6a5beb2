/*
 * Holds current health and its ceiling, both 100 at start; addHealth clamps to the ceiling, while
 * setHealth stores any value unchecked.
 */
package com.welronia.android.app.lwd.characters;

public class Health {
    private int maxHealth = 100;
    private int health = 100;

    public int getHealth() {
        return health;
    }

    int getMaxHealth() {
        return maxHealth;
    }

    void setMaxHealth(int maxHealth) {
        this.maxHealth = maxHealth;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    void addHealth(int health){
        // For example, 95 plus 10 caps at 100, while negative amounts pass through and can go
        // below zero.
        this.health = this.health + health <= maxHealth ? this.health + health : maxHealth;
    }

    void addMaxHealth(int health){
        maxHealth += health;
    }
}
