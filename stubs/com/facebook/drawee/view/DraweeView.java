// Stand-in for Fresco's DraweeView: an ImageView that, when given a controller, shows its request's
// image file (decoded with BitmapFactory, scaled down to the request's resize options).
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

import com.facebook.drawee.controller.AbstractDraweeController;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;

public class DraweeView extends ImageView {
    private AbstractDraweeController controller;
    private GenericDraweeHierarchy hierarchy;

    public DraweeView(Context context) {
        this(context, null);
    }

    public DraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fresco's default image scale type is centerCrop.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    public AbstractDraweeController getController() {
        return controller;
    }

    /** Takes the controller and shows its image (nothing when it has no request or the file is unreadable). */
    public void setController(AbstractDraweeController controller) {
        this.controller = controller;
        Bitmap bitmap = null;
        if (controller != null && controller.request instanceof ImageRequest) {
            ImageRequest request = (ImageRequest) controller.request;
            // Decodes on the calling thread, unlike Fresco, whose pipeline loads images in the
            // background and shows them through the hierarchy.
            bitmap = decode(getContext(), request.uri, request.resizeOptions);
        }
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            setImageDrawable(null);
        }
    }

    public GenericDraweeHierarchy getHierarchy() {
        if (hierarchy == null) {
            hierarchy = new GenericDraweeHierarchy(getResources());
        }
        return hierarchy;
    }

    public boolean hasHierarchy() {
        return hierarchy != null;
    }

    /** Decodes the image at uri, sampled down to about the resize size; null when it cannot be read. */
    public static Bitmap decode(Context context, Uri uri, ResizeOptions resize) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (resize != null && resize.width > 0 && resize.height > 0) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                decodeStream(context, uri, bounds);
                int sample = 1;
                while (bounds.outWidth / (sample * 2) >= resize.width && bounds.outHeight / (sample * 2) >= resize.height) {
                    sample *= 2;
                }
                options.inSampleSize = sample;
            }
            return decodeStream(context, uri, options);
        } catch (Exception | OutOfMemoryError e) {
            // A failure just shows no image, where Fresco shows the hierarchy's failure image and
            // notifies controller listeners.
            return null;
        }
    }

    private static Bitmap decodeStream(Context context, Uri uri, BitmapFactory.Options options) throws Exception {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        }
    }
}
