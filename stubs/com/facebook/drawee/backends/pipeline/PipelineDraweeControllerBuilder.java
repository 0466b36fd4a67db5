// Stand-in for Fresco's PipelineDraweeControllerBuilder: image request, auto-play animations, old controller; build()
// builds.
package com.facebook.drawee.backends.pipeline;

public class PipelineDraweeControllerBuilder {
    public Object imageRequest;
    public boolean autoPlayAnimations;
    public Object oldController;

    /**
     * Ignores oldController; Fresco's builder reuses it when it can.
     */
    public PipelineDraweeController build() {
        return new PipelineDraweeController(imageRequest, autoPlayAnimations);
    }
}
