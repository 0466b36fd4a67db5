/*
 * Factory contract that builds a u_2 from a context, an ad-unit string and loader options.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.internal.ads.u_2;

public interface AdLoaderFactory {
  u_2 create(Context context, String adUnit, LoaderOptions loaderOptions);
}
