/*
 * Welcome screen fragment. It inflates its layout, passes start button clicks to the
 * OnWelcomeClickListener contract it is typed with, and shows the application version.
 */
package se.dravavia.tesapp.fragments.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.fragments.base.BaseContract;
import se.dravavia.tesapp.fragments.base.BaseFragment;
import se.dravavia.tesapp.utils.Utility;

public class WelcomeSplashFragment extends BaseFragment<WelcomeSplashFragment.OnWelcomeClickListener> {

	public interface OnWelcomeClickListener extends BaseContract {
		void onWelcomeStartClick();
	}

	@Override
	public String viewName() {
		return "Welcome Splash";
	}

	@Override
	public View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_welcome, container, false);

		Button button = (Button) view.findViewById(R.id.button_start);
		// The fragment only forwards the click, and the contract implementation decides what
		// starting means.
		button.setOnClickListener(v -> mContract.onWelcomeStartClick());

		TextView version = (TextView) view.findViewById(R.id.version);
		// Prefixes the version string, so a version of 1.4 is shown as "v. 1.4".
		version.setText(String.format("v. %s", Utility.getApplicationVersion()));

		return view;
	}
}
