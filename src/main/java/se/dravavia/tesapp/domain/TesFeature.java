/*
 * Names application features as constants; it holds no data or behaviour.
 */
package se.dravavia.tesapp.domain;

public enum TesFeature {
    NotesModule,
    VisitApproval,
    BatonModule,
    AutoPunchClock,
    CreateActivity,
    AppVisitEditing
}
