/*
 * Dialog fragment that shows firmware-upgrade progress for one lock, chosen by the device address
 * stored in its arguments. bindView passes that address to the presenter's init, sets up a
 * determinate progress bar, the title and a cancel button that calls the presenter's cancel, and
 * then starts the upgrade. The presenter reports back through updateProgressbar, hideCancelButton
 * and dismissDialog. init must run before upgrade because upgrade reads the lock that init looked
 * up.
 */
package se.dravavia.tesapp.fragments.lock.upgrade;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.UpgradeLockPresenter;
import se.dravavia.tesapp.mvp.views.UpgradeLockView;

public class UpgradeLockDialog extends SessionFragment<UpgradeLockPresenter, UpgradeLockView> implements UpgradeLockView {
    private static final String DEVICE_ADDRESS = "device_address";
    private ProgressBar mProgressBar;
    private TextView mPercentage;
    private TextView mMessageView;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.dialog_progress;
    }

    @Override
    protected void bindView(View view, Bundle savedInstanceState) {
        // getArguments() is only filled when the fragment was built through newInstance; a
        // fragment created another way has no arguments and this line throws.
        mPresenter.init(getArguments().getString(DEVICE_ADDRESS));
        mProgressBar = (ProgressBar) view.findViewById(R.id.upgrade_progress);
        // Determinate mode makes the values given to setProgress in updateProgressbar show on the
        // bar.
        mProgressBar.setIndeterminate(false);

        dialog().setTitle(R.string.upgrade_title);
        dialog().setCancelButton(R.string.cancel, () -> mPresenter.cancel());
        // With this off, the dialog ends only through the cancel button or the presenter calling
        // dismissDialog.
        dialog().setCancelable(false);

        mPercentage = (TextView) view.findViewById(R.id.percentage);
        mPercentage.setText(getString(R.string.progress_percentage, 0));
        mMessageView = (TextView) view.findViewById(R.id.download_message);
        mMessageView.setText(R.string.alert_firmwareupgrade_message);

        // Called last, after both views are found and filled, so the progress updates the
        // presenter later posts find mPercentage and mProgressBar already set.
        mPresenter.upgrade();
    }

    @Override
    public void updateProgressbar(int percentage) {
        // The same number fills the progress_percentage format string and the bar; a report of 42
        // shows 42 in the text and moves the bar to 42.
        mPercentage.setText(getString(R.string.progress_percentage, percentage));
        mProgressBar.setProgress(percentage);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void hideCancelButton() {
        // dialog() can return null, so hiding the button is skipped when there is no dialog.
        if(dialog() != null) {
            dialog().hideCancelButton();
        }
    }

    /**
     * Stores the address under DEVICE_ADDRESS so that bindView can read it back.
     */
    public static UpgradeLockDialog newInstance(String deviceAddress) {
        UpgradeLockDialog fragment = new UpgradeLockDialog();
        Bundle args = new Bundle();
        args.putString(DEVICE_ADDRESS, deviceAddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String viewName() {
        return "Upgrade Lock";
    }
}
