// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JSONObjectUtil {
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    public static String toJsonString(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
