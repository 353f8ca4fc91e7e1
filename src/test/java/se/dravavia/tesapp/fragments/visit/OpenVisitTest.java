/*
 * Taps a customer in the main screen's customer list, chooses one of the offered visits by name,
 * and checks the intent this starts. The recorded intent is then handed to a visit activity built
 * by the test, because Robolectric records started activities without launching them. The check
 * that the customer's name is shown proves that the intent's extras are enough to open the visit.
 */
package se.dravavia.tesapp.fragments.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static se.dravavia.tesapp.Screens.dialog;
import static se.dravavia.tesapp.Screens.text;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.Screens;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;

/**
 * Job 18: the performer anna taps a customer in the main screen's customer list
 * (PersonListPresenterImpl, VisitNavigationDelegate) and the visit screen opens on the visit chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenVisitTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void tappedCustomerOffersThePlannedVisitsAndOpensTheOneChosen() {
        MainActivity main = Screens.main();
        View customers = customerList(main);
        // With more than one planned visit for the customer, the tap offers a choice instead of
        // opening a visit directly.
        Screen.click(customers, "Karin Lund");

        View choice = dialog().getWindow().getDecorView();
        assertEquals("Open visit", text(choice, R.id.title));
        // The click looks only inside the dialog's list, so a text elsewhere on the screen cannot
        // match.
        Screen.click(choice.findViewById(R.id.list), "Kvällsbesök");

        Intent opened = SignedIn.startedScreen(main);
        assertEquals(VisitActivity.class.getName(), opened.getComponent().getClassName());
        // Choosing by name must resolve to v3's id.
        assertEquals("v3", opened.getStringExtra("visit_id"));
        VisitActivity visit = Robolectric.buildActivity(VisitActivity.class, opened).setup().get();
        SignedIn.idleUntil(() -> true);
        assertTrue(Screen.shows(visit.getWindow().getDecorView(), "Karin Lund"));
    }

    /** The customer list tab of the main screen's pager. */
    private static View customerList(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        SignedIn.idleUntil(() -> true);
        // Two parent steps up from the search field reach the tab's root. The click then looks
        // only at this tab's views and not at those of other pager pages.
        return (View) main.findViewById(R.id.search).getParent().getParent();
    }
}
