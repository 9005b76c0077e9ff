// Stands in for the app's backend server: the catalogue content that users can't create in the app
// (topics, circles, pet types and breeds, dictionaries, shop goods, banners, ...), read from
// stubs/server/catalogue.json (relative to the working directory, or the file named by -Dcnn.catalogue).
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Catalogue {

    private final Map<String, Object> data;

    private Catalogue(Map<String, Object> data) {
        this.data = data;
    }

    static Catalogue load() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("cnn.catalogue",
                "stubs/server/catalogue.json"))), StandardCharsets.UTF_8);
        return new Catalogue(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(json, new TypeToken<Map<String, Object>>() { }.getType()));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        Object v = data.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> map(String key) {
        return (Map<String, Object>) data.get(key);
    }

    /** The item of a catalogue list whose field equals the value. */
    Map<String, Object> find(String key, String field, Object value) {
        for (Map<String, Object> item : list(key)) {
            if (String.valueOf(item.get(field)).equals(String.valueOf(value))) return item;
        }
        return null;
    }
}
