/*
 * Timeline presenter for colleagues, started by init with a colleague id.
 */
package se.dravavia.tesapp.mvp.presenters

import se.dravavia.tesapp.mvp.views.ColleagueTimeLineView

interface ColleagueTimeLinePresenter: TimelinePresenter<ColleagueTimeLineView>{
    fun init(colleagueId: String)
}
