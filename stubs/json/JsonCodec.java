// Stand-in for the shrunk JSON codec (Gson) the app serialises with: hands on to Gson.
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

public final class JsonCodec {

    private final Gson gson;

    public JsonCodec(int kind) {
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Empty text gives an empty object (or array), never null. */
    public Object fromJson(Class type, String text) {
        // Gson itself returns null for empty or blank text; here an empty document is parsed
        // instead.
        if (text == null || text.trim().isEmpty()) {
            text = type.isArray() ? "[]" : "{}";
        }
        try {
            return gson.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }
}
