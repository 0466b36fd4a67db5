/*
 * Static helpers for several separate jobs. They recompute one flashcard deck's statistics through
 * FlashDb, find a system emoji-font provider, tint drawables and read their colors, and convert dp
 * values. They also load a native library once, resolve navigation argument types from strings,
 * check features and search navigation nodes. The rest replace shortcodes and numeric character
 * references in text, set outline paths, skip bytes on a Source, build a Bundle from preferences
 * described in JSON, and run a flag-gated storage clear. The only cross-calls are f calling l and
 * updateDeckStats working on the shared FlashDb.deck, and nativeLibraryLoaded is the class's only
 * mutable state.
 */
package com.facebook.imagepipeline.nativecode;

import androidx.core.graphics.drawable.DrawableCompat;
import services.SingleTextViewHolder;

import features.Feature;
import features.FeatureRegistry;
import features.FeatureSpec;
import features.Features;

import flags.RuntimeFlags;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import app.flashcard.db.Flashcard;
import app.flashcard.db.Deck;
import app.flashcard.db.FlashDb;
import app.support.CompatHelper;
import app.util.AppUtils;

import io.Source;

import shortcodes.EntityMatch;
import app.util.InputValidator;
import shortcodes.NamedEntity;

import adutil.AdLog;

import outline.OutlineCompat;
import outline.OutlineCompatApi30;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Iv;
import com.google.android.gms.internal.ads.Jv;
import com.google.android.gms.internal.ads.Om;
import com.google.android.gms.internal.ads.dw;

import androidx.navigation.NavGraphTraversal;

import emoji.EmojiConfig;
import emoji.EmojiFontLoader;
import emoji.SignatureReaderApi28;

import trie.EntityTrie;

import java.util.Collections;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import signatures.SignatureReader;

import undo.UndoAction;

import androidx.appcompat.widget.ResourceManagerInternal;

import androidx.navigation.NavType;

import androidx.navigation.EnumNavType;
import androidx.navigation.NavNode;
import androidx.navigation.NavTraversal;
import androidx.navigation.ParcelableArrayNavType;
import androidx.navigation.ParcelableNavType;
import androidx.navigation.SerializableArrayNavType;
import androidx.navigation.SerializableNavType;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import codes.ReplyReader;

/**
 * Apart from the abstract h, every member is static, so callers never need an instance to use the
 * helpers.
 */
public abstract class b_2 {
    /**
     * In the shown code it is written only by e, while e holds the class lock.
     */
    public static boolean nativeLibraryLoaded = false;

