// Stand-in for the shrunk JSON array type: parses with Gson and keeps the elements in values.
package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class JsonArray {

    public final List<JsonElement> values = new ArrayList<>();

    public JsonArray(String text) {
        try {
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                values.add(e);
            }
        } catch (JsonParseException | IllegalStateException e) {
            throw new JsonException(e.getMessage(), e);
        }
    }

    public JsonObject getObject(int index) {
        return new JsonObject(values.get(index).getAsJsonObject());
    }
}
