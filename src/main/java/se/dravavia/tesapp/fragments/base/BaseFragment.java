/*
 * Base for fragments that show either inline in the parent activity's layout or inside a
 * TESDialog; the mode depends on whether onCreateDialog has built a dialog. The parent activity is
 * cast to the contract type T on attach and used for keyboard hiding until detach clears it. On
 * resume the fragment reports viewName() to analytics and shows or hides the ToolbarActivity
 * keychain according to three overridable flags. The toast helpers pass string resources or text
 * to TESToast.
 */
package se.dravavia.tesapp.fragments.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.base.ToolbarActivity;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.helpers.TESToast;

public abstract class BaseFragment<T extends BaseContract> extends DialogFragment {

    @Inject
    protected AnalyticsDelegate mAnalytics;
    @Inject
    protected TESToast mToast;
    @Inject
    protected CheckPermission mPerm;
    @Inject
    protected Session mSession;

    protected T mContract;

    private TESDialog mDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mContract = (T) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Fragments Contract");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This runs before mContract is cleared because hideKeyboard goes through the contract;
        // with the two lines swapped it would dereference null.
        hideKeyboard();
        mContract = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These three fields are assigned again from the application's static component, replacing
        // any values an injector set earlier; mPerm is left as injected.
        mSession = TESApp.staticComponent().session();
        mToast = TESApp.staticComponent().toast();
        mAnalytics = TESApp.staticComponent().analytics();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        // In dialog mode setupDialog builds the content, so the framework default is returned
        // here; inline, subclasses supply the view through createView.
        return isDialog() ? super.onCreateView(inflater, container, savedInstanceState)
                : createView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new TESDialog(getActivity());
        // setupDialog runs first, so any cancelable setting made during content setup is the one
        // setCancelable copies to the fragment.
        setupDialog(savedInstanceState);
        setCancelable(dialog().isCancelable());
        return dialog().create();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // No dialog exists when the fragment is shown inline, so the cancel has nowhere to go.
        if (dialog() == null) return;
        dialog().onCancel();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (dialog() == null) return;
        dialog().onDismiss(dialogInterface);
    }

    protected final boolean isDialog() {
        return dialog() != null;
    }

    protected void setupDialog(Bundle savedInstanceState) {
        View content = createView(LayoutInflater.from(getActivity()), null, savedInstanceState);
        dialog().setContent(content);
        // Dialog content is never returned from onCreateView, so onViewCreated is called here to
        // let subclasses bind it the same way as inline content.
        onViewCreated(content, savedInstanceState);
    }

    private void hideKeyChain() {
        if (getActivity() instanceof ToolbarActivity) {
            ((ToolbarActivity) getActivity()).hideKeyChain();
        }
    }

    protected boolean shouldHideKeyChain() {
        return false;
    }

    protected boolean shouldTrackAsScreen() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewName() is reported on every resume, not only on first creation.
        if (shouldTrackAsScreen()) {
            mAnalytics.setScreen(viewName());
        }
        // When shouldManipulateKeyChain is false, the keychain keeps whatever state it already
        // had; otherwise the default shouldHideKeyChain of false shows it.
        if (shouldManipulateKeyChain()) {
            if (shouldHideKeyChain()) {
                hideKeyChain();
            } else {
                showKeyChain();
            }
        }
    }

    protected boolean shouldManipulateKeyChain() {
        return true;
    }

    /**
     * Shows the keychain if the parent activity is a {@link ToolbarActivity}
     */
    private void showKeyChain() {
        if (getActivity() instanceof ToolbarActivity) {
            ((ToolbarActivity) getActivity()).showKeyChain();
        }
    }

    protected View createView(LayoutInflater inflater,
                              @Nullable ViewGroup container,
                              Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Hides the keyboard through the parent activity.
     */
    protected void hideKeyboard() {
        // mContract is null before onAttach and after onDetach, so this only works while the
        // fragment is attached.
        mContract.hideKeyboard();
    }

    public void success(@StringRes int messageID) {
        mToast.success(messageID);
    }

    public void info(@StringRes int messageID) {
        mToast.info(messageID);
    }

    public void info(String message) {
        mToast.info(message);
    }

    public void error(String message) {
        mToast.error(message);
    }

    public void error(@StringRes int messageID) {
        mToast.error(messageID);
    }

    public void warning(@StringRes int messageID) {
        mToast.warning(messageID);
    }

    /**
     * Null until onCreateDialog runs; isDialog and the cancel and dismiss forwarding test this
     * value.
     */
    protected final TESDialog dialog() {
        return mDialog;
    }

    /**
     * Gives a name for the view.
     * This will be used for analytics.
     *
     * @return name
     */
    public abstract String viewName();
}
