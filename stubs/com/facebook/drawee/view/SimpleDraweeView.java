// Stand-in for Fresco's SimpleDraweeView: a DraweeView; setImageURI shows a file or content Uri.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import app.fetch.Fetcher;

public class SimpleDraweeView extends DraweeView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            setController(null);
            return;
        }
        Q1.e_2 builder = M1.b_2.a.get();
        builder.d = Fetcher.from(uri).fetch();
        builder.f = getController();
        setController(builder.a());
    }
}
