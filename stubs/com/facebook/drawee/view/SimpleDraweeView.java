// Stand-in for Fresco's SimpleDraweeView: a DraweeView; setImageURI shows a file or content Uri.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class SimpleDraweeView extends DraweeView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        // A null Uri clears the controller here. Fresco instead builds a controller whose image
        // request is null and sets that controller.
        if (uri == null) {
            setController(null);
            return;
        }
        PipelineDraweeControllerBuilder builder = M1.b_2.draweeControllerBuilderSupplier.get();
        builder.imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
        builder.oldController = getController();
        setController(builder.build());
    }
}