    /**
     * Does nothing unless findDeckById returns true, and then works on FlashDb.deck. It sets
     * cardCount, picks settings 0, 7 and 8 from a size tier, and computes flags 4 to 6 across
     * every card. It also stores four progress values from per-group counts, then serializes and
     * saves the deck.
     */
    public static void updateDeckStats(long deckId) {
        int interval7;
        boolean hasContent;
        boolean hasShortText;
        Cursor cursor;
        int interval8;
        int interval0;
        if (FlashDb.findDeckById(deckId)) {
            FlashDb.deck.deserialize();
            // Card-count thresholds and the interval values used up to each of them
            int[] limits = {10, 20, 30, 40, 50, 100, 200, 99999999};
            int[] interval7Values = {5, 5, 5, 5, 5, 5, 5, 5};
            int[] interval8Values = {10, 15, 20, 25, 30, 35, 45, 50};
            int[] interval0Values = {5, 10, 10, 15, 15, 20, 20, 20};
            Cursor queryCardsByDeck = FlashDb.queryCardsByDeck(deckId, 0);
            int count = queryCardsByDeck.getCount();
            FlashDb.deck.cardCount = count;
            // With no cards only cardCount changes; settings and progress keep their deserialized
            // values, and the deck is still serialized and saved below.
            if (count >= 1) {
                // Counts from 1 to 9 take the first column, which is also what index 0 gives.
                // Larger counts walk limits to the first one that is at least the count. For
                // example, 35 stops at index 3 (limit 40), giving interval7 5, interval8 25 and
                // interval0 15. A count above the last limit leaves all three at 0.
                if (count > 9) {
                    interval0 = 0;
                    int index = 0;
                    interval8 = 0;
                    interval7 = 0;
                    while (true) {
                        if (index >= 8) {
                            break;
                        } else if (count <= limits[index]) {
                            interval7 = interval7Values[index];
                            interval8 = interval8Values[index];
                            interval0 = interval0Values[index];
                            break;
                        } else {
                            index++;
                        }
                    }
                } else {
                    interval7 = interval7Values[0];
                    interval8 = interval8Values[0];
                    interval0 = interval0Values[0];
                }
                Deck deck = FlashDb.deck;
                deck.settings[0] = interval0;
                deck.settings[7] = interval7;
                deck.settings[8] = interval8;
                // The three flags start true and can only become false, so each ends true only if
                // every card passes its test.
                queryCardsByDeck.moveToFirst();
                boolean allHaveCues = true;
                boolean allHaveContent = true;
                boolean allShortText = true;
                while (true) {
                    if (queryCardsByDeck.isAfterLast()) {
                        break;
                    }
                    Flashcard readCard = FlashDb.readCard(queryCardsByDeck);
                    readCard.load(true);
                    boolean[] trackText = readCard.hasTrackText;
                    // A card with none of track text, image or sound at index 2 clears all three
                    // flags at once. The leading check skips the test once they are already all
                    // false.
                    if ((allHaveCues || allHaveContent || allShortText) && !trackText[2] && !readCard.hasImage[2] && !readCard.hasSound[2]) {
                        allHaveCues = false;
                        allHaveContent = false;
                        allShortText = false;
                    }
                    // Both branches copy the same locals, and only the else clears allHaveCues,
                    // when a card has no word cue at 1, 2 or 3.
                    if (!allHaveCues || readCard.hasWordCue(1) || readCard.hasWordCue(2) || readCard.hasWordCue(3)) {
                        hasContent = allHaveContent;
                        hasShortText = allShortText;
                        cursor = queryCardsByDeck;
                    } else {
                        hasContent = allHaveContent;
                        hasShortText = allShortText;
                        cursor = queryCardsByDeck;
                        allHaveCues = false;
                    }
                    // allShortText needs track text at index 2 and an explanation of at most 20
                    // characters on every card. For example, a 21-character explanation clears it.
                    if (hasShortText && (!trackText[2] || readCard.explanation.length() > 20)) {
                        hasShortText = false;
                    }
                    allHaveContent = hasContent;
                    queryCardsByDeck = cursor;
                    allShortText = hasShortText;
                    queryCardsByDeck.moveToNext();
                }
                Cursor cardsCursor = queryCardsByDeck;
                // The card cursor is closed before the four group cursors are opened. Each group
                // cursor is closed right after its count is read.
                cardsCursor.close();
                Deck deck2 = FlashDb.deck;
                deck2.settings[4] = allHaveCues ? 1 : 0;
                deck2.settings[5] = allHaveContent ? 1 : 0;
                deck2.settings[6] = allShortText ? 1 : 0;
                Cursor queryCardsByDeckAndGroup = FlashDb.queryCardsByDeckAndGroup(deckId, 0);
                int count2 = queryCardsByDeckAndGroup.getCount();
                queryCardsByDeckAndGroup.close();
                Cursor queryCardsByDeckAndGroup2 = FlashDb.queryCardsByDeckAndGroup(deckId, 1);
                int count3 = queryCardsByDeckAndGroup2.getCount();
                queryCardsByDeckAndGroup2.close();
                Cursor queryCardsByDeckAndGroup3 = FlashDb.queryCardsByDeckAndGroup(deckId, 2);
                int count4 = queryCardsByDeckAndGroup3.getCount();
                queryCardsByDeckAndGroup3.close();
                Cursor queryCardsByDeckAndGroup4 = FlashDb.queryCardsByDeckAndGroup(deckId, 3);
                int count5 = queryCardsByDeckAndGroup4.getCount();
                queryCardsByDeckAndGroup4.close();
                // The total count and the counts for groups 0 to 3 go to AppUtils.toPercentages.
                // Only the first four entries of its result are stored.
                int[] percentages = AppUtils.toPercentages(count, count2, count3, count4, count5);
                Deck deck3 = FlashDb.deck;
                deck3.progressCounts[0] = percentages[0];
                deck3.progressCounts[1] = percentages[1];
                deck3.progressCounts[2] = percentages[2];
                deck3.progressCounts[3] = percentages[3];
            } else {
                queryCardsByDeck.close();
            }
            // Both the empty and non-empty paths reach this point, so serialization always follows
            // the changes above and comes before updateDeck writes the deck.
            FlashDb.deck.serialize();
            FlashDb.updateDeck(FlashDb.deck, false);
        }
    }

