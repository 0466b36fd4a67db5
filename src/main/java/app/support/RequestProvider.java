/*
 * Acts as one of three things, chosen by the constructor: a view model lookup, an import request
 * or a deep link request. The fields of the other roles stay null or empty. In the view model
 * role, get returns the model stored under a key when it has the requested class; otherwise it
 * makes one with the factory and stores it over the old entry. The import role hands its buffer
 * and Uri to ImportRequest, and the intent role reads the Uri, action and type from an Intent.
 */
package app.support;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.imports.ImportRequest;

/**
 * A merged class with three roles.
 * <ul>
 * <li>ViewModelProvider(store, factory, extras): get(kClass, key) returns the view model
 * kept under key in the store, making it with the factory the first time. Every screen asks the
 * activity's store with the same default key, so they all share one StackViewModel.</li>
 * <li>The import request (data, uri) that BackgroundTask kind 6 reads: data is the text buffer
 * (CaptionConstants.assetName for the bundled decks), uri the picked file (null for the bundled
 * decks); it runs on the inherited executor.</li>
 * <li>The deep link request NavDeepLinkRequest(intent) that MainActivity hands the graph.</li>
 * </ul>
 * The static handleOnKeyDown is EmojiCompat.handleOnKeyDown, which R8 merged in here.
 */
public class RequestProvider extends ImportRequest {

    public final ViewModelStore store;
    public final ViewModelProvider.Factory factory;
    public final androidx.lifecycle.viewmodel.CreationExtras extras;

    public RequestProvider(ViewModelStore store, ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        // Null extras become CreationExtras.Empty, so this class never passes null extras to
        // factory.create.
        this.extras = extras != null ? extras : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    public RequestProvider(StringBuilder data, Uri uri) {
        super(data, uri);
        // Store and factory are null in this role, so calling get on an import request throws
        // NullPointerException.
        this.store = null;
        this.factory = null;
        this.extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    /**
     * The deep link request role (NavDeepLinkRequest(intent)): uri is the intent's data, with its
     * action and MIME type.
     */
    public String action;
    public String mimeType;

    public RequestProvider(Intent intent) {
        // data stays null and the intent's Uri goes into ImportRequest.uri. action and mimeType
        // are null when the intent has none.
        super(null, intent.getData());
        this.action = intent.getAction();
        this.mimeType = intent.getType();
        this.store = null;
        this.factory = null;
        this.extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }

    /** ViewModelProvider.get(modelClass, key) */
    public final ViewModel get(reflect.ClassReference modelClass, String key) {
        ViewModel viewModel = store.get(key);
        // isInstance is false for null, so a missing key falls through to creation. A model of
        // another class stored under the same key is also replaced.
        if (modelClass.jClass.isInstance(viewModel)) {
            return viewModel;
        }
        viewModel = factory.create(modelClass, extras);
        // The new model replaces whatever was stored under this key, so the next get with the same
        // key and class returns it.
        store.put(key, viewModel);
        return viewModel;
    }

    /**
     * EmojiCompat.handleOnKeyDown(editable, event, forwardDelete): deletes a whole emoji span at
     * the cursor. No emoji spans are made here, so it never handles the key.
     */
    public static boolean handleOnKeyDown(Editable editable, KeyEvent event, boolean forwardDelete) {
        return false;
    }
}
