/*
 * Shows MediaFile paths as square Fresco thumbnails with rounded corners and offers a
 * WordListFilter over the full list. The constructor makes items and unfilteredItems the same list
 * object and sets thumbSize, and onCreateViewHolder only looks up the photo view. Each bind builds
 * a resized file request, hands it to a controller that can reuse the row's old one, and sizes the
 * view. It then writes corner radii of 20 straight into the view's drawee hierarchy, layer by
 * layer.
 */
package app.flashcards.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.list.MediaFile;
import app.support.CompatHelper;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.RootDrawable;
import com.facebook.drawee.drawable.Rounded;
import com.facebook.drawee.drawable.RoundedCornersDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.generic.WrappingUtils;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.Arrays;

import studio.talvatec.mnemorep.R;

/*
 * Shows photo files as thumbnails with rounded corners.
 */
public final class PhotoAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * After construction this is the same list object as unfilteredItems, so a change made through
     * either field shows in both until one of them is reassigned.
     */
    public ArrayList<MediaFile> items = new ArrayList<>();
    /**
     * The constructor overwrites this initial value with CompatHelper.dpToPixels(0). The value
     * serves as both width and height for each image request and each view.
     */
    public int thumbSize = 200;
    /*
     * Full photo list that the filter works on.
     */
    public ArrayList<MediaFile> unfilteredItems = new ArrayList<>();
    public WordListFilter filter;

    /**
     * Stores the passed list in both fields without copying it, so filtering starts from the same
     * list that is shown.
     */
    public PhotoAdapter(@NonNull final ArrayList<MediaFile> items) {

        super();
        this.items = items;
        this.unfilteredItems = items;
        this.thumbSize = CompatHelper.dpToPixels(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent) {

        final View layout = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.photo_element, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(layout);
        holder.photo = layout.findViewById(R.id.photo);

        return holder;
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder baseHolder, int index) {

        PhotoViewHolder holder = (PhotoViewHolder) baseHolder;
        Uri uri = Uri.parse("file://" + items.get(index).path);
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        // ResizeOptions ask the pipeline to decode the image near a thumbSize square instead of at
        // full size.
        request.resizeOptions = new ResizeOptions(this.thumbSize, this.thumbSize);
        request.localThumbnailPreviewsEnabled = true;
        final ImageRequest imageRequest = request.build();
        holder.photo.setVisibility(View.VISIBLE);
        PipelineDraweeControllerBuilder builder = M1.b_2.draweeControllerBuilderSupplier.get();
        builder.imageRequest = imageRequest;
        // Passing the recycled row's current controller lets the builder reuse it instead of
        // making a new one on each bind.
        builder.oldController = holder.photo.getController();
        builder.autoPlayAnimations = false;

        PipelineDraweeController controller = builder.build();
        // Width and height are both set to thumbSize, so every thumbnail is square whatever the
        // photo's shape.
        holder.photo.setLayoutParams(new RelativeLayout.LayoutParams(this.thumbSize, this.thumbSize));
        holder.photo.setController(controller);
        RoundingParams rounding = new RoundingParams();
        // Eight values give an x and a y radius for each of the four corners.
        float radii[] = new float[8];
        Arrays.fill(radii, 20f);
        rounding.cornersRadii = radii;
        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) holder.photo.getHierarchy();
        // Assigning the field only stores the params; the drawable changes that make them visible
        // are done by hand below.
        hierarchy.roundingParams = rounding;
        Drawable target = WrappingUtils.emptyDrawable;
        RootDrawable topLevelDrawable = hierarchy.topLevelDrawable;
        // With roundingMethod 1, an existing RoundedCornersDrawable is updated in place and
        // anything else is wrapped. With any other method, an existing one is unwrapped and
        // anything else is left alone.
        Drawable oldRootDrawable = topLevelDrawable.currentDelegate;
        Drawable defaultDrawable = WrappingUtils.emptyDrawable;
        if (rounding.roundingMethod == 1) {
            if (oldRootDrawable instanceof RoundedCornersDrawable) {
                RoundedCornersDrawable roundedTarget = (RoundedCornersDrawable) oldRootDrawable;
                WrappingUtils.applyRoundingParams(roundedTarget, rounding);
                roundedTarget.overlayColor = rounding.overlayColor;
                roundedTarget.invalidateSelf();
            } else {
                // wrap the current drawable with the rounded overlay
                target = topLevelDrawable.setCurrent(target);
                Drawable result = WrappingUtils.maybeWrapWithRoundedOverlayColor(target, rounding);
                topLevelDrawable.setCurrent(result);
            }
        } else {
            if (oldRootDrawable instanceof RoundedCornersDrawable) {
                // The inner setCurrent swaps the empty drawable into the rounded wrapper and
                // returns its old child, which becomes the root's delegate again.
                topLevelDrawable.setCurrent(((RoundedCornersDrawable) oldRootDrawable).setCurrent(target));
                defaultDrawable.setCallback(null);
            }
        }
        // then apply the rounding to every layer of the hierarchy
        for (int slice = 0; slice < hierarchy.fadeDrawable.layers.length; ++slice) {
            // unwrap nested forwarding drawables down to the leaf
            ForwardingDrawable leaf = hierarchy.getParentDrawableAtIndex(slice);
            RoundingParams overlayRounding = hierarchy.roundingParams;
            // Walks down nested drawables to the leaf. It stops when a drawable returns itself as
            // its child, which would otherwise loop forever, or when the child is not a ForwardingDrawable.
            while (true) {
                Drawable child = leaf.getDrawable();
                if (child == leaf) {
                    break;
                }
                if (child instanceof ForwardingDrawable) {
                    leaf = (ForwardingDrawable) child;
                } else {
                    break;
                }
            }
            Drawable leafDrawable = leaf.getDrawable();
            // A null overlayRounding, or any method other than 2, resets a Rounded leaf to no
            // circle, no border and no padding. Method 2 applies the rounding to the leaf instead.
            if ((overlayRounding == null) || (overlayRounding.roundingMethod != 2)) {
                if (leafDrawable instanceof Rounded) {
                    Rounded swapTarget = (Rounded) leafDrawable;
                    swapTarget.setCircle(false);
                    swapTarget.f();
                    swapTarget.setBorder(0, 0.0f);
                    swapTarget.setPadding(0.0f);
                    swapTarget.k();
                    swapTarget.i();
                    int count = T1.j_2.O;
                    swapTarget.c();
                }
            } else {
                if (leafDrawable instanceof Rounded) {
                    Rounded roundedParent = (Rounded) leafDrawable;
                    WrappingUtils.applyRoundingParams(roundedParent, overlayRounding);
                } else {
                    if (leafDrawable != null) {
                        // replace the leaf with a rounded copy
                        leaf.setDrawable(WrappingUtils.emptyDrawable);
                        // The leaf first holds the empty drawable so that the old child is no
                        // longer attached to it when maybeApplyLeafRounding wraps it with the
                        // hierarchy's resources.
                        leaf.setDrawable(WrappingUtils.maybeApplyLeafRounding(leafDrawable, overlayRounding, hierarchy.resources));
                    }
                }
            }
        }
    }

    @Override
    public Filter getFilter() {
        // Created once, with owner this and the unfilteredItems list current at that call; later
        // calls return it unchanged.
        if (filter == null) {
            filter = new WordListFilter(3);
            filter.owner = this;
            filter.items = unfilteredItems;
        }
        return filter;
    }
}
