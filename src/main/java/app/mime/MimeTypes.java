package app.mime;

import android.webkit.MimeTypeMap;

import java.util.Map;

import keyvalue.StringMaps;

public abstract class MimeTypes {
    public static final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
    public static final Map<String, String> heifMimeMap;

    static {
        // the mime type to extension mapping is built but not kept
        StringMaps.ofPairs("image/heif", "heif", "image/heic", "heic");
        // Keyed by extension like ExtraMimeTypes; each HEIF spelling maps to its own type.
        heifMimeMap = StringMaps.ofPairs("heif", "image/heif", "heic", "image/heic");
    }
}
