/*
 * Gathers static compatibility helpers that the app calls directly, plus two abstract callbacks
 * left to subclasses. The drawable and compound-button helpers use DrawableCompat or
 * CompoundButtonCompat on API 23 and above. Below that level they use reflective handles that are
 * looked up once and cached in static fields shared by every caller. The parcel readers work as a
 * group: readObjectHeader yields the object's end position, each field reader takes that field's
 * header int and uses readSize to find the field's length, and validateObjectEnd checks that the
 * cursor landed exactly on the end. Other helpers bind list-item views from flags built by
 * computeCheckStates, size and show toasts, create coroutines and view models, walk or delete
 * files, query document providers and read a tagged table directory from a stream.
 */
package app.support;

import androidx.core.widget.CompoundButtonCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.graphics.drawable.WrappedDrawableApi21;
import androidx.core.graphics.drawable.WrappedDrawable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import kotlin.jvm.functions.Function2;

import reflect.Reflection;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.flashcard.db.Flashcard;
import app.util.AppUtils;
import app.util.ToastExpander;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.Ho;
import com.google.android.gms.internal.ads.yf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import androidx.navigation.NavControllerViewModel;

import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.ui.MnRpApplication;

/**
 * Abstract only because of the two callbacks below; every helper is static and is used without an
 * instance.
 */
public abstract class CompatHelper {

    /**
     * Callbacks left for subclasses; nothing in this class calls either of them.
     */
    abstract public void onTypefaceChanged(Typeface typeface, boolean fontFamilyChanged);

    abstract public void onTextStyleChanged(int textStyle);

