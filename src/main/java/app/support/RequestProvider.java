package app.support;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.KeyEvent;

import androidx.lifecycle.T_2;
import androidx.lifecycle.V_2;
import androidx.lifecycle.W_2;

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

    public final W_2 store;
    public final V_2 factory;
    public final o0.c_2 extras;

    public RequestProvider(W_2 store, V_2 factory, o0.c_2 extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras != null ? extras : o0.a_2.b;
    }

    public RequestProvider(StringBuilder data, Uri uri) {
        super(data, uri);
        this.store = null;
        this.factory = null;
        this.extras = o0.a_2.b;
    }

    /**
     * The deep link request role (NavDeepLinkRequest(intent)): uri is the intent's data, with its
     * action and MIME type.
     */
    public String action;
    public String mimeType;

    public RequestProvider(Intent intent) {
        super(null, intent.getData());
        this.action = intent.getAction();
        this.mimeType = intent.getType();
        this.store = null;
        this.factory = null;
        this.extras = o0.a_2.b;
    }

    /** ViewModelProvider.get(modelClass, key) */
    public final T_2 get(Z4.d_2 modelClass, String key) {
        T_2 viewModel = store.get(key);
        if (modelClass.jClass.isInstance(viewModel)) {
            return viewModel;
        }
        viewModel = factory.i(modelClass, extras);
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
