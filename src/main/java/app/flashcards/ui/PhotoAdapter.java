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

import java.util.ArrayList;
import java.util.Arrays;

import studio.talvatec.mnemorep.R;

/*
 * Shows photo files as thumbnails with rounded corners.
 */
public final class PhotoAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<MediaFile> items = new ArrayList<>();
    public int thumbSize = 200;
    /*
     * Full photo list that the filter works on.
     */
    public ArrayList<MediaFile> unfilteredItems = new ArrayList<>();
    public WordListFilter filter;

    /**
     * items and unfilteredItems point to the same list object. Edits through either show in both
     * until one field is reassigned.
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
        // path is read as a local file. The same thumbSize is used for the request size and for
        // the view's layout params below.
        Uri uri = Uri.parse("file://" + items.get(index).path);
        y2.d_2 request = y2.d_2.b(uri);
        request.d = new o2.c_2(this.thumbSize, this.thumbSize);
        request.h = true;
        final y2.c_2 imageRequest = request.a();
        holder.photo.setVisibility(View.VISIBLE);
        Q1.e_2 builder = M1.b_2.a.get();
        builder.d = imageRequest;
        builder.f = holder.photo.getController();
        builder.e = false;

        M1.c_2 controller = builder.a();
        holder.photo.setLayoutParams(new RelativeLayout.LayoutParams(this.thumbSize, this.thumbSize));
        holder.photo.setController(controller);
        U1.d_2 rounding = new U1.d_2();
        float radii[] = new float[8];
        // All eight radius entries get 20f.
        Arrays.fill(radii, 20f);
        rounding.c = radii;
        U1.a_2 hierarchy = (U1.a_2) holder.photo.getHierarchy();
        hierarchy.c = rounding;
        Drawable target = U1.e_2.a;
        T1.g_2 topLevelDrawable = hierarchy.d;
        Drawable oldRootDrawable = topLevelDrawable.f;
        Drawable defaultDrawable = U1.e_2.a;
        if (rounding.a == 1) {
            if (oldRootDrawable instanceof T1.l_2) {
                T1.l_2 roundedTarget = (T1.l_2) oldRootDrawable;
                U1.e_2.b(roundedTarget, rounding);
                roundedTarget.t = rounding.d;
                roundedTarget.invalidateSelf();
            } else {
                // wrap the current drawable with the rounded overlay
                target = topLevelDrawable.o(target);
                Drawable result = U1.e_2.d(target, rounding);
                topLevelDrawable.o(result);
            }
        } else {
            if (oldRootDrawable instanceof T1.l_2) {
                topLevelDrawable.o(((T1.l_2) oldRootDrawable).o(target));
                defaultDrawable.setCallback(null);
            }
        }
        // then apply the rounding to every layer of the hierarchy
        for (int slice = 0; slice < hierarchy.e.h.length; ++slice) {
            // unwrap nested forwarding drawables down to the leaf
            T1.d_2 leaf = hierarchy.e(slice);
            U1.d_2 overlayRounding = hierarchy.c;
            // Walks down nested drawables to the leaf. It stops when a drawable returns itself as
            // its child, which would otherwise loop forever, or when the child is not a T1.d_2.
            while (true) {
                Drawable child = leaf.j();
                if (child == leaf) {
                    break;
                }
                if (child instanceof T1.d_2) {
                    leaf = (T1.d_2) child;
                } else {
                    break;
                }
            }
            Drawable leafDrawable = leaf.j();
            if ((overlayRounding == null) || (overlayRounding.a != 2)) {
                if (leafDrawable instanceof T1.i) {
                    T1.i swapTarget = (T1.i) leafDrawable;
                    swapTarget.e(false);
                    swapTarget.f();
                    swapTarget.a(0, 0.0f);
                    swapTarget.g(0.0f);
                    swapTarget.k();
                    swapTarget.i();
                    int count = T1.j_2.O;
                    swapTarget.c();
                }
            } else {
                if (leafDrawable instanceof T1.i) {
                    T1.i roundedParent = (T1.i) leafDrawable;
                    U1.e_2.b(roundedParent, overlayRounding);
                } else {
                    if (leafDrawable != null) {
                        // replace the leaf with a rounded copy
                        leaf.b(U1.e_2.a);
                        leaf.b(U1.e_2.a(leafDrawable, overlayRounding, hierarchy.b));
                    }
                }
            }
        }
    }

    /**
     * Built on the first call and reused. It keeps the unfilteredItems list held at that moment,
     * so assigning a new list later does not reach this filter.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new WordListFilter(3);
            filter.owner = this;
            filter.items = unfilteredItems;
        }
        return filter;
    }
}
