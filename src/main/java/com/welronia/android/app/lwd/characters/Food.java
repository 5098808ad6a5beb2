/*
 * Holds current food and its ceiling, both 100 at start; setFood and addFood both clamp to the
 * ceiling, though neither stops negative values.
 */
package com.welronia.android.app.lwd.characters;

public class Food {
    private int maxFood = 100;
    private int food = 100;

    public int getFood() {
        return food;
    }

    int getMaxFood() {
        return maxFood;
    }

    void setMaxFood(int maxFood) {
        this.maxFood = maxFood;
    }

    public void setFood(int food) {
        this.food = food > maxFood ? maxFood : food;
    }

    void addFood(int food){
        this.food = this.food + food <= maxFood ? this.food + food : maxFood;
    }

    void addMaxFood(int food){
        maxFood += food;
    }
}
