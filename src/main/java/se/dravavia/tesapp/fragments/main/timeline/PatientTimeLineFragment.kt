package se.dravavia.tesapp.fragments.main.timeline

import android.app.Fragment
import android.os.Bundle
import se.dravavia.tesapp.di.fragment.FragmentComponent
import se.dravavia.tesapp.mvp.presenters.PatientTimelinePresenter
import se.dravavia.tesapp.mvp.views.PatientTimelineView

/**
 * Schedule of one customer, opened from the customer's info card.
 */
class PatientTimeLineFragment : TimelineFragment<PatientTimelinePresenter, PatientTimelineView>(),
        PatientTimelineView {

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // A missing id reaches the presenter as an empty string, never as null.
        mPresenter.init(arguments?.getString(ARG_PERSON_ID) ?: "")
    }

    companion object {
        private const val ARG_PERSON_ID = "person_id"

        /**
         * The id is kept in the arguments bundle so that it survives when the platform recreates
         * the fragment.
         */
        fun newInstance(personId: String): Fragment {
            val fragment = PatientTimeLineFragment()
            val args = Bundle()
            args.putString(ARG_PERSON_ID, personId)
            fragment.arguments = args
            return fragment
        }
    }
}
