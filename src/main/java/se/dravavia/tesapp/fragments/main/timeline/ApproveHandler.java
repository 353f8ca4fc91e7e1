/*
 * Declares the approval workflow a timeline uses: toggling entry selection, moving between the
 * four ApproveMode states, signing with a password, and checking database readiness.
 */
package se.dravavia.tesapp.fragments.main.timeline;

public interface ApproveHandler {

    void setApproveOngoing();

    boolean entrySelected(String entryId);

    void cancel();

    void approve();

    boolean sign(String signerPassword);

    boolean dataBaseUsable();

    boolean isSelectedId(String id);

    ApproveMode getApproveMode();

    enum ApproveMode {
        NO_APPROVE,
        APPROVE_POSSIBLE,
        APPROVAL_ONGOING,
        SIGNING_ONGOING
    }
}
