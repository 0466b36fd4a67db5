/*
 * Maps the extensions mkv and glb to their MIME types in a static map built once at class load.
 */
package app.mime;

import maps.MapFactory;

import tuples.KeyValue;

import java.util.Map;

public abstract class ExtraMimeTypes {
    public static final Map<String, String> extraMimeTypes =
            MapFactory.of(
                    new KeyValue("mkv", "video/x-matroska"), new KeyValue("glb", "model/gltf-binary")
            );
}
