/*
 * Shows one colleague's timeline. newInstance puts the colleague id into the arguments bundle,
 * which the platform keeps when it recreates the fragment, and initPresenter reads it back and
 * passes it to the presenter's init, which loads the entries and shows them through the
 * ColleagueTimeLineView callbacks this fragment implements.
 */
package se.dravavia.tesapp.fragments.main.timeline

import android.app.Fragment
import android.os.Bundle
import se.dravavia.tesapp.di.fragment.FragmentComponent
import se.dravavia.tesapp.mvp.presenters.ColleagueTimeLinePresenter
import se.dravavia.tesapp.mvp.views.ColleagueTimeLineView

/**
 * Timeline of one colleague, opened from the colleague list.
 */
class ColleagueTimeLineFragment : TimelineFragment<ColleagueTimeLinePresenter, ColleagueTimeLineView>(),
        ColleagueTimeLineView {

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Runs after super.initPresenter; a missing arguments bundle or key is passed on as an
        // empty string, not null.
        mPresenter.init(arguments?.getString(ARG_COLLEAGUE_ID) ?: "")
    }

    companion object {
        private const val ARG_COLLEAGUE_ID = "colleague_id"

        fun newInstance(colleagueId: String): Fragment {
            val fragment = ColleagueTimeLineFragment()
            val args = Bundle()
            args.putString(ARG_COLLEAGUE_ID, colleagueId)
            fragment.arguments = args
            return fragment
        }
    }
}
