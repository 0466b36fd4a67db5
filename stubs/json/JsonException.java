// Stand-in for Gson's JsonParseException: the unchecked error of a JSON parse.
package json;

public class JsonException extends RuntimeException {

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
