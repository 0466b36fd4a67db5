/*
 * Builds a full-size frame holding an overlay's close button; a click on either the frame or the
 * button finishes the hosting overlay activity. The icon depends on a style flag: "white" or
 * "black" load matching drawables from remote resources. Any other value, an empty or "default"
 * style, missing remote resources or a missing drawable falls back to the platform dialog button
 * icon. Padding and size come from CloseButtonConfig, and further flags control an optional
 * fade-in.
 */
package app.dispatch;

import adconfig.ClientRegistry;
import adconfig.FlagStore;

import adsruntime.AdsRuntime;

import adutil.AdLog;
import adutil.Dimensions;

import anim.AnimatorCallback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.x7;
import studio.talvatec.mnemorep.R;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
   public final OverlayHost listener;
   public final ImageButton closeButton;

   public CloseButtonLayout(Context context, CloseButtonConfig config, OverlayHost listener) {
      super(context);
      this.listener = listener;
      this.setOnClickListener(this);
      this.closeButton = new ImageButton(context);
      x7 styleFlag = A7.S0;
      String style = (String) FlagStore.instance.values.get(styleFlag);
      boolean empty = TextUtils.isEmpty(style);
      // An empty or "default" style skips the remote resource lookup entirely.
      if (!empty && !"default".equals(style)) {
         Resources resources = AdsRuntime.instance.resourceProvider.remoteResources();
         if (resources != null) {
            Drawable drawable;
            try {
               if ("white".equals(style)) {
                  drawable = resources.getDrawable(R.drawable.close_button_white);
               } else if ("black".equals(style)) {
                  drawable = resources.getDrawable(R.drawable.close_button_black);
               } else {
                  drawable = null;
               }
            } catch (Resources.NotFoundException e) {
               AdLog.debug("Close button resource not found, falling back to default.");
               drawable = null;
            }
            if (drawable != null) {
               this.closeButton.setImageDrawable(drawable);
               this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
            } else {
               this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
         } else {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
         }
      } else {
         this.closeButton.setImageResource(android.R.drawable.btn_dialog);
      }

      // Color 0 is fully transparent, so only the icon shows.
      this.closeButton.setBackgroundColor(0);
      this.closeButton.setOnClickListener(this);
      Dimensions dimensions = ClientRegistry.instance.dimensions;
      // Left padding goes through pixelsFor while right and bottom use dpToPx; top padding is
      // always 0.
      int left = Dimensions.pixelsFor(context, config.left);
      int top = Dimensions.dpToPx(context.getResources().getDisplayMetrics(), 0);
      int right = Dimensions.dpToPx(context.getResources().getDisplayMetrics(), config.right);
      int bottom = Dimensions.dpToPx(context.getResources().getDisplayMetrics(), config.bottom);
      this.closeButton.setPadding(left, top, right, bottom);
      this.closeButton.setContentDescription("Interstitial close button");
      // The button's box is the icon size plus its padding on each axis. Size 32 with left, right
      // and bottom 4 gives 40 by 36 dp, centred by gravity 17 (CENTER).
      int width = Dimensions.dpToPx(context.getResources().getDisplayMetrics(), config.size + config.left + config.right);
      int height = Dimensions.dpToPx(context.getResources().getDisplayMetrics(), config.size + config.bottom);
      this.addView(this.closeButton, new FrameLayout.LayoutParams(width, height, 17));
      FlagStore flags = FlagStore.instance;
      // A fade duration of 0 or less leaves the button fully opaque with no animation.
      long fadeDuration = (Long) flags.values.get(A7.T0);
      if (fadeDuration <= 0L) {
         return;
      }

      // When the flag is set the fade-in gets a listener of kind 4 bound to this layout; otherwise
      // it runs without one.
      AnimatorCallback fadeListener = ((Boolean) flags.values.get(A7.U0)).booleanValue() ? new AnimatorCallback(this, 4) : null;
      this.closeButton.setAlpha(0.0F);
      this.closeButton.animate().alpha(1.0F).setDuration(fadeDuration).setListener(fadeListener);
   }

   @Override
   public final void onClick(View view) {
      // With no host the click does nothing. Otherwise the host must be an OverlayActivity:
      // closeState 2 is recorded before its activity finishes, as in ClickDispatcher type 0.
      OverlayHost host = this.listener;
      if (host != null) {
         OverlayActivity overlay = (OverlayActivity) host;
         overlay.closeState = 2;
         overlay.activity.finish();
      }
   }
}
