package se.dravavia.tesapp.mvp.views;

import java.util.List;

import se.dravavia.tesapp.data.models.Presence;

/**
 * Contract that receives presence records for display.
 */
public interface PresenceHistoryView extends View {
    void showItems(List<Presence> presenceList);
}
