/*
 * Screen listing one person's locks. It reads the person id from its arguments, hands it to the
 * presenter, and otherwise only draws what the presenter asks for through the LockInstallerView
 * methods. User actions are forwarded to the presenter: the two add buttons, the title bar, the
 * adapter's row buttons and the dialog buttons. The presenter answers by calling back methods such
 * as showLocks or showAddLockDialog. The adapter is built with mPresenter, so injection must have
 * set it before bindView runs.
 */
package se.dravavia.tesapp.fragments.lock.install;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.PersonFragment;
import se.dravavia.tesapp.mvp.presenters.LockInstallerPresenter;
import se.dravavia.tesapp.mvp.views.LockInstallerView;
import se.dravavia.tesapp.views.TitleBar;
import se.dravavia.tesapp.views.helpers.TESDialog;

import timber.log.Timber;

public class LockInstallerFragment extends PersonFragment<LockInstallerPresenter, LockInstallerView> implements LockInstallerView {

    /**
     * Bundle key shared by newInstance, which writes it, and onViewCreated, which reads it.
     */
    private static final String ARG_PERSON_ID = "person_id";

    private LockInstallerAdapter mAdapter;
    private ListView mList;
    private TitleBar mTitleBar;
    private View mLayoutBottomAdd;
    private View mLayoutNoLocks;

    /**
     * Putting the id in the arguments bundle rather than a field lets it survive when the
     * framework recreates the fragment.
     */
    public static LockInstallerFragment newInstance(String personId) {
        LockInstallerFragment fragment = new LockInstallerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PERSON_ID, personId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_lock_installer;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        mList = view.findViewById(R.id.list);
        // The adapter is kept so showLocks can replace its contents later.
        mList.setAdapter(mAdapter = new LockInstallerAdapter(getActivity(), mPresenter));

        ImageView add = view.findViewById(R.id.add);
        add.setOnClickListener(v -> mPresenter.onAddClick());

        ImageView addWhenNoLocks = view.findViewById(R.id.add_when_no_locks);
        // Same action as the bottom add button; this one sits in the empty-state layout shown when
        // the person has no locks.
        addWhenNoLocks.setOnClickListener(v -> mPresenter.onAddClick());

        mLayoutBottomAdd = view.findViewById(R.id.layout_bottom_add);
        mLayoutNoLocks = view.findViewById(R.id.layout_no_locks);

        mTitleBar = view.findViewById(R.id.titlebar);
        mTitleBar.setOnClickListener(v -> mPresenter.onPersonInfoClick());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init calls showLocks straight away, so mList and both layouts must already be bound at
        // this point.
        mPresenter.init(getArguments().getString(ARG_PERSON_ID));
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void showLocks(List<LockInfo> locks) {
        // A non-empty list shows the list and the bottom add bar and replaces the adapter's items,
        // for example three locks leave the adapter holding exactly those three. An empty list
        // shows only the no-locks layout and leaves the adapter as it was.
        if (locks.size() > 0) {
            mList.setVisibility(View.VISIBLE);
            mLayoutBottomAdd.setVisibility(View.VISIBLE);
            mLayoutNoLocks.setVisibility(View.GONE);

            mAdapter.clear();
            mAdapter.addAll(locks);
        } else {
            mList.setVisibility(View.GONE);
            mLayoutBottomAdd.setVisibility(View.GONE);
            mLayoutNoLocks.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAddLockDialog() {
        Timber.d("Showing add lock dialog");

        TESDialog dialog = new TESDialog(getActivity());
        // Passing the dialog's content group as parent with attachToRoot false gives the view that
        // group's layout params, while setContent does the attaching.
        View addLock = getActivity().getLayoutInflater()
            .inflate(R.layout.dialog_add_lock, dialog.getContentViewGroup(), false);

        EditText lockName = addLock.findViewById(R.id.edit_lock_name);

        dialog.setTitle(R.string.add_lock)
            .setContent(addLock)
            .showCancelButton(() -> Timber.d("Cancel add lock dialog"))
            .setPrimaryButton(R.string.create, v -> {
                Timber.d("Create pressed in add lock dialog");
                // The keyboard is hidden before the presenter opens the scanning progress dialog.
                hideKeyboard();
                // An empty field falls back to the field's hint text as the lock name; otherwise
                // the typed text is used.
                mPresenter.onCreateLock(TextUtils.isEmpty(lockName.getText().toString()) ?
                    lockName.getHint().toString() : lockName.getText().toString());
            })
            .show();
    }

    @Override
    public void showConfirmUnregisterDialog(LockInfo item) {
        new TESDialog(getActivity())
            .setContent(R.string.confirm_unregister)
            .showCancelButton()
            .setPrimaryButton(R.string.unregister_lock, v -> mPresenter.unregisterLock(item))
            .show();
    }

    @Override
    public void showLockUnregistered() {
        success(R.string.lock_unregistered);
    }

    @Override
    public void showScanningForAdminLock() {
        // Cancelling the progress dialog stops the lock scan through the presenter.
        mContract.progressDialog(R.string.lock_admin_searching, true, d -> mPresenter.onScanCancel());
    }

    @Override
    public void showAdminModeDialog(LockInfo item) {
        new TESDialog(getActivity())
            .setTitle(R.string.reminder_title)
            .setContent(R.string.enable_admin_reminder)
            .showCancelButton()
            .setPrimaryButton(R.string.proceed, v -> mPresenter.showLockSettings(item))
            .show();
    }

    @Override
    public String viewName() {
        return "Lock Installer";
    }

    @Override
    protected boolean shouldHideKeyChain() {
        return true;
    }

    @Override
    protected void showPersonName(String name){
        mTitleBar.setTitle(name);
    }
}
