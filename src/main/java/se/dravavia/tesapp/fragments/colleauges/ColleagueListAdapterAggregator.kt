package se.dravavia.tesapp.fragments.colleauges

import io.realm.RealmResults
import se.dravavia.tesapp.data.models.ColleagueInfo

/**
 * Turns the stored colleagues into the rows of the colleague list.
 */
class ColleagueListAdapterAggregator {

    companion object {

        /**
         * Colleagues of the own department only: one row each, in the given order.
         */
        fun getColleagueListAdapter(colleagues: RealmResults<ColleagueInfo>): ArrayList<ColleagueListAdapterItem> =
                colleagues.mapTo(ArrayList()) { ColleagueListAdapterItem(it, false) }

        /**
         * Colleagues of all departments, grouped by department under a header each. The user's
         * own department comes first, the others in the order their first colleague appears.
         */
        fun getColleagueListAdapter(colleagues: RealmResults<ColleagueInfo>,
                                    departmentGuid: String?): ArrayList<ColleagueListAdapterItem> {
            // groupBy keeps first-appearance order. Colleagues without a department fall under "",
            // as does the own department when departmentGuid is null.
            val departments = colleagues.groupBy { it.departmentUuid ?: "" }
            val items = ArrayList<ColleagueListAdapterItem>()

            departments[departmentGuid ?: ""]?.let { addDepartment(items, it) }
            // Example: colleagues A1, B1, A2 with own department B give header B, B1, header A,
            // A1, A2.
            departments.filterKeys { it != (departmentGuid ?: "") }.values.forEach { addDepartment(items, it) }

            return items
        }

        private fun addDepartment(items: ArrayList<ColleagueListAdapterItem>, colleagues: List<ColleagueInfo>) {
            // groupBy never makes an empty group, so colleagues[0] exists. The header row reuses
            // that colleague.
            items.add(ColleagueListAdapterItem(colleagues[0], true))
            colleagues.mapTo(items) { ColleagueListAdapterItem(it, false) }
        }
    }
}
