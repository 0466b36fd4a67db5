// Stand-in for Fresco's BaseCloseableImage: extras map and the keys it accepts.
package com.facebook.imagepipeline.image;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class BaseCloseableImage extends CloseableImage {
    public static final Set<String> imageExtrasList = new HashSet<>();
    public final Map<String, Object> extras = new HashMap<>();
}
