package se.dravavia.tesapp.fragments.colleauges

import se.dravavia.tesapp.data.models.ColleagueInfo

/**
 * One row of the colleague list: a colleague, or the header of a department. A header carries the
 * first colleague of its department, whose department name is the header text.
 */
data class ColleagueListAdapterItem(val colleagueInfo: ColleagueInfo?, val isHeader: Boolean)
