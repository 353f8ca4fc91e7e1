/*
 * Builds a styled dialog from one inflated layout holding a title, message, edit text, list,
 * loading spinner, content area and four buttons, each of which a setter makes visible. Most
 * setters return the same instance so calls can be chained. Then create, createNoFragment or show
 * copies the cancelable flag to the one wrapped Dialog and stretches its window. All buttons share
 * a counter: once more than MAX_HORIZONTAL_BUTTONS have been set, the button row turns vertical
 * and its order is reversed. Cancel and dismiss events reach the stored listeners through onCancel
 * and onDismiss.
 */
package se.dravavia.tesapp.views.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import se.dravavia.tesapp.R;

public class TESDialog {
    private final View mTitleDivider;
    private Dialog mDialog;
    private Context mContext;
    private View mView;
    private TextView mTitle;
    private TextView mMessage;
    private TextView mCancel;
    private TextView mPrimary;
    private TextView mSecondary;
    private TextView mThird;
    private ScrollView mMessageScroll;
    /**
     * False until a cancel button is set or setCancelable is called; create copies it to the
     * Dialog, so while it is false a back press does not cancel the dialog.
     */
    private boolean mCancelable;
    private final EditText mEditText;
    private LinearLayout mButtonWrapper;
    private DialogCancelListener mCancelListener;
    /**
     * Counts setButton calls rather than distinct buttons, so setting the same button twice adds
     * two.
     */
    private int mButtonSets;
    private final View mLoading;
    private final ViewGroup mContent;
    private ListView mList;
    private DialogInterface.OnDismissListener mDismissListener;
    /**
     * Set once the wrapper is vertical, so later setButton calls do not switch and reverse the
     * buttons again.
     */
    private boolean mVerticalLayoutSet;
    public static final int MAX_HORIZONTAL_BUTTONS = 3;

    public TESDialog(Context context) {
        mButtonSets = 0;
        // The Dialog exists from construction, so getDialog and the window calls never see null.
        mDialog = new Dialog(context, R.style.NewDialog);
        mContext = context;
        mView = View.inflate(context, R.layout.dialog_master, null);

        mTitle = (TextView) mView.findViewById(R.id.title);
        mMessage = (TextView) mView.findViewById(R.id.message);
        mCancel = (TextView) mView.findViewById(R.id.cancel);
        mPrimary = (TextView) mView.findViewById(R.id.primary);
        mSecondary = (TextView) mView.findViewById(R.id.secondary);
        mThird = (TextView) mView.findViewById(R.id.third);
        mMessageScroll = (ScrollView) mView.findViewById(R.id.message_scroll);
        mTitleDivider = mView.findViewById(R.id.title_divider);
        mEditText = (EditText) mView.findViewById(R.id.edit_text);
        mButtonWrapper = (LinearLayout) mView.findViewById(R.id.button_wrapper);
        mLoading = mView.findViewById(R.id.loading);
        mContent = (ViewGroup) mView.findViewById(R.id.content);
        mList = (ListView) mView.findViewById(R.id.list);

        // The view is attached here, so every later setter changes views that are already inside
        // the dialog.
        mDialog.setContentView(mView);
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public TESDialog hideTitleDivider() {
        mTitleDivider.setVisibility(View.GONE);

        return this;
    }

    public TESDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        mDismissListener = dismissListener;

        return this;
    }

    /**
     * getString formats the resource with args before it is shown.
     */
    public TESDialog setTitle(@StringRes int title, Object... args) {
        return setTitle(mContext.getString(title, args));
    }

    public TESDialog setTitle(@StringRes int title) {
        return setTitle(mContext.getString(title));
    }

