// Stands in for the app's backend server: the catalogue content that users can't create in the app
// (topics, circles, pet types and breeds, dictionaries, shop goods, banners, ...), read from
// stubs/server/catalogue.json (relative to the working directory, or the file named by -Dcnn.catalogue),
// and the plain images its entries show, from the files/ folder beside it. A string that starts with
// "/" names a path on this server.
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

class Catalogue {

    private final Map<String, Object> data;
    final Map<String, byte[]> files = new HashMap<>();
    /** The server's address as the app reaches it. */
    String base;

    private Catalogue(Map<String, Object> data) {
        this.data = data;
    }

    /** Loads the catalogue for the server at base (its address as the app reaches it). */
    static Catalogue load(String base) throws IOException {
        Path path = Paths.get(System.getProperty("cnn.catalogue", "stubs/server/catalogue.json"));
        String json = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        Catalogue catalogue = new Catalogue(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(json, new TypeToken<Map<String, Object>>() { }.getType()));
        catalogue.base = base;
        resolve(catalogue.data, base);
        try (Stream<Path> images = Files.list(path.resolveSibling("files"))) {
            for (Path image : (Iterable<Path>) images::iterator) catalogue.files.put(image.getFileName().toString(), Files.readAllBytes(image));
        }
        return catalogue;
    }

    @SuppressWarnings("unchecked")
    private static void resolve(Object node, String base) {
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                if (e.getValue() instanceof String && ((String) e.getValue()).startsWith("/")) {
                    e.setValue(base + ((String) e.getValue()).substring(1));
                } else {
                    resolve(e.getValue(), base);
                }
            }
        } else if (node instanceof List) {
            ((List<Object>) node).forEach(item -> resolve(item, base));
        }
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