    /**
     * Wraps the drawable for tinting on API levels below 23.
     */
    public static Drawable wrapDrawableForTinting(Drawable drawable) {
        // On API 23 and above the drawable is returned unchanged. Below that, any drawable that is
        // not already a TintAwareDrawable is wrapped, so a drawable is never wrapped twice.
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable;
        } else if (!(drawable instanceof TintAwareDrawable)) {
            final WrappedDrawableApi21 wrapper = new WrappedDrawableApi21();
            wrapper.i = wrapper.c();
            wrapper.setWrappedDrawable(drawable);
            WrappedDrawableApi21.a();
            return wrapper;
        } else {
            return drawable;
        }
    }

    /**
     * Sets a drawable to have a Tint List
     *
     * @param drawable  the drawable to change
     * @param tintList  the Tint List to apply
     */
    public static void setTintList(Drawable drawable, ColorStateList tintList) {
        DrawableCompat.setTintList(drawable, tintList);
    }

    /**
     * Sets a drawable to have a Tint Mode
     *
     * @param drawable  the drawable to change
     * @param tintMode  the Tint Mode to apply
     */
    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(drawable, tintMode);
    }

    /**
     * Removes all color filter from this drawable and, below API 23, its children.
     */
    public static void clearColorFilterRecursive(Drawable dr) {
        int apiVers = Build.VERSION.SDK_INT;
        dr.clearColorFilter();
        // Below API 23 the children are cleared by hand, each recursively: an inset's inner
        // drawable, a wrapper's held drawable and every non-null child of a container's constant
        // state. Nested wrappers are therefore cleared to any depth.
        if (apiVers < 23) {
            if (dr instanceof InsetDrawable) {
                clearColorFilterRecursive(((InsetDrawable) dr).getDrawable());
            } else if (dr instanceof WrappedDrawable) {
                final WrappedDrawable wrapped = (WrappedDrawable) dr;
                clearColorFilterRecursive(((WrappedDrawableApi21) wrapped).mDrawable);
            } else if (dr instanceof DrawableContainer) {
                final DrawableContainer container = (DrawableContainer) dr;
                final DrawableContainer.DrawableContainerState state =
                        (DrawableContainer.DrawableContainerState) container.getConstantState();
                // A container with no constant state has no children to visit, so only its own
                // filter is cleared.
                if (state != null) {
                    final int N = state.getChildCount();
                    for (int i = 0; i < N; i++) {
                        final Drawable child = state.getChild(i);
                        if (child != null) {
                            clearColorFilterRecursive(child);
                        }
                    }
                }
            }
        }
    }

    public static void setDrawableLayoutDirection(Drawable drawable, int layoutDirection) {
        DrawableCompat.setTint(drawable, layoutDirection);
    }

    /**
     * Get the compat drawable of a button
     *
     * @param button  the radio button or check box
     */
    public static Drawable getCompoundButtonDrawable(CompoundButton button) {
        // API 23 and above uses CompoundButtonCompat; older levels read the private
        // mButtonDrawable field reflectively.
        if (Build.VERSION.SDK_INT >= 23) {
            return CompoundButtonCompat.getButtonDrawable(button);
        } else if (!buttonDrawableFieldLookedUp) {
            try {
                buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }
            buttonDrawableFieldLookedUp = true;
        }
        Field mButtonDrawableField = buttonDrawableField;
        if (mButtonDrawableField != null) {
            try {
                return (Drawable) mButtonDrawableField.get(button);
            } catch (IllegalAccessException e) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
                // Clearing the cached field after an access failure makes every later call below
                // API 23 return null straight away.
                buttonDrawableField = null;
            }
        }
        return null;
    }

    /**
     * Get the layout direction of a drawable
     *
     * @param drawable  the drawable
     */
    public static int getLayoutDirection(Drawable drawable) {
        // Uses the same cached-reflection scheme as getCompoundButtonDrawable, here for the hidden
        // Drawable.getLayoutDirection method.
        if (Build.VERSION.SDK_INT >= 23) {
            return DrawableCompat.getLayoutDirection(drawable);
        } else {
            if (!getLayoutDirectionLookedUp) {
                try {
                    getLayoutDirectionMethod =
                            Drawable.class.getDeclaredMethod("getLayoutDirection");
                    getLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e);
                }
                getLayoutDirectionLookedUp = true;
            }
            Method getLayoutDirection = getLayoutDirectionMethod;
            if (getLayoutDirection != null) {
                try {
                    // invoke returns a boxed Integer, which the cast unboxes. Any failure,
                    // including an exception thrown by the drawable and wrapped by invoke, drops
                    // the cached method, so later calls return 0.
                    return (int) getLayoutDirection.invoke(drawable);
                } catch (Exception e) {
                    Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection",
                            e);
                    getLayoutDirectionMethod = null;
                }
            }
            // 0 is returned when the method could not be found or could not be invoked.
            return 0;
        }
    }

    /**
     * Set the layout direction of a drawable
     *
     * @param drawable  the drawable
     * @param layoutDirection  the layout direction for the drawable
     */
    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= 23) {
            return DrawableCompat.setLayoutDirection(drawable, layoutDirection);
        } else {
            if (!setLayoutDirectionLookedUp) {
                try {
                    setLayoutDirectionMethod =
                            Drawable.class.getDeclaredMethod("setLayoutDirection", int.class);
                    setLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e);
                }
                setLayoutDirectionLookedUp = true;
            }
            Method setLayoutDirection = setLayoutDirectionMethod;
            // Returns true only when the reflective call completed. A missing method or a failed
            // call gives false, and a failure also clears the cached method for all later calls.
            if (setLayoutDirection != null) {
                try {
                    setLayoutDirection.invoke(drawable, layoutDirection);
                    return true;
                } catch (Exception e) {
                    Log.i("DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection",
                            e);
                    setLayoutDirectionMethod = null;
                }
            }
            return false;
        }
    }

    /**
     * Read the object header from the target {@link Parcel}, and enforce that we're reading an
     * object by checking the type marker. Returns the parsed object end position.
     */
    public static int readObjectHeader(Parcel in) {
        // The header int holds the marker in its low 16 bits and the size in its high 16 bits, or
        // in a following int. readSize runs first, so the cursor has already passed any such extra
        // int when start is taken.
        int header = in.readInt();
        int size = readSize(header, in);
        int start = in.dataPosition();
        // Only the low 16 bits, taken by the char cast, must equal the fixed object-header marker;
        // the high bits carry the size.
        if ((char) header != 20293) {
            throw new SafeParcelReader.ParseException("Expected object header. Got 0x"
                    + Integer.toHexString(header), in);
        }

        // Check the object end
        final int finalEnd = size + start;
        // The finalEnd < start test catches a negative size or an int overflow of the sum.
        // Example: start 100 and size 40 give end 140, which must not exceed dataSize.
        if (finalEnd < start || finalEnd > in.dataSize()) {
            throw new SafeParcelReader.ParseException("Size read is invalid"
                    + " start=" + start
                    + " end=" + finalEnd, in);
        }
        // The returned end is the value validateObjectEnd expects the cursor to equal once every
        // field has been read.
        return finalEnd;
    }

    /**
     * These are reflection caches for the pre-23 fallbacks. Each Method or Field is null until it
     * is found, and again after a failed use. Its LookedUp flag limits the lookup to one attempt
     * per process. The fields are public, so other code can also reset them.
     */
    public static Method setLayoutDirectionMethod;
    public static boolean setLayoutDirectionLookedUp;
    public static Method getLayoutDirectionMethod;
    public static boolean getLayoutDirectionLookedUp;
    public static Field buttonDrawableField;
    public static boolean buttonDrawableFieldLookedUp;

    /**
     * Read an int from a position within a parcel.
     */
    public static int readInt(int position, Parcel parcel) {
        // ensureSize consumes the header's size, reading an extra int if the size is extended, and
        // requires exactly 4 bytes before the value is read.
        ensureSize(parcel, position, 4);
        return parcel.readInt();
    }

    /**
     * Read a long from a position within a parcel.
     */
    public static long readLong(int position, Parcel parcel) {
        // Works like readInt, but the field must declare exactly 8 bytes.
        ensureSize(parcel, position, 8);
        return parcel.readLong();
    }


    /**
     * Read a boolean from a position within a parcel.
     */
    public static boolean readBoolean(int position, Parcel parcel) {
        // Booleans are stored as a 4-byte int, and any non-zero value reads as true.
        ensureSize(parcel, position, 4);
        return parcel.readInt() != 0;
    }


    /**
     * Read a binder from a position within a parcel.
     */
    public static IBinder readIBinder(int position, Parcel parcel) {
        // A size of 0 marks a null binder. Otherwise the cursor is moved afterwards to the field
        // start plus its size, so it ends just past the field whatever readStrongBinder consumed.
        int result = readSize(position, parcel);
        int cachePos = parcel.dataPosition();
        if (result == 0) {
            return null;
        } else {
            IBinder ibinder = parcel.readStrongBinder();
            parcel.setDataPosition(cachePos + result);
            return ibinder;
        }
    }

    /**
     * Helper for reading the position size of a parcel
     */
    public static int readSize(int position, Parcel parcel) {
        // If the high 16 bits are not all ones, they are the size: 0x00080003 gives 8. If they are
        // 0xffff, the real size is the next int, which is then consumed from the parcel. Callers
        // must therefore read the size before taking dataPosition as the field start.
        return (position & 0xffff0000) != 0xffff0000
                ? (int) (position >> 16) & 0xffff
                : parcel.readInt();
    }

    /**
     * Helper for asserting the position size of a parcel
     */
    public static void ensureSize(Parcel parcel, int position, int expectedSize) {
        // Used by the fixed-width readers, so a size mismatch throws instead of reading past the
        // field or stopping short of it.
        int size = readSize(position, parcel);
        if (size != expectedSize) {
            String hexSize = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException((new StringBuilder())
                    .append("Expected size ")
                    .append(expectedSize)
                    .append(" got ")
                    .append(size)
                    .append(" (0x")
                    .append(hexSize)
                    .append(")")
                    .toString(), parcel);
        }
    }

    /**
     * Skips a field. This includes breaking the position down into size.
     */
    public static void skipField(int position, Parcel parcel) {
        // Reading the size first also consumes any extended-size int, so the skip counts from the
        // start of the field's data.
        int readSize = readSize(position, parcel);
        int posData = parcel.dataPosition();
        parcel.setDataPosition(posData + readSize);
    }

    /**
     * Check that reading has ended at the expected position.
     */
    public static void validateObjectEnd(int position, Parcel parcel) {
        // Any difference throws, whether the fields read past the object end or stopped short of
        // it; the message is the same in both cases.
        if (parcel.dataPosition() != position) {
            throw new SafeParcelReader.ParseException((new StringBuilder())
                    .append("Overread allowed size end=")
                    .append(position)
                    .toString(), parcel);
        }
    }

    /**
     * Null yields an empty string. For "ab" followed by a space and a newline, toTrim stops at 1
     * and the result is "ab". An input made only of whitespace drives toTrim to -1 and yields an
     * empty subsequence.
     */
    public static CharSequence trimTrailingWhitespace(Spanned html) {
        if (html == null) {
            return "";
        }

        int toTrim = html.length() - 1;
        while (toTrim >= 0 && Character.isWhitespace(html.charAt(toTrim))) {
            --toTrim;
        }

        return html.subSequence(0, toTrim + 1);
    }

    public static int dpToPixels(int viewWidthPercent) {
        // Starts from a base of 200, adds 2 per unit of a positive argument, then scales by
        // densityDpi / 160 in float arithmetic and rounds. Example: 50 at densityDpi 320 gives 300
        // * 2.0 = 600. A value of -10 at densityDpi 240 gives 200 * 1.5 = 300.
        // MnRpApplication.instance must be set.
        float px = 200;
        if (viewWidthPercent > 0) {
            px += viewWidthPercent * 2f;
        }
        return Math.round(px * ((float) MnRpApplication.instance.getResources().getDisplayMetrics().densityDpi / 160));
    }

    /**
     * Shows or hides the item's texts, image and divider according to the given flags.
     *
     * @param cm        the item data
     * @param showThis  the visibility flags, as built by computeCheckStates
     */
    public static void bindItemViews(Flashcard cm, int i, boolean[] showThis, TextView foreignText,
                                     SimpleDraweeView icon, TextView nativeText, ImageView divider)   {

        // showThis needs at least five entries, and index 0 is not read here. i selects the entry
        // in each of the card's parallel arrays.
        if (showThis[1]) {
            foreignText.setVisibility(View.VISIBLE);
            foreignText.setText(cm.renderedTracks[i], TextView.BufferType.SPANNABLE);
            // Time-tagged entries are centered. Otherwise underlined entries go to the end side
            // and the rest to the start side.
            foreignText.setGravity(cm.timeTagged[i] ? Gravity.CENTER_HORIZONTAL :
                                   (cm.underlined[i] ? Gravity.END : Gravity.START));
        } else {
            foreignText.setVisibility(View.GONE);
        }

        if (showThis[2]) {
            icon.setVisibility(View.VISIBLE);

            // Passing the icon's current controller as oldController lets the builder reuse it,
            // and auto-play makes animated images start on their own.
            com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = M1.b_2.draweeControllerBuilderSupplier.get();
            builder.autoPlayAnimations = true;
            builder.imageRequest = AppUtils.loadMediaInfo(cm.imageNames[i].toString());
            builder.oldController = icon.getController();
            icon.setController(builder.build());

        } else {
            icon.setVisibility(View.GONE);
        }

        if (showThis[3]) {
            nativeText.setVisibility(View.VISIBLE);
            nativeText.setText(cm.renderedTracks[i], TextView.BufferType.SPANNABLE);
            nativeText.setGravity(cm.timeTagged[i] ? Gravity.CENTER_HORIZONTAL :
                                    (cm.underlined[i] ? Gravity.END : Gravity.START));
        } else {
            nativeText.setVisibility(View.GONE);
        }

        // The divider follows index 4, which computeCheckStates sets from hasT3.
        if (showThis[4]) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Works out which item views to show, as
     * {any view, top text, image, bottom text, divider}.
     */
    public static boolean[] computeCheckStates(int pr, boolean hasT1, boolean hasT2, boolean hasT3,
                                                 boolean preferTop, boolean preferMnid) {
        // With no content at all every flag is false, including the any-view flag at index 0.
        if (!hasT1 && !hasT2 && !hasT3) {
            return new boolean[]{false, false, false, false, false};
        }
        boolean showTopText = false;
        boolean showBottomText = false;
        // With T1 but not T2, the top text shows. With both, no text shows unless pr is non-zero
        // or preferTop holds; in that case preferMnid chooses the top text, and otherwise the
        // bottom text. Without T1, neither text shows.
        if (hasT1) {
            if (!hasT2) {
                showTopText = true;
            } else if (pr != 0 || preferTop) {
                if (preferMnid) {
                    showTopText = true;
                } else {
                    showBottomText = true;
                }
            }
        }
        // The image flag copies hasT2 and the divider flag copies hasT3. Example: hasT1 and hasT2
        // with pr 0 and preferTop false gives {true, false, true, false, false}. The same inputs
        // with pr 1 and preferMnid true give {true, true, true, false, false}.
        return new boolean[]{showTopText || hasT2 || showBottomText || hasT3,
                showTopText, hasT2, showBottomText, hasT3};
    }

    /**
     * Increases x by the given percentage.
     */
    public static float percentOf(int percentage, float x) {
        // Example: a percentage of 20 applied to 50 gives 120 * 50 / 100 = 60. A percentage of
        // -100 gives 0, and negative values shrink x.
        return ((float) percentage + 100.0f) * x / 100.0f;
    }

    /**
     * Read a Bundle from a position within a parcel.
     */
    public static Bundle readBundle(int position, Parcel parcel) {
        // Uses the same framing as readIBinder. Size 0 reads as null, and the cursor is reset to
        // the field start plus the size, so any bytes the Bundle read left behind are skipped.
        int size = readSize(position, parcel);
        int posData = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            Bundle bundle = parcel.readBundle();
            parcel.setDataPosition(posData + size);
            return bundle;
        }
    }

    /**
     * Read a Parcelable from a position within a parcel.
     */
    public static Parcelable readParcelable(Parcel parcel, int position,
                                     Parcelable.Creator creator) {
        // The creator reads from the field's start. Restoring the position from the recorded size
        // keeps the cursor correct even if createFromParcel reads fewer bytes than the field
        // holds.
        int size = readSize(position, parcel);
        int posData = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            Parcelable result = (Parcelable) creator.createFromParcel(parcel);
            parcel.setDataPosition(posData + size);
            return result;
        }
    }

    /**
     * Read a byte[] from a position within a parcel.
     */
    public static byte[] readByteArray(int position, Parcel parcel) {
        // An empty field of size 0 is returned as null, not as an empty array.
        int size = readSize(position, parcel);
        int posData = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            byte[] bytes = parcel.createByteArray();
            parcel.setDataPosition(posData + size);
            return bytes;
        }
    }

    /**
     * Read a typed array from a position within a parcel.
     */
    public static Object[] readTypedArray(Parcel parcel, int position,
                                          Parcelable.Creator creator) {
        // A zero size returns null before the creator is used.
        int size = readSize(position, parcel);
        int posData = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] parcelables = parcel.createTypedArray(creator);
        parcel.setDataPosition(posData + size);
        return parcelables;
    }

    /**
     * Read a String from a position within a parcel.
     */
    public static String readString(int position, Parcel parcel) {
        // Size 0 gives null; otherwise the cursor always ends at the field start plus the size.
        int size = readSize(position, parcel);
        int posData = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            String string = parcel.readString();
            parcel.setDataPosition(posData + size);
            return string;
        }
    }

    /**
     * Read a String[] from a position within a parcel.
     */
    public static String[] readStringArray(int position, Parcel parcel) {
        // Follows the same null-on-zero and repositioning rules as readString.
        int size = readSize(position, parcel);
        int posData = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            String[] strings = parcel.createStringArray();
            parcel.setDataPosition(posData + size);
            return strings;
        }
    }

    /**
     * Read a String list from a position within a parcel.
     */
    public static ArrayList<String> readStringArrayList(int position, Parcel parcel) {
        // Follows the same rules again; the result is a fresh ArrayList, or null for an empty
        // field.
        int size = readSize(position, parcel);
        int posData = parcel.dataPosition();
        if (size == 0) {
            return null;
        } else {
            ArrayList<String> strings = parcel.createStringArrayList();
            parcel.setDataPosition(posData + size);
            return strings;
        }
    }

    /**
     * Shared cache for getDynamiteClassLoader: the loader thread once it has been found or
     * created, and the class loader taken from that thread.
     */
    public static Thread loaderThread;
    public static ClassLoader dynamiteClassLoader;

    /**
     * Synchronized on the class, so only one caller at a time fills the cache. A non-null class
     * loader is cached for good, while a null result is not cached, so the next call repeats the
     * lookup. The thread is found or created in the main thread's group. A null group or a failed
     * creation returns null.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (dynamiteClassLoader == null) {
            Thread thread = loaderThread;
            dynamiteClassLoader = null;
            if (thread == null) {
                ThreadGroup parent = Looper.getMainLooper().getThread().getThreadGroup();
                thread = parent == null ? null : CompatHelper.createDynamiteLoaderThread(parent, "GmsDynamite",
                        "DynamiteLoaderV2CL");
                loaderThread = thread;
                if (thread == null) {
                    return dynamiteClassLoader;
                }
            }

            // The context loader is read while holding the thread's own monitor. A
            // SecurityException is logged and leaves the result null.
            synchronized (thread) {
                try {
                    dynamiteClassLoader = loaderThread.getContextClassLoader();
                } catch (SecurityException e) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.getMessage());
                }
            }
        }

        return dynamiteClassLoader;
    }

    private static Thread createDynamiteLoaderThread(ThreadGroup rootGroup, String threadName, String logCategory) {
        // Void.class serves as one lock for every call to this method, so two callers cannot both
        // miss the group or the thread and create duplicates.
        synchronized (Void.class) {
            try {
                // The group array is sized from activeGroupCount, and enumerate searches subgroups
                // recursively. A matching group anywhere below rootGroup is therefore reused, and
                // a new one is made only when none is found.
                int activeGroups = rootGroup.activeGroupCount();
                ThreadGroup[] groups = new ThreadGroup[activeGroups];
                rootGroup.enumerate(groups);
                ThreadGroup targetGroup = null;
                for (int i = 0; i < activeGroups; i++) {
                    ThreadGroup candidateGroup = groups[i];
                    if ("dynamiteLoader".equals(candidateGroup.getName())) {
                        targetGroup = candidateGroup;
                        break;
                    }
                }

                if (targetGroup == null) {
                    targetGroup = new ThreadGroup(rootGroup, "dynamiteLoader");
                }

                // An existing thread with the requested name in that group is returned as it is,
                // so repeated calls share one loader thread.
                int activeThreads = targetGroup.activeCount();
                Thread[] threads = new Thread[activeThreads];
                targetGroup.enumerate(threads);
                Thread target = null;

                for (int i = 0; i < activeThreads; i++) {
                    Thread candidate = threads[i];
                    if (threadName.equals(candidate.getName())) {
                        target = candidate;
                        break;
                    }
                }

                if (target != null) {
                    return target;
                }

                // A new thread gets a null context class loader before it is started. If either
                // step throws SecurityException, the thread is still returned.
                Thread newThread = new DynamiteLoaderThread(targetGroup, threadName);

                try {
                    newThread.setContextClassLoader(null);
                    newThread.start();
                    return newThread;
                } catch (SecurityException e) {
                    Log.w(logCategory, "Failed to enumerate thread/threadgroup " + e.getMessage());
                    return newThread;
                }
            } catch (SecurityException e) {
                Log.w(logCategory, "Failed to enumerate thread/threadgroup " + e.getMessage());
                return null;
            }
        }
    }

    /**
     * Display a custom toast
     *
     * Override Androids standard and force
     * the display of the toast for a
     * suitable duration.
     */
    public static void showCustomToast(androidx.appcompat.app.AppCompatActivity context,
                                       String name, String message) {
        // The layout is inflated with toast_content as its root whenever that view exists in the
        // activity.
        LayoutInflater inflater= context.getLayoutInflater();
        final View toastContent = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) context.findViewById(R.id.toast_content));

        TextView titleText = toastContent.findViewById(R.id.error_subject);
        titleText.setText(name);
        TextView bodyText = toastContent.findViewById(R.id.toast_error);
        bodyText.setText(message);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(toastContent);
        // Display time grows with text length. The combined character count is divided by 50 in
        // integer arithmetic, so Math.round has nothing to round; the result is floored at 1 and
        // multiplied by 1750. Example: 30 characters give 0, raised to 1, so 1750; 120 characters
        // give 2, so 3500.
        int duration = titleText.getText().length() + bodyText.getText().length();
        duration = Math.round(duration / 50);
        if (duration < 1)
            duration = 1;
        duration = duration * 1750;
        // The toast keeps the short platform duration, and the computed value is handed to
        // ToastExpander instead.
        toast.setDuration(Toast.LENGTH_SHORT);
        new ToastExpander(duration, toast).start();
    }

    /**
     * Returns the continuation wrapped by its context's interceptor and caches
     * the wrapper in the continuation, so repeated calls return the same result.
     */
    public static coroutines.Continuation intercepted(coroutines.Continuation thisRef) {
        internal.Intrinsics.checkNotNullParameter("<this>", thisRef);
        coroutines.ContinuationImpl impl = thisRef instanceof coroutines.ContinuationImpl ? (coroutines.ContinuationImpl) thisRef : null;
        coroutines.Continuation result = thisRef;

        // Only ContinuationImpl instances are wrapped and cached; any other continuation is returned as it
        // is.
        if (impl != null) {
            result = impl.intercepted;
            if (result == null) {
                coroutines.CoroutineContext context = impl.context;
                internal.Intrinsics.checkNotNull(context);
                coroutines.ContinuationInterceptor interceptor = (coroutines.ContinuationInterceptor) context.get(coroutines.ContinuationInterceptor.Key.INSTANCE);
                if (interceptor != null) {
                    // The interceptor is cast to CoroutineDispatcher, so an interceptor of any
                    // other kind throws ClassCastException here.
                    result = new coroutines.DispatchedContinuation((coroutines.CoroutineDispatcher) interceptor, impl);
                } else {
                    result = impl;
                }
                // The first result, wrapped or not, is stored in impl.intercepted, so the interceptor is
                // looked up only once per continuation.
                impl.intercepted = result;
            }
        }
        return result;
    }

    /**
     * Creates a view model through its no-argument constructor.
     */
    public static ViewModel createViewModel(Class modelClass) {
        try {
            // Only a no-argument constructor works. Reflection failures become a RuntimeException
            // that names the class.
            Object obj = modelClass.getDeclaredConstructor().newInstance();
            internal.Intrinsics.checkNotNullExpressionValue("{\n            modelClass\u2026).newInstance()\n        }", obj);
            return (ViewModel) obj;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InstantiationException e2) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
        } catch (IllegalAccessException e3) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
        } catch (InvocationTargetException e4) {
            // A constructor that throws surfaces as the InvocationTargetException itself, not its
            // cause, rethrown unchecked through sneakyThrow.
            throw sneakyThrow(e4);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gets the NavControllerViewModel view model of the owner under its default key.
     */
    public static NavControllerViewModel getDefaultViewModel(ViewModelStore thisRef) {
        // The factory comes from NavControllerViewModel.c, and the creation extras are always the
        // empty singleton.
        p3.i factory = NavControllerViewModel.c;
        androidx.lifecycle.viewmodel.CreationExtras.Empty defaultExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;

        internal.Intrinsics.checkNotNullParameter("defaultCreationExtras", defaultExtras);
        app.support.RequestProvider viewModelProvider = new app.support.RequestProvider(thisRef, factory, defaultExtras);
        reflect.ClassReference modelClass = Reflection.getOrCreateKotlinClass(NavControllerViewModel.class);
        String canonicalName = naming.ClassNames.qualifiedName(modelClass);
        if (canonicalName != null) {
            // The key has the same form as ViewModelProvider's default key, so a plain get of NavControllerViewModel
            // on the same owner returns this same instance.
            String vmKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            return (NavControllerViewModel) viewModelProvider.get(modelClass, vmKey);
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
    }


    public static boolean deleteRecursively(File path) {
        // Children are deleted first, so the directory is empty when its own delete runs. Child
        // results are ignored, so the return value reports only this path: a directory with an
        // undeletable child returns false. A null listFiles result skips the children.
        if (path.isDirectory()) {
            File[] children = path.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return path.delete();
    }

    /**
     * Walks the file tree.
     */
    public static void walkFileTree(File root, com.facebook.common.file.FileTreeVisitor visitor)
    {
        // visitor.preVisitDirectory runs before a directory's entries and visitor.postVisitDirectory
        // after them, while files get visitor.visitFile. A root that is a file gets preVisitDirectory
        // and postVisitDirectory but not visitFile, because its listFiles is null.
        // Entry order follows listFiles, which is unspecified.
        visitor.preVisitDirectory(root);

        // An unreadable directory also gives null here, so it gets only its pre-visit and
        // post-visit calls.
        File[] list = root.listFiles();

        if (list != null) {
            for (File f : list) {
                if (f.isDirectory()) {
                    walkFileTree(f, visitor);
                } else {
                    visitor.visitFile(f);
                }
            }
        }

        visitor.postVisitDirectory(root);
    }

    /**
     * Check if the activity exists on the physical device
     *
     * @param intent A {@link Intent}.
     * <p>
     * @see  Intent
     */
    public static boolean canResolveIntent(Intent intent) {
        // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT.
        // MnRpApplication.instance must be set.
        List<ResolveInfo> query = MnRpApplication.instance.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return query.size() > 0;
    }

    /**
     * Locates the 'meta' table in the stream and reads its 'Emji' / 'emji' data block.
     */
    public static O0.b_2 readMetadataBox(InputStream is) throws IOException {

        yf reader = new yf();
        ByteBuffer buffer;

        {
            reader.c = 0L;
            reader.d = is;
            byte[] buf = new byte[4];
            reader.a = buf;
            buffer = ByteBuffer.wrap(reader.a);
            reader.b = buffer;
            buffer.order(ByteOrder.BIG_ENDIAN);
            reader.c(4);
            buffer.position(0);
            reader.a(2);
            short s = buffer.getShort();
            // The directory is read big-endian, and the table count is taken as an unsigned 16-bit
            // value. A stored -1 therefore becomes 65535 and, like any count over 100, throws.
            int i = s & 0xffff;
            if (i > 100) {
                throw new IOException("Cannot read metadata.");
            }
            reader.c(6);
            int tableIndex = 0;
            long metaOffset = -1;
            // Each table record is checked for the 'meta' tag. If all i records pass without a
            // match, metaOffset stays -1 and the method ends in the final IOException.
            while (true) {
                if (tableIndex >= i) {
                    metaOffset = -1;
                    break;
                }
                buffer.position(0);
                reader.a(4);
                int tag = buffer.getInt();
                reader.c(4);
                long x = reader.b();
                reader.c(4);

                // 'meta'
                if (1835365473 == tag) {
                    metaOffset = x;
                    break;
                }
                tableIndex++;
            }
            if (metaOffset != -1L) {
                reader.c((int) (metaOffset - reader.c));
                reader.c(12);
                long x = reader.b();
                i = 0;
                // Entries inside the meta table are scanned in turn, and only the first entry with
                // either data tag is read. When none matches, the loop ends and the IOException
                // below is thrown.
                while (i < x) {
                    buffer.position(0);
                    reader.a(4);
                    int tag = buffer.getInt();
                    long y = reader.b();
                    long length = reader.b();
                    // 'Emji' or 'emji'
                    if (1164798569 == tag || 1701669481 == tag) {
                        reader.c((int) (y + metaOffset - reader.c));
                        buffer = ByteBuffer.allocate((int) length);
                        // The block must arrive in one read call; a short read throws even when
                        // the stream holds more bytes.
                        int read = is.read(buffer.array());
                        if (read != length) {
                            throw new IOException("Needed " + length + " bytes, got " + read);
                        }
                        O0.b_2 metaDataBox = new O0.b_2();
                        // The block is read little-endian, unlike the big-endian directory. Its
                        // first int is read at the current position without moving it and is added
                        // to that position for the box.
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        int y2 = buffer.getInt(buffer.position());
                        metaDataBox.a = buffer.position() + y2;
                        metaDataBox.b = buffer;
                        return metaDataBox;
                    }
                    i++;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Checks whether the document behind the uri may be written to.
     */
    public static boolean canWrite(Context context, Uri uri) {
        // A non-granted, non-zero result from this permission check returns false before any
        // provider query.
        if (context.checkCallingOrSelfUriPermission(uri, 2) != 0) {
            return false;
        }
        // The mime type and the flags come from two separate provider queries. A failed flags
        // query leaves flags at 0, which makes every check below false.
        String type = queryForString(context, uri, "mime_type");
        long flagsValue = 0;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{"flags"}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                flagsValue = cursor.getLong(0);
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            closeQuietly(cursor);
        }
        int flags = (int) flagsValue;
        // An empty or missing mime type returns false whatever the flags say.
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // document flags: 4 = supports delete, 8 = directory supports create, 2 = supports write
        if ((flags & 4) != 0) {
            return true;
        }
        if ("vnd.android.document/directory".equals(type) && (flags & 8) != 0) {
            return true;
        }
        // Example: a directory with flags 8 returns true above, and flags 4 alone is enough for
        // any type. A text/plain document with only flags 2 reaches this line and returns true.
        return !TextUtils.isEmpty(type) && (flags & 2) != 0;
    }

    /**
     * Closes the cursor, ignoring checked exceptions.
     */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads a single string column of the uri, or null if it is missing or the query fails.
     */
    public static String queryForString(Context context, Uri uri, String column) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // A null cursor from query throws on moveToFirst, and the catch turns that into a null
            // result like any other failure. The cursor is closed in every case.
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Creates a not yet intercepted coroutine running the block with the given receiver.
     */
    public static coroutines.Continuation createCoroutineUnintercepted(coroutines.Continuation completion, Function2 block, Object receiver) {
        internal.Intrinsics.checkNotNullParameter("<this>", block);
        internal.Intrinsics.checkNotNullParameter("completion", completion);
        coroutines.Continuation result;
        // A BaseContinuationImpl block builds its own continuation through create. Other blocks are wrapped
        // according to whether the completion's context is EmptyCoroutineContext.INSTANCE.
        if (block instanceof coroutines.BaseContinuationImpl) {
            result = ((coroutines.BaseContinuationImpl) block).create(receiver, completion);
        } else {
            coroutines.CoroutineContext context = completion.getContext();
            // This is an identity comparison: only the EmptyCoroutineContext.INSTANCE object
            // selects R4.b_2. Any other context is passed along to R4.c_2.
            result = context == coroutines.EmptyCoroutineContext.INSTANCE
                    ? new R4.b_2(completion, block, receiver)
                    : new R4.c_2(completion, context, block, receiver);
        }
        return result;
    }
}
