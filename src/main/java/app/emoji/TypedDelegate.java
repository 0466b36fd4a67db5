/*
 * One class implements many unrelated callback, factory and decoder interfaces, with type
 * recording the role an instance was built for and target holding the one object that role works
 * on. Most methods cast target to the type their role expects, so calling a method meant for
 * another role fails with ClassCastException; only onPositionSelected actually switches on type.
 * Constructors either take target and a type code directly or build target themselves: a
 * bolts.Task, an EmojiSafeTextViewHelper, an e3.f_2 wrapper, a ViewModelInitializer array, or the
 * last provider of a graph built with DoubleCheck.
 */
package app.emoji;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.CascadingMenuPopup;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dialogs.SoundPickerFragment;
import app.dialogs.ZoomImageFragment;
import app.flashcards.ui.PositionListener;
import app.list.MediaFile;
import app.list.WordRow;

import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.DecodeException;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.BaseCloseableImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.platform.PlatformDecoder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.ads.pd;
import com.google.android.gms.internal.ads.vG;
import com.google.android.gms.internal.ads.yG;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import l0.A_2;
import androidx.fragment.app.FragmentManager;

import n2.n_2;

import androidx.appcompat.widget.MenuItemHoverListener;
import o.n1_2;

import s3.m_2;

import studio.talvatec.mnemorep.CategorienFragment;
import studio.talvatec.mnemorep.MainActivity;
import studio.talvatec.mnemorep.SelecteerBeeldFragment;
import studio.talvatec.mnemorep.SelecteerGeluidFragment;

import w4.J_2;
import w4.X_2;
import w4.n0_2;
import w4.q_2;
import w4.x_2;

public final class TypedDelegate implements coroutines.StateFlow, MenuItemHoverListener, n_2, MenuBuilder.Callback, ActionMenuView.OnMenuItemClickListener, ViewModelProvider.Factory, ImageDecoder, RemoteCall, PositionListener, OnCompleteListener {

   /**
    * Role code set by the constructor; onPositionSelected reads 15 and 18, and any other value
    * takes its default branch.
    */
   public final int type;
    /**
     * The object the role acts on; its runtime class must match what the methods of that role cast
     * it to.
     */
    public Object target;

    /**
     * Leaves target null, so only methods that never read target work until target is assigned.
     */
    public TypedDelegate(int type) {
        this.type = type;
    }

