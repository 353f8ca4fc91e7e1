package se.dravavia.tesapp.tesrest.model.generaldata

/**
 * The staff member planned to perform a visit.
 */
class PlannedPerformerDto {
    /**The name of the performer*/
    val name: String? = null
}
