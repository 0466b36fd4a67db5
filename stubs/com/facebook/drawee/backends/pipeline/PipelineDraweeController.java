// Stand-in for Fresco's PipelineDraweeController, the controller its builder builds: release() releases it (nothing
// is held here).
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.controller.AbstractDraweeController;

public class PipelineDraweeController extends AbstractDraweeController {
    public boolean released;

    public PipelineDraweeController(Object request, boolean autoPlay) {
        super(request, autoPlay);
    }

    public void release() {
        released = true;
    }
}
