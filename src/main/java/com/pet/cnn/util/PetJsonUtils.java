package com.pet.cnn.util;

import com.google.gson.Gson;

/**
 * JSON 与对象互转
 */
public class PetJsonUtils {

    private static final Gson gson = new Gson();

    public static String object2JsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T jsonString2Object(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
