/*
 * Lets the user pick services from grouped lists in a dialog, starting with nothing selected. On
 * Done it hands the selection to a callback; on Cancel it signals cancellation. The title shows
 * how many services are selected, and the selection view's change listener rewrites it after every
 * change.
 */
package se.dravavia.tesapp.views.dialogs;

import android.view.LayoutInflater;

import java.util.LinkedList;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.views.ServiceSelectionView;
import se.dravavia.tesapp.views.helpers.TESDialog;
import se.dravavia.tesapp.views.models.ServiceList;

public class ServiceSelectionDialog extends TESDialog {

    private ServiceSelectionView mSelectionView;
    private ServiceSelectionDialogCallback mCallback;
    private BaseActivity mActivity;

    public interface ServiceSelectionDialogCallback {
        void onCancelServiceListClick();
        void onSaveServiceListClick(List<Service> selection);
    }

    public ServiceSelectionDialog(BaseActivity activity, List<ServiceList> services,
                                  ServiceSelectionDialogCallback callback) {
        super(activity);
        mActivity = activity;
        mCallback = callback;

        setupDialog(services);
    }

    private void setupDialog(List<ServiceList> services) {
        // Starts the count at zero to match the empty LinkedList passed as the initial selection
        // below.
        setTitle(R.string.nbr_selected_services, 0);

        // Inflated with the dialog's content group as parent only to get layout params, without
        // attaching; setContent adds it afterwards.
        mSelectionView = (ServiceSelectionView) LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_service_list, getContentViewGroup(), false);
        mSelectionView.setServices(services, new LinkedList<>(), false);
        mSelectionView.setSelectionChangedListener(selection ->
                setTitle(R.string.nbr_selected_services, selection.size()));

        setContent(mSelectionView);

        setCancelButton(R.string.cancel, mCallback::onCancelServiceListClick);
        // Reads the selection only when Done is clicked, so the callback receives the state at
        // that moment.
        setPrimaryButton(R.string.done, v -> mCallback.onSaveServiceListClick(mSelectionView.getSelection()));
    }
}
