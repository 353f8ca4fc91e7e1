package se.dravavia.tesapp.fragments.person;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.Screen;
import se.dravavia.tesapp.SignedIn;
import se.dravavia.tesapp.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h1600dp")
public class PersonInfoFragmentTest {
    @Rule
    public SignedIn signedIn = new SignedIn("anna", "anna123");

    @Test
    public void card() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showFragment(PersonInfoFragment.newInstance("c1"));
        SignedIn.idleUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("SCREEN " + Screen.texts(root));
        System.out.println("RFID " + activity.findViewById(R.id.register_nfc_tag).isShown() + " LOCK " + activity.findViewById(R.id.lock_settings).isShown());
        Screen.click(root, activity.getString(R.string.visit_schedule));
        for (int i = 0; i < 30; i++) {
            SignedIn.idleUntil(() -> true);
            try { Thread.sleep(100); } catch (InterruptedException e) { }
        }
        System.out.println("SCREEN2 " + Screen.texts(root));
    }
}
