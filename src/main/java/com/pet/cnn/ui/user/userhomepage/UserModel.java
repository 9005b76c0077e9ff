/*
 * Holds a user id together with a UserRefresh field whose value is always the string
 * "UserRefresh".
 */
package com.pet.cnn.ui.user.userhomepage;

public class UserModel {
    public UserModel(String id) {
        this.id = id;
    }


    public String id;//用户Id
    public String UserRefresh = "UserRefresh";

    @Override
    public String toString() {
        return "UserModel{" +
                "id='" + id + '\'' +
                ", UserRefresh='" + UserRefresh + '\'' +
                '}';
    }
}
