/*
 * Checks the tablet overview's colleague list and supplies the list helpers that the timeline test
 * also uses. rows waits until the list exists and is not empty, then lays it out so row views
 * exist. texts reads one text view from each laid-out row. The test expects a department heading
 * row, then the colleague row, and expects the call icon to start a call intent with the
 * colleague's number.
 */
package se.dravavia.tesapp.fragments.colleauges;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainTabletActivity;

/**
 * Job 49: the colleague list of the tablet overview shows the colleagues the server names, grouped
 * under their department, and the call button dials the colleague.
 */
@RunWith(RobolectricTestRunner.class)
public class ColleaguesListTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void colleaguesShowUnderTheirDepartmentAndCanBeCalled() {
        MainTabletActivity activity = Robolectric.buildActivity(MainTabletActivity.class).setup().get();
        RecyclerView list = rows(activity);

        assertEquals("[Hemtjänst Norr, Eva Ek]", texts(list, R.id.title).toString());
        // Index 1 skips the department heading row.
        list.getChildAt(1).findViewById(R.id.call_icon).performClick();
        // Robolectric records the started intent instead of dialing, so the action and number can
        // be read from it.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0705555555", call.getDataString());
    }

    /** The colleague list once the server's colleagues are in, laid out as on the screen. */
    static RecyclerView rows(MainTabletActivity activity) {
        // A one-element array lets the lambda keep the view it found.
        RecyclerView[] list = new RecyclerView[1];
        SignedIn.idleUntil(() -> (list[0] = activity.findViewById(R.id.list_colleagues)) != null
                && list[0].getAdapter().getItemCount() > 0);
        // Without this layout, getChildCount is zero and no rows can be read or clicked.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 800, 1200);
        return list[0];
    }

    /**
     * Only laid-out children are read, so rows beyond the 1200 px height are left out. Every row
     * must hold a TextView with the given id, or the cast or getText fails.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