    public TESDialog setTitle(String title) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);

        return this;
    }

    public TESDialog setContent(@StringRes int message, Object... arg) {
        return setContent(mContext.getString(message, arg));
    }

    public TESDialog setContent(@StringRes int message) {
        return setContent(mContext.getString(message));
    }

    public TESDialog setContent(String message) {
        mMessage.setText(message);
        mMessageScroll.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * Appends to mContent without removing anything, so several calls stack views in call order.
     */
    public TESDialog setContent(View view) {
        mContent.addView(view);

        return this;
    }

    public ViewGroup getContentViewGroup() {
        return mContent;
    }

    public TESDialog showCancelButton() {
        return showCancelButton(null);
    }

    public TESDialog showCancelButton(@Nullable DialogCancelListener cancelListener) {
        return setCancelButton(R.string.cancel, cancelListener);
    }

    public TESDialog setCancelButton(@StringRes int text) {
        return setCancelButton(text, null);
    }

    /**
     * The cancel button always auto-dismisses and then calls onCancel, so the listener runs after
     * the dialog is dismissed.
     */
    public TESDialog setCancelButton(@StringRes int text, @Nullable DialogCancelListener cancelListener) {
        mCancelListener = cancelListener;
        mCancelable = true;

        return setButton(mCancel, text, v -> onCancel(), true);
    }

    public TESDialog setPrimaryButton(@StringRes int text, @Nullable View.OnClickListener l) {
        return setPrimaryButton(text, l, true);
    }

    public TESDialog setPrimaryButton(@StringRes int text, @Nullable View.OnClickListener l, boolean autoDismiss) {
        return setButton(mPrimary, text, l, autoDismiss);
    }

    public TESDialog setSecondaryButton(@StringRes int text, @Nullable View.OnClickListener l) {
        return setSecondaryButton(text, l, true);
    }

    public TESDialog setSecondaryButton(@StringRes int text, @Nullable View.OnClickListener l, boolean autoDismiss) {
        return setButton(mSecondary, text, l, autoDismiss);
    }

    public TESDialog setThirdButton(@StringRes int text, @Nullable View.OnClickListener l) {
        return setThirdButton(text, l, true);
    }

    public TESDialog setThirdButton(@StringRes int text, @Nullable View.OnClickListener l, boolean autoDismiss) {
        return setButton(mThird, text, l, autoDismiss);
    }

    /**
     * Example: setting primary, secondary and third, then cancel, raises the count to 4, which
     * exceeds 3, so the row switches to vertical before the cancel button is shown.
     */
    private TESDialog setButton(TextView button, @StringRes int text, @Nullable View.OnClickListener l, boolean autoDismiss) {
        mButtonSets++;

        if (mButtonSets > MAX_HORIZONTAL_BUTTONS && !mVerticalLayoutSet) {
            switchToVerticalLayout();
        }

        button.setVisibility(View.VISIBLE);
        button.setText(mContext.getString(text));
        // With autoDismiss false the dialog stays open after the click; otherwise it is dismissed
        // before l runs.
        button.setOnClickListener(v -> {
            if (autoDismiss) {
                mDialog.dismiss();
            }

            if (l != null) {
                l.onClick(v);
            }
        });

        return this;
    }

    /**
     * Forces vertical layout of buttons.
     */
    public void useVerticalLayout() {
        switchToVerticalLayout();
    }

    private void switchToVerticalLayout() {
        mVerticalLayoutSet = true;
        mButtonWrapper.setOrientation(LinearLayout.VERTICAL);
        mButtonWrapper.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        int padding = (int) mContext.getResources().getDimension(R.dimen.spacing);
        mButtonWrapper.setPadding(0, padding, 0, padding);
        // One params object, full width and wrap-content height, is shared by the wrapper and
        // every button.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mButtonWrapper.setLayoutParams(params);
        // Reversing puts the last child of the horizontal row at the top of the vertical stack.
        reverseButtons(params, padding);
    }

    /**
     * Children are copied out first because removing views while indexing them would shift
     * positions, then re-added from last to first; every child is cast to TextView.
     */
    private void reverseButtons(LinearLayout.LayoutParams params, int padding) {
        ArrayList<View> views = new ArrayList<>();
        int x;
        for (x = 0; x < mButtonWrapper.getChildCount(); x++) {
            views.add(mButtonWrapper.getChildAt(x));
        }

        mButtonWrapper.removeAllViews();

        for (x = views.size() - 1; x >= 0; x--) {
            TextView button = (TextView) views.get(x);
            button.setPadding(0, padding, 0, padding);
            button.setLayoutParams(params);
            mButtonWrapper.addView(views.get(x));
        }
    }

    public void show() {
        createNoFragment().show();
    }

    /**
     * Unlike create, this also routes the Dialog's own cancel (back press or outside touch) to
     * onCancel and attaches the dismiss listener, which is read here, so setDismissListener must
     * come before this call.
     */
    public Dialog createNoFragment() {
        create();
        mDialog.setOnCancelListener(d -> onCancel());
        mDialog.setOnDismissListener(mDismissListener);

        return mDialog;
    }

    /**
     * Applies only cancelability and a window that matches the parent in both directions; no
     * cancel or dismiss listeners are attached.
     */
    public Dialog create() {
        mDialog.setCancelable(mCancelable);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return mDialog;
    }

    public final void dismiss() {
        mDialog.dismiss();
    }

    public TESDialog setList(@NonNull ListAdapter listAdapter, @Nullable AdapterView.OnItemClickListener onItemClickListener) {
        // -1 means no empty view.
        return setList(listAdapter, -1, onItemClickListener);
    }

    public TESDialog setList(@NonNull ListAdapter listAdapter, @LayoutRes int emptyView, @Nullable AdapterView.OnItemClickListener onItemClickListener) {
        mList.setVisibility(View.VISIBLE);
        mList.setAdapter(listAdapter);

        if (emptyView != -1) {
            // Inflated against mContent for its layout params, then added to it, so only the
            // inflated layout becomes the list's empty view.
            View emptyLayout = LayoutInflater.from(mContext).inflate(emptyView, mContent, false);
            mContent.addView(emptyLayout);
            mList.setEmptyView(emptyLayout);
        }

        // A null listener leaves any earlier item click listener in place instead of clearing it.
        if (onItemClickListener != null) {
            mList.setOnItemClickListener(onItemClickListener);
        }

        return this;
    }

    public TESDialog setList(@NonNull ListAdapter listAdapter) {
        return setList(listAdapter, -1);
    }

    public TESDialog setList(@NonNull ListAdapter listAdapter, @LayoutRes int layoutRes) {
        return setList(listAdapter, layoutRes, null);
    }

    public ListView getListView() {
        return mList;
    }

    public TESDialog showLoadingSpinner() {
        mLoading.setVisibility(View.VISIBLE);

        return this;
    }

    public void hideLoadingSpinner() {
        mLoading.setVisibility(View.GONE);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Does nothing when no cancel listener was given.
     */
    public void onCancel() {
        if (mCancelListener != null) mCancelListener.onDialogCancel();
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (mDismissListener != null) mDismissListener.onDismiss(dialogInterface);
    }

    public void hidePrimaryButton() {
        mPrimary.setVisibility(View.GONE);
    }

    public TESDialog showEditText(String value) {
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setText(value);

        return this;
    }

    public TESDialog showEditText(@StringRes int value) {
        mEditText.setVisibility(View.VISIBLE);
        // setText with an int resolves the string resource, unlike the String overload above.
        mEditText.setText(value);

        return this;
    }

    public TESDialog showEditTextWithHint(@StringRes int value) {
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setHint(value);

        return this;
    }

    public String getTextValue() {
        return mEditText.getText().toString();
    }

    public void setPrimaryButtonEnabled(boolean enabled) {
        mPrimary.setEnabled(enabled);
    }

    public void hideCancelButton() {
        mCancel.setVisibility(View.GONE);
    }

    /**
     * Updates both the field and the Dialog at once, so it takes effect even after create.
     */
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        mDialog.setCancelable(cancelable);
    }

    public void hideSecondaryButton() {
        mSecondary.setVisibility(View.GONE);
    }

    public void hideThirdButton() {
        mThird.setVisibility(View.GONE);
    }

    public void keepScreenOn() {
        // These four flags let the dialog turn the screen on, keep it on, show over the lock
        // screen and dismiss the keyguard.
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * Called through onCancel, from the cancel button and, after createNoFragment, from the
     * Dialog's own cancel.
     */
    public interface DialogCancelListener {
        void onDialogCancel();
    }
}