    /**
     * General form: the caller supplies both the role code and the matching target object.
     */
    public TypedDelegate(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * Type 1: target is a fresh bolts.Task that setError completes.
     */
    public TypedDelegate(){
        type=1;
        target=new bolts.Task();
    }

    /**
     * Type 0: a null view is rejected before the helper is built around it.
     */
    public TypedDelegate(TextView textView){
        this.type=0;
        app.util.SharedHelpers.checkNotNull("textView cannot be null", textView);
        target=new EmojiSafeTextViewHelper(textView);
    }

    /**
     * Type 9: target is an e3.f_2 built around the given delegate.
     */
    public TypedDelegate(C1.d_2 delegate){
        this.type=9;
        this.target=new e3.f_2(delegate, 12);
    }

    /**
     * Type 20: providers are built in dependency order, each wrapped by DoubleCheck.provider so
     * its factory runs at most once and the value is reused after that.
     */
    public TypedDelegate(X0.f_2 componenetDagger){
        type=20;
        n0_2 dagger = new n0_2(componenetDagger);
        DoubleCheck moduleProvider = DoubleCheck.provider(new x_2(dagger, 2));
        DoubleCheck sharedProvider = DoubleCheck.provider(new q_2(dagger, moduleProvider, 0));
        DoubleCheck firstStaticProvider = DoubleCheck.provider(J_2.c);
        DoubleCheck combinedProvider = DoubleCheck.provider(new vG(sharedProvider, 13, moduleProvider));
        DoubleCheck staticCombinedProvider = DoubleCheck.provider(new w4.k_2(dagger, firstStaticProvider, combinedProvider, 0));
        DoubleCheck secondModuleProvider = DoubleCheck.provider(new x_2(dagger, 3));
        // The two X_2 delegates are created unbound so providers built before their targets exist
        // can already take them; each gets its g set further down once its target provider is
        // built.
        X_2 firstDelegate = new X_2();
        DoubleCheck secondStaticProvider = DoubleCheck.provider(J_2.d);
        DoubleCheck delegateProvider = DoubleCheck.provider(new w4.k_2(sharedProvider, firstDelegate, firstStaticProvider, secondStaticProvider));
        X_2 secondDelegate = new X_2();
        DoubleCheck bothDelegatesProvider = DoubleCheck.provider(new P1.b_2(sharedProvider, firstDelegate, secondDelegate, firstStaticProvider, combinedProvider, 7));
        DoubleCheck sharedProviderOne = DoubleCheck.provider(new X_2(sharedProvider, 1));
        DoubleCheck sharedProviderZero = DoubleCheck.provider(new X_2(sharedProvider, 0));
        M1.e_2 assembled = new M1.e_2();
        assembled.f = sharedProvider;
        assembled.g = firstDelegate;
        assembled.h = delegateProvider;
        assembled.i = secondStaticProvider;
        assembled.j = firstStaticProvider;
        assembled.k = combinedProvider;
        DoubleCheck assembledProvider = DoubleCheck.provider(assembled);
        DoubleCheck delegateOnlyProvider = DoubleCheck.provider(new yG(sharedProvider, 13, firstDelegate));
        DoubleCheck fiveDependencyProvider = DoubleCheck.provider(new V2.n_2(sharedProvider, firstDelegate, delegateProvider, secondStaticProvider, firstStaticProvider, 7));
        DoubleCheck firstDelegateProvider = DoubleCheck.provider(new x_2(firstDelegate, 0));
        DoubleCheck chainedProvider = DoubleCheck.provider(new w4.k_2(delegateProvider, sharedProvider, firstDelegateProvider, 2));
        DoubleCheck aggregateProvider = DoubleCheck.provider(new w4.n_2(delegateProvider, firstDelegate, bothDelegatesProvider, sharedProviderOne, sharedProviderZero, assembledProvider, delegateOnlyProvider, fiveDependencyProvider, chainedProvider, 1));
        DoubleCheck thirdStaticProvider = DoubleCheck.provider(J_2.b);
        DoubleCheck fourthStaticProvider = DoubleCheck.provider(J_2.e);
        // This is the provider secondDelegate stands in for; it is bound right after the
        // single-binding check.
        DoubleCheck secondDelegateTarget = DoubleCheck.provider(new w4.n_2(dagger, delegateProvider, aggregateProvider, firstDelegate, firstStaticProvider, thirdStaticProvider, secondStaticProvider, fourthStaticProvider, combinedProvider, 0));
        // Each delegate may only be bound once.
        if (secondDelegate.g != null) {
            throw new IllegalStateException();
        }
        secondDelegate.g = secondDelegateTarget;
        DoubleCheck delegatedProvider = DoubleCheck.provider(new n1_2(secondModuleProvider, secondDelegate, firstStaticProvider, dagger, moduleProvider, secondStaticProvider, combinedProvider));
        // Likewise the provider firstDelegate stands in for, built from staticCombinedProvider and
        // delegatedProvider.
        DoubleCheck firstDelegateTarget = DoubleCheck.provider(new w4.k_2(dagger, staticCombinedProvider, delegatedProvider, 3));
        if (firstDelegate.g != null) {
            throw new IllegalStateException();
        }
        firstDelegate.g = firstDelegateTarget;
        DoubleCheck fourthModuleProvider = DoubleCheck.provider(new x_2(dagger, 4));
        DoubleCheck finalAggregateProvider = DoubleCheck.provider(new w4.n_2(sharedProvider, firstDelegate, secondDelegate, fourthModuleProvider, delegateProvider, firstStaticProvider, thirdStaticProvider, secondStaticProvider, combinedProvider, 2));
        DoubleCheck.provider(new q_2(finalAggregateProvider, dagger, 1));
        DoubleCheck firstModuleProvider = DoubleCheck.provider(new x_2(dagger, 1));

        // decode casts target to pd, so this object is what the decoder reads.
        target=  DoubleCheck.provider(new pd(dagger, sharedProvider, finalAggregateProvider, firstModuleProvider, 25, false));
    }
    /**
     * Dispatches on the parsed format: JPEG goes through the PlatformDecoder held in target, GIF
     * and HEIF use target's g or h decoder when set and otherwise target's i, UNKNOWN throws
     * DecodeException, and every other format goes straight to i.
     */
    @Override
    public CloseableImage decode(
            EncodedImage encodedImage,
            int length,
            QualityInfo quality,
            ImageDecodeOptions options) {

        CloseableImage result;

        // Every field read on encodedImage here is preceded by parseMetaDataIfNeeded(). Keep that pairing when reading
        // more fields.
        encodedImage.parseMetaDataIfNeeded();
        ImageFormat format = encodedImage.imageFormat;
        if (format == DefaultImageFormats.JPEG) {
            // options.bitmapConfig decides the pixel config of the decoded JPEG bitmap.
            Bitmap.Config bitmapConfig = options.bitmapConfig;

            // The decoded reference is closed in the finally block whether building the image
            // succeeds or throws.
            CloseableReference bitmapReference = ((PlatformDecoder)((pd)target).i_2).decodeJPEGFromEncodedImage(encodedImage, bitmapConfig, length);
            try {

                encodedImage.parseMetaDataIfNeeded();
                // Rotation angle and EXIF orientation are passed into the static bitmap alongside
                // the quality info.
                int rotationAngle = encodedImage.rotationAngle;
                encodedImage.parseMetaDataIfNeeded();
                int exifOrientation = encodedImage.exifOrientation;
                BaseCloseableImage staticBitmap = new CloseableStaticBitmap(bitmapReference, quality, rotationAngle, exifOrientation);

                // For JPEG results is_rounded is always recorded as false.
                Boolean isIsRounded = Boolean.FALSE;

                // The flag is stored only when its key is listed in BaseCloseableImage.imageExtrasList.
                if (BaseCloseableImage.imageExtrasList.contains("is_rounded")) {
                    staticBitmap.extras.put("is_rounded", isIsRounded);
                }
                result = staticBitmap;
            } finally {
                bitmapReference.close();
            }
        } else if (format == DefaultImageFormats.GIF) {
            encodedImage.parseMetaDataIfNeeded();
            // A value of -1 in either width or height throws DecodeException before any decoder is tried.
            if (encodedImage.width != -1) {
                encodedImage.parseMetaDataIfNeeded();
                if (encodedImage.height != -1) {
                    // Target's g serves as the GIF decoder when non-null; with none, decoding
                    // falls back to target's i.
                    final ImageDecoder animatedFormatDecoder = (ImageDecoder) ((pd)target).g;
                    result =
                            (animatedFormatDecoder != null) ? animatedFormatDecoder.decode(encodedImage, length, quality, options) : ((pd)target).i(encodedImage, options);
                } else {
                    throw new DecodeException("image width or height is incorrect", encodedImage);
                }
            } else {
                throw new DecodeException("image width or height is incorrect", encodedImage);
            }
        } else if (format == DefaultImageFormats.HEIF) {
            // Same fallback for HEIF, using target's h instead of g; HEIF skips the width and
            // height checks.
            final ImageDecoder animatedFormatDecoder = (ImageDecoder) ((pd)target).h;
            result =
                    (animatedFormatDecoder != null) ? animatedFormatDecoder.decode(encodedImage, length, quality, options) : ((pd)target).i(encodedImage, options);
        } else if (format == ImageFormat.UNKNOWN) {
            throw new DecodeException("unknown image format", encodedImage);
        } else {
            // Any format other than JPEG, GIF, HEIF and UNKNOWN decodes directly through i without
            // size checks.
            result = ((pd)target).i(encodedImage, options);
        }

        return result;
    }

    /**
     * Completes the task only once. A second call throws outside the lock. notifyAll wakes the
     * waiters, and runContinuations() still runs while the lock is held.
     */
    public void setError(Exception e) {
        bolts.Task task = (bolts.Task) target;
        synchronized (task.lock) {
            // complete is tested and set under task.lock, so of two concurrent calls only one
            // completes the task and the other reaches the throw.
            if (!task.complete) {
                task.complete = true;
                task.error = e;
                task.lock.notifyAll();
                task.runContinuations();
                return;
            }
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }

    /**
     * target must be a BaseTransientBottomBar; the dismissal is reported with event code 0.
     */
    public void hideViewAndNotify( View view) {
        // A view without a parent is not hidden, but dispatchDismiss(0) is still called.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((BaseTransientBottomBar)target).dispatchDismiss(0);
    }
    /**
     * The single-argument create always throws; only the CreationExtras overloads produce a
     * ViewModel.
     */
    @Override
    public ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // Finds the first initializer whose clazz equals the Kotlin class for modelClass and runs
        // it with extras.
        reflect.ClassReference kClass = reflect.Reflection.getOrCreateKotlinClass(modelClass);
        androidx.lifecycle.viewmodel.ViewModelInitializer[] initializers = (androidx.lifecycle.viewmodel.ViewModelInitializer[]) target;
        // The search runs over a copy, so the array held in target is left as it is.
        androidx.lifecycle.viewmodel.ViewModelInitializer[] copy = Arrays.copyOf(initializers, initializers.length);
        internal.Intrinsics.checkNotNullParameter("initializers", copy);
        ViewModel viewModel = null;
        androidx.lifecycle.viewmodel.ViewModelInitializer match = null;
        // break keeps the first match, so with duplicate entries for one class the later ones are
        // never used.
        for (androidx.lifecycle.viewmodel.ViewModelInitializer initializer : copy) {
            if (internal.Intrinsics.areEqual(initializer.clazz, kClass)) {
                match = initializer;
                break;
            }
        }
        if (match != null) {
            Function1 create = match.initializer;
            if (create != null) {
                viewModel = (ViewModel) create.invoke(extras);
            }
        }
        // No matching entry, a null initializer function and a null result all end here with
        // IllegalArgumentException naming the class.
        if (viewModel == null) {
            String message = "No initializer set for given class " + naming.ClassNames.qualifiedName(kClass);
            throw new IllegalArgumentException(message.toString());
        }
        return viewModel;
    }

    @Override
    public ViewModel create(reflect.ClassReference modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // The Kotlin-class overload is handed to z0.a_2.a together with this factory.
        return z0.a_2.a(this, modelClass, extras);
    }

    @Override
    public Object getValue() {
        // target must be a StateFlow; its current value is returned as is.
        return ((coroutines.StateFlow) target).getValue();
    }

    @Override
    public void m(Object entry) {
        u1.a_2 b = (u1.a_2) entry;
        ((n2.o_2)target).getClass();
    }

    @Override
    public void o(Object entry) {
        u1.a_2 b = (u1.a_2) entry;
        ((n2.o_2)target).getClass();
    }

    @Override
    public void h(Object entry) {
        u1.a_2 b = (u1.a_2) entry;
        ((n2.o_2)target).getClass();
    }

    /**
     * message is not inspected, so any completion sets reviewSucceeded; it is saved to preferences
     * and then copied into settingsViewModel.
     */
    @Override
    public void onComplete(Task message) {
        ((MainActivity)target).reviewSucceeded = true;
        ((MainActivity)target).savePreferences();
        ((MainActivity)target).settingsViewModel.reviewSucceeded = ((MainActivity)target).reviewSucceeded;
    }

    /**
     * Sends target to the client's remote binder as one-way transaction 1, then completes the task
     * source with null.
     */
    @Override
    public void accept(Object request, Object control) {
        try{
            u3.c_2 param = (u3.c_2) request;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) control;
            u3.a_2 client = (u3.a_2) param.getService();
            // The pooled Parcel is recycled in the finally block even when transact throws.
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(client.descriptor);
            int i = C3.b_2.a;
            m_2 mainCrx = (m_2) target;
            // A leading 0 or 1 tells the receiver whether a parcelable follows, so null and a
            // value can be told apart.
            if (mainCrx == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                mainCrx.writeToParcel(parcel, 0);
            }
            try {
                // With flag 1, FLAG_ONEWAY, no reply is awaited, which is why the reply parcel is
                // null.
                client.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // Reached only when transact returned; any throwable instead propagates through
            // rethrow and the task source stays unset.
            taskCompletionSource.task.setResult(null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Cancels every pending hover callback, finds menu among the showing menus and, if present,
     * posts a runnable 200 ms ahead that receives the next deeper showing menu, or null when menu
     * is the deepest, together with the item.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        final CascadingMenuPopup subMenuPresenter = (CascadingMenuPopup)target;
        subMenuPresenter.subMenuHoverHandler.removeCallbacksAndMessages(null);
        final ArrayList items = subMenuPresenter.showingMenus;
        final int count = items.size();
        // index stays -1 when menu is not showing; the method then returns with the callbacks
        // already cleared.
        int index = -1;
        for (int i = 0; i < count; i++) {
            if (menu == ((CascadingMenuPopup.CascadingMenuInfo) items.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        CascadingMenuPopup.CascadingMenuInfo submenuToCloseInTwoHundredMilliseconds = null;
        final int nextIndex = index + 1;
        if (nextIndex < items.size()) {
            submenuToCloseInTwoHundredMilliseconds = (CascadingMenuPopup.CascadingMenuInfo) items.get(nextIndex);
        }
        final R2.a_2 runnable = new R2.a_2(
                this, submenuToCloseInTwoHundredMilliseconds, item, menu, 9, false);
        // uptimeMillis is the clock postAtTime measures against, so the runnable fires 200 ms from
        // now.
        final long menuExitAnimationDuration = SystemClock.uptimeMillis()
                + 200;
        // Posting with menu as the token lets onItemHoverExit cancel just this menu's callbacks.
        subMenuPresenter.subMenuHoverHandler.postAtTime(runnable, menu, menuExitAnimationDuration);
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItemImpl item) {
        CascadingMenuPopup a = (CascadingMenuPopup) target;
        // Removes only callbacks posted with this menu as token; others stay queued.
        a.subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // The view's click listener must itself be a TypedDelegate whose target is a Toolbar, or
        // the cast below throws.
        final ActionMenuView.OnMenuItemClickListener callback = ((ActionMenuView)target).onMenuItemClickListener;
        if (callback != null) {
            Toolbar toolbar = (Toolbar) ((TypedDelegate)callback).target;
                // Iterates a snapshot of the CopyOnWriteArrayList, so hosts added during the loop
                // are not visited. The first host whose fragmentManager.dispatchMenuItemSelected() returns true ends the search.
                for (A_2 menuHost : ((CopyOnWriteArrayList<A_2>) toolbar.menuHostHelper.menuProviders)) {
                    if (menuHost.fragmentManager.dispatchMenuItemSelected()) {
                        return true;
                    }
                }
            return false;
        }
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Forwards to the view's own menuBuilderCallback; with none set this does nothing.
        final MenuBuilder.Callback callback = ((ActionMenuView)target).menuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // type picks the class target is cast to: 15 CategorienFragment, 18
        // SelecteerBeeldFragment, any other value SelecteerGeluidFragment.
        switch (type){
            case 15: {
                CategorienFragment fragment = (CategorienFragment) target;
                // The position is of the shown (possibly filtered) list, which the adapter holds.
                fragment.viewModel.selectedItem = (WordRow) fragment.adapter.items.get(position);
                ((MainActivity) fragment.listener).handleMenuAction(9, 0);
                break;
            }
            case 18: {
                // position is stored in selectedIndex first, and the file name below is read
                // through that field.
                SelecteerBeeldFragment fragment = (SelecteerBeeldFragment) target;
                fragment.selectedIndex = position;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                String plaatsNaam = ((MediaFile) fragment.adapter.items.get(fragment.selectedIndex)).fileName;
                final int NORMAL = 1;
                // The dialog gets the chosen file name and mode 1, style 2, and is shown with the
                // parent fragment manager under tag beeldtonendialoog.
                ZoomImageFragment dialog = ZoomImageFragment.newInstance(plaatsNaam, NORMAL);
                dialog.setStyle(2, 0);
                dialog.setTargetFragment(fragment);
                dialog.show(fragmentManager, "beeldtonendialoog");
                break;
            }
            default: {
                // Default branch: stores the index and opens a SoundPickerFragment whose arguments
                // carry the file name under bestandsNaam and 2 under mediaSelectie.
                SelecteerGeluidFragment fragment = (SelecteerGeluidFragment) target;
                fragment.selectedIndex = position;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                String selectedFileName = ((MediaFile) fragment.adapter.items.get(fragment.selectedIndex)).fileName;
                SoundPickerFragment dialog = new SoundPickerFragment();
                Bundle args = new Bundle();
                args.putString("bestandsNaam", selectedFileName);
                int filter = 2;
                args.putInt("mediaSelectie", filter);
                dialog.setArguments(args);
                dialog.setStyle(0, 0);
                dialog.setTargetFragment(fragment);
                dialog.show(fragmentManager, "geluidbevestigendialoog");
            }
        }
    }

    /**
     * Type 8: the array is what create(Class, CreationExtras) searches; null is rejected before it
     * is stored.
     */
    public TypedDelegate(androidx.lifecycle.viewmodel.ViewModelInitializer[] initializers) {
        type = 8;
        internal.Intrinsics.checkNotNullParameter("initializers", initializers);
        target = initializers;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the original throwable, checked or not, is thrown
        // unchanged; the declared RuntimeException is never returned and only lets callers write
        // throw rethrow(th).
        throw (T) thrown;
    }
}
