/*
 * Dialog that lists the locks found by the presenter's scan and lets the user lock or unlock one.
 * newInstance stores the type and an optional callback, and puts the person id in the arguments.
 * bindView builds the KeychainAdapter with that type and wires the list, title, search-again and
 * cancel buttons to the presenter. init passes the person id to the presenter, which then drives
 * the dialog through the KeychainView methods. Row taps go to the callback, which then closes the
 * dialog, or, when there is no callback, to the presenter, which performs the action itself.
 */
package se.dravavia.tesapp.fragments.lock.scan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.PresenterDialog;
import se.dravavia.tesapp.mvp.presenters.KeychainPresenter;
import se.dravavia.tesapp.mvp.views.KeychainView;
import se.dravavia.tesapp.utils.Utility;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.models.KeyChainLock;

public class KeychainDialog extends PresenterDialog<KeychainPresenter, KeychainView> implements KeychainView {

    public interface LockActionCallback {
        void onLock(LockInfo lockInfo);
        void onUnlock(LockInfo lockInfo);
    }

    public enum DialogType {
        BOTH,
        ONLY_LOCK,
        ONLY_UNLOCK,
    }
    private static final String PERSON_ID = "person_id";
    private KeychainAdapter mAdapter;
    private LockActionCallback mCallback;
    /**
     * Set once setLockFilter runs. Afterwards the title stays on search_locks instead of showing a
     * found count.
     */
    private boolean mFiltered;
    /**
     * bindView reads this when it creates the adapter, so it must be set through newInstance
     * before the view is bound.
     */
    private DialogType mType;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        // With a callback present, the dialog only reports the chosen LockInfo and closes. Without
        // one, the presenter stops the scan and performs the lock action.
        mAdapter = new KeychainAdapter(getActivity(), mType, new KeychainAdapter.KeychainAdapterListener() {
            @Override
            public void onKeychainUnlock(KeyChainLock lockInfo) {
                if (mCallback != null) {
                    mCallback.onUnlock(lockInfo.mLockInfo);
                    leaveView();
                } else {
                    mPresenter.onLockUnlock(lockInfo);
                }
            }

            @Override
            public void onKeychainLock(KeyChainLock lockInfo) {
                if (mCallback != null) {
                    mCallback.onLock(lockInfo.mLockInfo);
                    leaveView();
                } else {
                    mPresenter.onLockLock(lockInfo);
                }
            }
        }, new ArrayList<>());

        dialog().setList(mAdapter, R.layout.widget_scanning)
                .setTitle(R.string.x_found_locks, 0)
                .setPrimaryButton(R.string.search_again, v -> mPresenter.onSearchAgainClick(), false)
                .setCancelButton(R.string.cancel, mPresenter::onCancelledClick);

        // Footer of half the screen height to increase the scroll area
        View footerView = new View(getActivity());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, (int) (Utility.getScreenMetrics(getActivity()).heightPixels * 0.5));
        footerView.setLayoutParams(params);
        footerView.setEnabled(false);
        dialog().getListView().addFooterView(footerView);
        dialog().keepScreenOn();
    }

    @Override
    public void hideLoadingSpinner() {
        dialog().hideLoadingSpinner();
    }

    @Override
    public void showLockOutOfRange() {
        error(R.string.lock_out_of_range);
    }

    @Override
    public void leaveView() {
        dismiss();
    }

    @Override
    public void setLockFilter(List<KeyChainLock> lockInfos) {
        mFiltered = true;
        mAdapter.setLockFilter();
        dialog().setTitle(R.string.search_locks);

    }

    @Override
    public void showLocksInRange(List<KeyChainLock> lockInfos) {
        // The adapter merges in the new list first, so getCount reflects this update. The empty
        // list sent at the start of each search therefore shows a count of 0 until results arrive.
        mAdapter.setLocksInRange(lockInfos);
        if(!mFiltered) {
            dialog().setTitle(R.string.x_found_locks, mAdapter.getCount());
        }
    }

    @Override
    public void showLoadingSpinner() {
        dialog().showLoadingSpinner();
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPresenter.init(bundle.getString(PERSON_ID));
        }else {
            mPresenter.init(null);
        }
    }

    /**
     * callback may be null, in which case the presenter handles each action. personId may also be
     * null; getString then returns null, so init runs without a person filter.
     */
    public static KeychainDialog newInstance(final String personId, @Nullable LockActionCallback callback, DialogType type) {
        final KeychainDialog dialog = new KeychainDialog();
        dialog.setCallback(callback);
        dialog.setType(type);
        Bundle arguments = new Bundle();
        arguments.putString(PERSON_ID, personId);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Shortcut with no callback and both the lock and unlock buttons.
     */
    public static KeychainDialog newInstance(final String personId) {
        return KeychainDialog.newInstance(personId, null, DialogType.BOTH);
    }

    private void setType(DialogType type) {
        mType = type;
    }
    private void setCallback(LockActionCallback callback){
        mCallback = callback;
    }

    @Override
    public String viewName() {
        return getArguments() != null ? "Keychain Filtered" : "Keychain Search";
    }

    @Override
    protected boolean shouldTrackAsScreen() {
        return false;
    }
}
