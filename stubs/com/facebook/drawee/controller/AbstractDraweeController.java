// Stand-in for Fresco's AbstractDraweeController: holds the image request a drawee view shows.
package com.facebook.drawee.controller;

public abstract class AbstractDraweeController {
    // The request (com.facebook.imagepipeline.request.ImageRequest), or null.
    public final Object request;
    public final boolean autoPlay;

    protected AbstractDraweeController(Object request, boolean autoPlay) {
        this.request = request;
        this.autoPlay = autoPlay;
    }
}
