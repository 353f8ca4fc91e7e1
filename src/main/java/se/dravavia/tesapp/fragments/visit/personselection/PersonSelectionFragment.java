/*
 * Screen for choosing which persons take part in a visit. It receives the visit id as an argument
 * and asks the presenter to load data in onViewCreated. The presenter answers through showPersons
 * with the selectable, already chosen and inactive persons. Taps on rows toggle membership in
 * mSelectedPersons, which the adapter shares to draw check marks, and the title shows how many
 * persons are chosen. Done hands that list to the presenter, and cancel asks the presenter to go
 * back.
 */
package se.dravavia.tesapp.fragments.visit.personselection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import io.realm.RealmResults;

import java.util.LinkedList;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.di.fragment.FragmentComponent;
import se.dravavia.tesapp.fragments.base.SessionFragment;
import se.dravavia.tesapp.mvp.presenters.PersonSelectionPresenter;
import se.dravavia.tesapp.mvp.views.PersonSelectionView;
import se.dravavia.tesapp.views.TitleBar;
import se.dravavia.tesapp.views.widgets.SearchEditText;

public class PersonSelectionFragment
        extends SessionFragment<PersonSelectionPresenter, PersonSelectionView>
        implements PersonSelectionView {

    private static final String ARG_VISIT_ID = "visit_id";
    private TitleBar mTitle;

    private ListView mListView;

    private PersonSelectionAdapter mPersonSelectionAdapter;

    /**
     * The same list object is given to the adapter, so toggling it here is what the adapter reads
     * when it draws checks.
     */
    private List<Person> mSelectedPersons = new LinkedList<>();
    private SearchEditText mInputSearch;

    public PersonSelectionFragment() {
    }

    /**
     * Stores the visit id in the arguments bundle, which onViewCreated reads back to initialise
     * the presenter.
     */
    public static PersonSelectionFragment newInstance(final String visitId) {
        final PersonSelectionFragment fragment = new PersonSelectionFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_VISIT_ID, visitId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showPersons(RealmResults<Person> selectablePersons,
                            List<Person> selectedPersons,
                            List<Person> inactives) {
        // Adds to the existing list instead of replacing it, so the reference passed to the
        // adapter is the one this fragment edits.
        mSelectedPersons.addAll(selectedPersons);

        mPersonSelectionAdapter = new PersonSelectionAdapter(
                getActivity(), selectablePersons, mSelectedPersons, inactives);
        mListView.setAdapter(mPersonSelectionAdapter);

        updateTitle();
        // Search is enabled only once an adapter exists, since the search watcher calls filter on
        // it.
        mInputSearch.setEnabled(true);
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_person_selection;
    }

    @Override
    protected void bindView(View v, final Bundle savedInstanceState) {
        mTitle = (TitleBar) v.findViewById(R.id.titlebar);
        mListView = (ListView) v.findViewById(R.id.list);

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Person p = mPersonSelectionAdapter.getItem(position);

            // remove returns false when the person was not chosen, so one tap selects a person and
            // the next tap deselects them.
            if (!mSelectedPersons.remove(p)) {
                mSelectedPersons.add(p);
            }

            mPersonSelectionAdapter.notifyDataSetChanged();
            updateTitle();
        });

        Button cancel = (Button) v.findViewById(R.id.cancel);
        cancel.setOnClickListener(v1 -> mPresenter.onCancelClick());

        Button done = (Button) v.findViewById(R.id.done);
        done.setOnClickListener(v12 -> mPresenter.onSaveClick(mSelectedPersons));

        // Shows the count before any data arrives, which is zero for a fresh fragment.
        updateTitle();

        mInputSearch = (SearchEditText) v.findViewById(R.id.search);
        // Kept disabled until showPersons has built the adapter that the text watcher filters.
        mInputSearch.setEnabled(false);
        mInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change of the search text, not only when editing finishes.
                mPersonSelectionAdapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the arguments set by newInstance; a fragment built with the plain constructor
        // has no arguments bundle to read the id from.
        mPresenter.init(getArguments().getString(ARG_VISIT_ID));
    }

    private void updateTitle() {
        // The count is put into a format string, so three chosen persons put 3 into its
        // placeholder.
        mTitle.setTitle(
                String.format(getString(R.string.nbr_selected_persons),
                        mSelectedPersons.size()));
    }

    @Override
    protected boolean shouldHideKeyChain() {
        return true;
    }

    @Override
    public String viewName() {
        return "Person Selection";
    }
}
