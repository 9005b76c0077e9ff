/*
 * Reads a text asset that is meant to hold JSON and returns it as one string.
 */
package com.pet.cnn.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator, so line breaks are dropped; for JSON that
                // only removes whitespace outside strings.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing or unreadable file is only logged; the caller gets the text read so far,
            // or an empty string if opening failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