    /**
     * Queries content providers for the LOAD_EMOJI_FONT intent and keeps the first one whose
     * application carries the system flag. It reads that package's signatures and builds a P1.b_2
     * from the authority, package name, a fixed query string and the signatures. The result is an
     * EmojiConfig around an EmojiFontLoader, or null when no provider matches or the package
     * lookup fails.
     */
    public static EmojiConfig b(Context context) {
        P1.b_2 fontRequest;
        // From API 28 on, SignatureReaderApi28 reads the signatures; below that the base
        // SignatureReader does.
        SignatureReader signatureReader = Build.VERSION.SDK_INT >= 28 ? new SignatureReaderApi28() : new SignatureReader();
        PackageManager packageManager = context.getPackageManager();
        app.util.SharedHelpers.checkNotNull("Package manager required to locate emoji font provider", packageManager);
        ProviderInfo providerInfo = null;
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ProviderInfo candidate = it.next().providerInfo;
            if (candidate != null) {
                ApplicationInfo applicationInfo = candidate.applicationInfo;
                // Only system-installed providers are accepted
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = candidate;
                    break;
                }
            }
        }
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = signatureReader.getSignatures(packageManager, packageName);
                // Every signature becomes one byte array, and all go into one inner list.
                // singletonList then wraps that list, so they form a single set rather than one
                // set per signature.
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                fontRequest = new P1.b_2(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        if (fontRequest != null) {
            return new EmojiConfig(new EmojiFontLoader(context, fontRequest));
        }
        return null;
    }

    /**
     * A null drawable gives null. With a non-null list, the drawable is wrapped for tinting and
     * mutated, and the mode is set only when given. The returned object is the mutated wrapper,
     * not the argument. Without a list, API 23 and above get the drawable back unchanged, while
     * older levels mutate it in place first.
     */
    public static Drawable c(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        boolean preMarshmallow = Build.VERSION.SDK_INT < 23;
        if (drawable == null) {
            return null;
        }
        if (colorStateList != null) {
            Drawable mutate = CompatHelper.wrapDrawableForTinting(drawable).mutate();
            if (mode != null) {
                DrawableCompat.setTintMode(mutate, mode);
            }
            return mutate;
        } else if (!preMarshmallow) {
            return drawable;
        } else {
            drawable.mutate();
            return drawable;
        }
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is scaled by the display density. For
     * example, 8 at density 2.0 gives 16f. A null view fails the parameter check before resources
     * are read.
     */
    public static final float d(View view, int value) {
        internal.Intrinsics.checkNotNullParameter("$this$dp", view);
        Resources resources = view.getResources();
        internal.Intrinsics.checkNotNullExpressionValue("resources", resources);
        return TypedValue.applyDimension(1, value, resources.getDisplayMetrics());
    }

    /**
     * The lock makes concurrent callers load the library once. nativeLibraryLoaded is set only after the load
     * returns, so a throwing load leaves it false and a later call tries again.
     */
    public static synchronized void e() {
        if (!nativeLibraryLoaded) {
            com.facebook.soloader.nativeloader.NativeLoader.loadLibrary("native-imagetranscoder");
            nativeLibraryLoaded = true;
        }
    }

    /**
     * The fixed names are compared first, so a recognized name never reaches the reflection path.
     * A null or empty name gives StringType. Any other name is loaded as a class and handed to l.
     */
    public static NavType f(String typeName, String packageName) {
        if ("integer".equals(typeName)) {
            return NavType.IntType;
        }
        if ("integer[]".equals(typeName)) {
            return NavType.IntArrayType;
        }
        if ("List<Int>".equals(typeName)) {
            return NavType.IntListType;
        }
        if ("long".equals(typeName)) {
            return NavType.LongType;
        }
        if ("long[]".equals(typeName)) {
            return NavType.LongArrayType;
        }
        if ("List<Long>".equals(typeName)) {
            return NavType.LongListType;
        }
        if ("boolean".equals(typeName)) {
            return NavType.BoolType;
        }
        if ("boolean[]".equals(typeName)) {
            return NavType.BoolArrayType;
        }
        if ("List<Boolean>".equals(typeName)) {
            return NavType.BoolListType;
        }
        if ("string".equals(typeName)) {
            return NavType.StringType;
        }
        if ("string[]".equals(typeName)) {
            return NavType.StringArrayType;
        }
        if ("List<String>".equals(typeName)) {
            return NavType.StringListType;
        }
        if ("float".equals(typeName)) {
            return NavType.FloatType;
        }
        if ("float[]".equals(typeName)) {
            return NavType.FloatArrayType;
        }
        if ("List<Float>".equals(typeName)) {
            return NavType.FloatListType;
        }
        if ("reference".equals(typeName)) {
            return NavType.ReferenceType;
        }
        if (typeName == null || typeName.length() == 0) {
            return NavType.StringType;
        }
        try {
            // Only a name starting with "." gets packageName prefixed, and only when packageName
            // is non-null. For example, ".Item[]" with "com.x" becomes "com.x.Item[]". The
            // trailing "[]" is then cut to load "com.x.Item" with isArray true.
            String qualifiedName = (!typeName.startsWith(".") || packageName == null) ? typeName : packageName + typeName;
            String className;
            boolean endsWith = typeName.endsWith("[]");
            if (endsWith) {
                String substring = qualifiedName.substring(0, qualifiedName.length() - 2);
                internal.Intrinsics.checkNotNullExpressionValue("substring(...)", substring);
                className = substring;
            } else {
                className = qualifiedName;
            }
            // A missing class surfaces as a RuntimeException wrapping ClassNotFoundException. A
            // class that l cannot map gives IllegalArgumentException.
            NavType typeForClass = l(Class.forName(className), endsWith);
            if (typeForClass != null) {
                return typeForClass;
            }
            throw new IllegalArgumentException((className + " is not Serializable or Parcelable.").toString());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A ColorDrawable yields a single-color list. From API 29, a ColorStateListDrawable returns
     * its own list. Every other drawable, and every drawable on older levels that is not a
     * ColorDrawable, gives null.
     */
    public static ColorStateList g(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT < 29 || !(drawable instanceof ColorStateListDrawable)) {
            return null;
        }
        return ((ColorStateListDrawable) drawable).getColorStateList();
    }

    public static Drawable i(Context context, int resId) {
        // Delegates to the shared ResourceManagerInternal instance, which does the loading.
        return ResourceManagerInternal.getInstance().getDrawable(context, resId);
    }

    /**
     * Collects every spec in FeatureSpec.ALL whose name equals the argument. It returns true as
     * soon as one is available or required, and false if matches exist but none qualify. A name
     * with no match throws, so unknown names are never treated as simply unavailable.
     */
    public static boolean j(String name) {
        Features defaultFeatures = FeatureRegistry.DEFAULT;
        Collection collection = Collections.unmodifiableSet(FeatureSpec.ALL);
        HashSet hashSet = new HashSet();
        for (Feature feature : (Collection<Feature>) collection) {
            if (((FeatureSpec) feature).name.equals(name)) {
                hashSet.add(feature);
            }
        }
        if (!hashSet.isEmpty()) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                FeatureSpec featureSpec = (FeatureSpec) ((Feature) it.next());
                if (featureSpec.isAvailable() || featureSpec.isRequired()) {
                    return true;
                }
            }
            return false;
        }
        throw new RuntimeException("Unknown feature ".concat(name));
    }

    /**
     * Walks the nodes produced by NavGraphTraversal.generate in CHILDREN mode and stops at the
     * first node whose id equals the argument. It returns false only after the whole sequence is
     * checked.
     */
    public static final boolean k(NavNode navNode, int id) {
        internal.Intrinsics.checkNotNullParameter("<this>", navNode);
        int defaultId = NavNode.defaultId;
        Iterator it = NavGraphTraversal.generate(navNode, NavTraversal.CHILDREN).iterator();
        while (it.hasNext()) {
            if (((NavNode) it.next()).id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parcelable is tested first, so a class that is both Parcelable and Serializable gets a
     * Parcelable type. Enums map to EnumNavType only when not an array. An enum array falls
     * through to the Serializable test, which every Java enum passes, and gets
     * SerializableArrayNavType. A class matching no test gives null.
     */
    public static NavType l(Class cls, boolean isArray) {
        if (Parcelable.class.isAssignableFrom(cls)) {
            return isArray ? new ParcelableArrayNavType(cls) : new ParcelableNavType(cls);
        }
        if (Enum.class.isAssignableFrom(cls) && !isArray) {
            return new EnumNavType(cls);
        }
        if (Serializable.class.isAssignableFrom(cls)) {
            return isArray ? new SerializableArrayNavType(cls) : new SerializableNavType(cls);
        }
        return null;
    }

    /**
     * Scans left to right, trying a shortcode match first and a numeric-reference match only when
     * that fails. On a match it appends the entity's value, plus the formatted code when the param
     * is non-zero, and sets i to the match end. Otherwise it copies one character.
     */
    public static String parseToUnicode(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            // 58, 124 and 59 below are the ASCII codes of ':', '|' and ';'. Searching for the
            // closing colon from i + 2 requires at least one character between the colons, so "::"
            // never matches.
            int start = i + 2;
            EntityMatch entityMatch;
            // Shortcodes of the form :name: or :name|param:
            if (str.length() >= start && str.charAt(i) == ':') {
                int end = str.indexOf(58, start);
                if (end != -1) {
                    int separator = str.indexOf(124, start);
                    if (separator != -1 && separator < end) {
                        // The lookup key keeps the leading colon but drops the closing one. For
                        // example, ":smile|x:" looks up ":smile".
                        NamedEntity findEntity = InputValidator.findEntity(str.substring(i, separator));
                        // A param form matches only when the entity accepts a param. A param that
                        // lookupCode rejects leaves code 0, so only the entity value is appended.
                        if (findEntity != null && findEntity.acceptsParam) {
                            String param = str.substring(separator + 1, end);
                            int code = 0;
                            try {
                                code = ReplyReader.lookupCode(param.toUpperCase());
                            } catch (IllegalArgumentException ignored) {
                            }
                            entityMatch = new EntityMatch(findEntity, code, end);
                        } else {
                            entityMatch = null;
                        }
                    } else {
                        NamedEntity findEntity = InputValidator.findEntity(str.substring(i, end));
                        if (findEntity != null) {
                            entityMatch = new EntityMatch(findEntity, 0, end);
                        } else {
                            entityMatch = null;
                        }
                    }
                } else {
                    entityMatch = null;
                }
            } else {
                entityMatch = null;
            }
            // Numeric character references, possibly several in a row (&#...;&#...;)
            if (entityMatch == null && str.length() >= i + 4 && str.charAt(i) == '&' && str.charAt(i + 1) == '#') {
                int maxLength = InputValidator.entityTrie.maxKeyLength;
                char[] chars = new char[maxLength];
                NamedEntity namedEntity = null;
                int matchEnd = -1;
                int pos = i;
                int length = 0;
                while (true) {
                    // The search starts three past the current '&' so that '&', '#' and at least
                    // one digit come before the semicolon.
                    int semicolon = str.indexOf(59, pos + 3);
                    if (semicolon == -1) {
                        break;
                    }
                    pos += 2;
                    try {
                        int radix = str.charAt(pos) == 'x' ? 16 : 10;
                        // For "&#x1F600;" the radix is 16 and parsing starts after the 'x' (radix
                        // / 16 is 1); for "&#65;" it is 10 and starts at the first digit (10 / 16
                        // is 0). Character.toChars appends one or two UTF-16 units and returns how
                        // many, so length counts chars, not code points.
                        length += Character.toChars(Integer.parseInt(str.substring(pos + radix / 16, semicolon), radix), chars, length);
                    } catch (IllegalArgumentException ignored) {
                        break;
                    }
                    EntityTrie entityTrie = InputValidator.entityTrie;
                    // Each decoded reference extends the buffer, and every successful lookup
                    // overwrites namedEntity and matchEnd. The longest run that forms an entity
                    // therefore wins. For example, two references that form an entity only
                    // together give a match ending at the second ';'.
                    NamedEntity found = entityTrie.findEntity(chars, length);
                    if (found != null) {
                        namedEntity = found;
                        matchEnd = semicolon;
                    }
                    pos = semicolon + 1;
                    // Another reference is tried only when at least five more characters follow
                    // the semicolon and the next two are "&#". The buffer must also not be full,
                    // and prefixStatus for the chars so far must not return 3.
                    if (str.length() <= semicolon + 5 || str.charAt(pos) != '&' || str.charAt(semicolon + 2) != '#' || length >= maxLength || entityTrie.prefixStatus(chars, 0, length) == 3) {
                        break;
                    }
                }
                if (namedEntity != null) {
                    entityMatch = new EntityMatch(namedEntity, 0, matchEnd);
                }
            }
            if (entityMatch != null) {
                sb.append(entityMatch.entity.value);
                int param = entityMatch.param;
                if (param != 0) {
                    sb.append(ReplyReader.formatCode(param));
                }
                // end points at the closing ':' or ';', and the loop increment then moves past it.
                i = entityMatch.end;
            } else {
                sb.append(str.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * From API 30 the path is set directly. On API 29 an IllegalArgumentException is swallowed,
     * leaving the outline unchanged. Below that, only convex paths are set and other paths are
     * ignored.
     */
    public static void n(Outline outline, Path path) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            OutlineCompatApi30.setPath(outline, path);
        } else if (sdk >= 29) {
            try {
                OutlineCompat.setPath(outline, path);
            } catch (IllegalArgumentException ignored) {
            }
        } else if (path.isConvex()) {
            OutlineCompat.setPath(outline, path);
        }
    }

    /**
     * A color of 0 clears the tint or filter instead of applying black-transparent. API 21 uses a
     * SRC_IN color filter, while other levels go through DrawableCompat tinting.
     */
    public static void o(Drawable drawable, int color) {
        boolean hasColor = color != 0;
        if (Build.VERSION.SDK_INT == 21) {
            if (hasColor) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else if (hasColor) {
            DrawableCompat.setTint(drawable, color);
        } else {
            DrawableCompat.setTintList(drawable, null);
        }
    }

    /**
     * A negative count throws. When skip makes no progress, one byte is read to advance, or the
     * method returns at end of input. For example, count 3 with skip returning 0 three times and
     * each read succeeding consumes three bytes.
     */
    public static void p(Source source, long count) {
        if (!(count >= 0)) {
            throw new IllegalArgumentException();
        }
        while (count > 0) {
            long skip = source.skip(count);
            if (skip <= 0) {
                if (source.read() == -1) {
                    return;
                }
                skip = 1;
            }
            count -= skip;
        }
    }

    /**
     * Parses the string as a JSON array of mappings, each with a bundle key "bk", a preference key
     * "sk" and a "type". An empty or unparsable string gives Bundle.EMPTY rather than a new
     * bundle. Each mapping with both keys and a known type copies a stored preference into the
     * bundle when its runtime type fits.
     */
    public static Bundle q(Context context, String json) {
        JsonArray jsonArray;
        if (!TextUtils.isEmpty(json)) {
            try {
                jsonArray = new JsonArray(json);
            } catch (JsonException e) {
                AdLog.error("JSON parsing error", e);
                jsonArray = null;
            }
        } else {
            jsonArray = null;
        }
        if (jsonArray == null) {
            return Bundle.EMPTY;
        }
        Bundle bundle = new Bundle();
        for (int i = 0; i < jsonArray.values.size(); i++) {
            JsonObject object = jsonArray.getObject(i);
            String bundleKey = object.getString("bk", "");
            String prefKey = object.getString("sk", "");
            int type = -1;
            try {
                // A missing or non-integer "type" leaves -1, which maps to kind 0, so that mapping
                // is skipped.
                type = object.getInt("type");
            } catch (Exception ignored) {
            }
            // type 0, 1, 2 become kinds 1 (string), 2 (number), 3 (boolean); anything else is skipped
            int kind;
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        kind = 0;
                    } else {
                        kind = 3;
                    }
                } else {
                    kind = 2;
                }
            } else {
                kind = 1;
            }
            if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(prefKey) && kind != 0) {
                // "name" reads the default preferences, "file/name" a named preferences file
                List parts = Om.r(new dw('/')).A(prefKey);
                Object value;
                // A key split into more than two parts yields no value and is skipped.
                if (parts.size() <= 2 && !parts.isEmpty()) {
                    SharedPreferences sharedPreferences;
                    Object prefName;
                    if (parts.size() == 1) {
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        prefName = parts.get(0);
                    } else {
                        sharedPreferences = context.getSharedPreferences((String) parts.get(0), 0);
                        prefName = parts.get(1);
                    }
                    String name = (String) prefName;
                    value = sharedPreferences.getAll().get(name);
                } else {
                    value = null;
                }
                if (value != null) {
                    // After the decrement, 0 takes only String, 1 takes Integer, Long or Float in
                    // that order, and 2 takes only Boolean. A stored value of any other type is
                    // dropped silently. For example, kind 3 with a stored Boolean true calls
                    // putBoolean.
                    if (--kind != 0) {
                        if (kind != 1) {
                            if (value instanceof Boolean) {
                                bundle.putBoolean(bundleKey, (Boolean) value);
                            }
                        } else if (value instanceof Integer) {
                            bundle.putInt(bundleKey, (Integer) value);
                        } else if (value instanceof Long) {
                            bundle.putLong(bundleKey, (Long) value);
                        } else if (value instanceof Float) {
                            bundle.putFloat(bundleKey, (Float) value);
                        }
                    } else if (value instanceof String) {
                        bundle.putString(bundleKey, (String) value);
                    }
                }
            }
        }
        return bundle;
    }

    public static void r(Context context) {
        // The database is deleted only when flag A7.B5 is on and the context is non-null.
        if (((Boolean) RuntimeFlags.instance.settings.get(A7.B5)).booleanValue() && context != null) {
            context.deleteDatabase("OfflineUpload.db");
        }
        // The steps run in order in one try. An IOException from any of them skips the rest and is
        // reported under "clearStorageOnIdlessMode". iv.d(true) runs while holding the Iv.class
        // monitor, and each jv.f.s call is gated by its own flag.
        try {
            Iv iv = Iv.f(context);
            Jv jv = Jv.g(context);
            iv.g();
            synchronized (Iv.class) {
                iv.d(true);
            }
            jv.h();
            if (((Boolean) RuntimeFlags.instance.settings.get(A7.J2)).booleanValue()) {
                jv.f.s("paidv2_publisher_option");
            }
            if (((Boolean) RuntimeFlags.instance.settings.get(A7.K2)).booleanValue()) {
                jv.f.s("paidv2_user_option");
            }
        } catch (IOException e) {
            SingleTextViewHolder.instance.errorReporter.report("clearStorageOnIdlessMode", e);
        }
    }

    /**
     * The only abstract and only instance member, so every concrete subclass supplies it.
     */
    public abstract void h(UndoAction undoAction, float x, float y);
}
