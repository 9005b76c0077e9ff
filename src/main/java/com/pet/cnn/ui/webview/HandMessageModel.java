/*
 * Holder pairing a string-to-string result map with a uni value, both set by the constructor and
 * printed together by toString.
 */
package com.pet.cnn.ui.webview;

import java.util.Map;

public class HandMessageModel {

    public Map<String, String> result;
    public String uni;

    public HandMessageModel(Map<String, String> result, String uni) {
        this.result = result;
        this.uni = uni;
    }

    @Override
    public String toString() {
        return "HandMessageModel{" +
                "result=" + result +
                ", uni='" + uni + '\'' +
                '}';
    }
}
