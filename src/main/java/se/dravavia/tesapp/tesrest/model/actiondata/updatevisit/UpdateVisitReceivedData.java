package se.dravavia.tesapp.tesrest.model.actiondata.updatevisit;

/**
 * Answer to a visit edit; the app only waits for it.
 */
public class UpdateVisitReceivedData {
}
