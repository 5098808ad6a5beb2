/*
 * Holds current energy and its ceiling, both 100 at start; only addEnergy clamps to the ceiling,
 * and no method blocks negative values.
 */
package com.welronia.android.app.lwd.characters;

public class Energy {
    private int maxEnergy = 100;
    private int energy = 100;

    public int getEnergy() {
        return energy;
    }

    int getMaxEnergy() {
        return maxEnergy;
    }

    void setMaxEnergy(int maxEnergy) {
        this.maxEnergy = maxEnergy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    void addEnergy(int energy){
        // If energy already exceeds a lowered ceiling, even a positive add drops it to the
        // ceiling: 120 plus 5 with a max of 100 gives 100.
        this.energy = this.energy + energy <= maxEnergy ? this.energy + energy : maxEnergy;
    }

    void addMaxEnergy(int energy){
        maxEnergy += energy;
    }
}
