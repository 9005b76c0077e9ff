/*
 * Carries one path string, and toString prints it as RnPathModel{path='...'}.
 */
package com.pet.cnn.ui.issue.all;

public class RnPathModel {

    public String path;

    @Override
    public String toString() {
        return "RnPathModel{" +
                "path='" + path + '\'' +
                '}';
    }
}
