/*
 * Sets up an edit field as a single-line search box, so that the keyboard's search key dismisses
 * the keyboard and does nothing else.
 */
package se.dravavia.tesapp.views.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * One-line search field. The list it filters follows each keystroke, so the keyboard's search key
 * only closes the keyboard.
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this after super, so these settings replace any single-line or IME
     * options given in XML attributes.
     */
    private void init() {
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener((v, actionId, event) -> {
            // Other actions return false, which leaves the field's default handling of them in
            // place.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Passing the field's window token hides the keyboard only if it is open for this
            // window. Returning true then marks the search action as handled.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            return true;
        });
    }
}
