/*
 * Response shape for a section's category request: status, message, time and success flags, plus
 * the categories' ids and display names.
 */
package com.pet.cnn.ui.shop.navigation;

import java.util.List;

public class ShopNavigationModel {

    public int status;
    public String msg;
    public String time;
    public boolean success;
    public List<DataDTO> data;

    public static class DataDTO {

        public int id;
        public String cateName;
        public int pid;
        public String pic;
        public List<?> children;
    }
}
