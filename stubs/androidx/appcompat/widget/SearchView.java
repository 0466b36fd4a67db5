// Stand-in for androidx.appcompat.widget.SearchView: a row holding one text field; every text change goes to the query listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /** The inner text field, found under the id search_src_text. */
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public SearchAutoComplete(Context context) {
            super(context);
        }

        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public final SearchAutoComplete searchSrcText;
    public OnQueryTextListener queryTextListener;
    // Focus listener of the query field (mOnQueryTextFocusChangeListener).
    public View.OnFocusChangeListener onQueryTextFocusChangeListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        searchSrcText = new SearchAutoComplete(context);
        searchSrcText.setId(androidx.appcompat.R.id.search_src_text);
        searchSrcText.setSingleLine(true);
        searchSrcText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchSrcText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        searchSrcText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchSrcText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitQuery();
                return true;
            }
        });
        searchSrcText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onQueryTextFocusChangeListener != null) {
                    onQueryTextFocusChangeListener.onFocusChange(SearchView.this, hasFocus);
                }
            }
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryTextListener = listener;
    }

    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        this.onQueryTextFocusChangeListener = listener;
    }

    public void setQueryHint(CharSequence hint) {
        searchSrcText.setHint(hint);
    }

    public CharSequence getQueryHint() {
        return searchSrcText.getHint();
    }

    public CharSequence getQuery() {
        return searchSrcText.getText();
    }

    /** Puts the text in the field (the listener hears the change); submit also reports a submit. */
    public void setQuery(CharSequence query, boolean submit) {
        searchSrcText.setText(query);
        if (query != null) {
            searchSrcText.setSelection(searchSrcText.length());
        }
        if (submit && query != null && query.length() > 0) {
            submitQuery();
        }
    }

    /**
     * Does nothing in this stub, unlike appcompat, which collapses the view to its search icon
     * when iconified is true.
     */
    public void setIconifiedByDefault(boolean iconified) {
    }

    public void setIconified(boolean iconify) {
        // Only clears the text; appcompat's SearchView can also collapse to its icon.
        if (iconify) {
            searchSrcText.setText("");
        }
    }

    /**
     * Does nothing here; appcompat's shows or hides a submit button.
     */
    public void setSubmitButtonEnabled(boolean enabled) {
    }

    /**
     * Reports even empty or blank text and always hides the keyboard, unlike appcompat, which
     * submits only text with non-space characters and skips the rest when the listener returns
     * true.
     */
    public void submitQuery() {
        CharSequence query = searchSrcText.getText();
        if (queryTextListener != null && query != null) {
            queryTextListener.onQueryTextSubmit(query.toString());
        }
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        searchSrcText.clearFocus();
        hideKeyboard();
    }
}
