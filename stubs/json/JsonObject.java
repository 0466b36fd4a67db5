// Stand-in for the shrunk JSON object type: reads members of a Gson object.
package json;

import com.google.gson.JsonElement;

public final class JsonObject {

    private final com.google.gson.JsonObject object;

    JsonObject(com.google.gson.JsonObject object) {
        this.object = object;
    }

    public String getString(String key, String fallback) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    public int getInt(String key) {
        JsonElement e = object.get(key);
        if (e == null) {
            throw new JsonException("no value for " + key, null);
        }
        return e.getAsInt();
    }
}
