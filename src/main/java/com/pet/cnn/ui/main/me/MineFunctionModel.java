/*
 * Describes one entry of the mine function list: its label text, a drawable resource id and the
 * Activity class MineAdapter starts when the row is tapped; toString is for logging.
 */
package com.pet.cnn.ui.main.me;

public class MineFunctionModel {
    public String Name;
    public int icon;
    public Class activity;

    public MineFunctionModel(String name, int icon, Class activity) {
        Name = name;
        this.icon = icon;
        this.activity = activity;
    }

    @Override
    public String toString() {
        return "MineFunctionModel{" +
                "Name='" + Name + '\'' +
                ", icon=" + icon +
                ", activity=" + activity +
                '}';
    }
}
