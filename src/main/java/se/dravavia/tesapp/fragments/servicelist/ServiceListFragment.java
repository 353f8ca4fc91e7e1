/*
 * Screen for choosing which services belong to a visit. newInstance stores the visit id in the
 * arguments, and initPresenter passes it to the presenter. The presenter answers through
 * showActions or through the no-services error or the nothing-chosen warning. bindView connects
 * typing in the search box, selection changes and the cancel and done buttons to the selection
 * view, title bar and presenter. It also hides the button bar while the keyboard is up.
 */
package se.dravavia.tesapp.fragments.servicelist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.ServiceListPresenter;
import se.dravavia.tesapp.mvp.views.ServiceListView;
import se.dravavia.tesapp.views.ServiceSelectionView;
import se.dravavia.tesapp.views.TitleBar;
import se.dravavia.tesapp.views.layouts.KeyboardLayout;
import se.dravavia.tesapp.views.models.ServiceList;

public class ServiceListFragment extends SessionFragment<ServiceListPresenter, ServiceListView>
        implements ServiceListView {

    /**
     * Argument key shared by newInstance and initPresenter; both must use it so the id makes the
     * round trip.
     */
    private static final String ARG_VISIT_ID = "visit_id";

    private TitleBar mTitle;
    private ServiceSelectionView mSelectionView;


    public static ServiceListFragment newInstance(String visitId) {
        ServiceListFragment frag = new ServiceListFragment();

        Bundle args = new Bundle();
        args.putString(ARG_VISIT_ID, visitId);

        frag.setArguments(args);
        return frag;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_service_list;
    }

    @Override
    protected void bindView(View rootView, Bundle savedInstanceState) {
        mTitle = (TitleBar) rootView.findViewById(R.id.titlebar);
        // The root of the inflated layout must itself be a KeyboardLayout, or this cast throws
        // ClassCastException.
        KeyboardLayout rootLayout = (KeyboardLayout) rootView;
        mSelectionView = (ServiceSelectionView) rootView.findViewById(R.id.service_selection);
        final View buttonBar = rootView.findViewById(R.id.button_bar);

        final EditText searchEditText = (EditText) rootView.findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters the selection view by the full current text, not only the
                // changed characters.
                mSelectionView.search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The title shows how many services are selected; for example, three selected services
        // fill the nbr_selected_services format with 3.
        mSelectionView.setSelectionChangedListener(selection -> mTitle.setTitle(String.format(getString(R.string.nbr_selected_services), selection.size())));

        Button cancel = (Button) rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> mPresenter.onCancelServiceListClick());

        Button done = (Button) rootView.findViewById(R.id.done);
        // Done hands the current selection to the presenter, which either saves it or warns that
        // nothing is chosen.
        done.setOnClickListener(v -> mPresenter.onSaveServiceListClick(mSelectionView.getSelection()));

        rootLayout.setKeyboardToggleListener(new KeyboardLayout.KeyboardToggleListener() {
            @Override
            public void onKeyboardShow() {
                // The button bar is hidden while the keyboard is open and shown again when it
                // closes.
                buttonBar.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                buttonBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initPresenter() {
        // The arguments come from newInstance; a fragment built without arguments gets null here
        // and this call throws.
        mPresenter.init(getArguments().getString(ARG_VISIT_ID));
    }

    @Override
    public void showActions(List<ServiceList> services, List<Action> preSelected) {
        // The flag is true only when the first group's Type equals the granted_services string.
        // services must hold at least one group, and the presenter ensures this by sending an
        // empty result to showNoServicesAvailable instead.
        mSelectionView.setServices(services,
                                   preSelected,
                                   services.get(0).Type.equals(getString(R.string.granted_services))
        );
    }

    @Override
    public void showNoServicesAvailable() {
        error(R.string.no_services_available);
    }

    @Override
    public void showNoServicesChosen() {
        warning(R.string.no_actions_selected_alarm);
    }

    @Override
    public String viewName() {
        return "Visit Service Selection";
    }

}
