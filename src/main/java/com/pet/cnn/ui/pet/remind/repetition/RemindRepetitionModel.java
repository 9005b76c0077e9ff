/*
 * Value holder: isCheck marks the chosen option among a list of names.
 */
package com.pet.cnn.ui.pet.remind.repetition;

/**
 * One repeat option of a reminder: its name and whether it is the selected one.
 */
public class RemindRepetitionModel {
    public String name;
    public boolean isCheck;

    public RemindRepetitionModel(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }
}
