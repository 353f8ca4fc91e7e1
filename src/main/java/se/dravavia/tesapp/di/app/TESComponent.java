/*
 * Defines the application-wide component. It combines ApplicationModule with the bindings
 * RestComponent exposes, scopes them to ApplicationScope, and injects the types listed in
 * Injector. It also exposes selected objects and an activity-level child component.
 * Initializer.init builds it from the app and an already built RestComponent.
 */
package se.dravavia.tesapp.di.app;

import dagger.Component;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.delegates.ModuleNavigationDelegate;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.di.activity.ActivityComponent;
import se.dravavia.tesapp.di.activity.ActivityModule;
import se.dravavia.tesapp.domain.AlarmInteractor;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.NotificationManager;
import se.dravavia.tesapp.managers.lock.LockManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.network.RestDataPoster;
import se.dravavia.tesapp.tesrest.RestComponent;
import se.dravavia.tesapp.views.helpers.TESToast;

@Component(dependencies = { RestComponent.class }, modules = { ApplicationModule.class })
@ApplicationScope
public interface TESComponent extends Injector {

	final class Initializer {
		private Initializer() {
		}

		/**
		 * Both the RestComponent and the module must be set before build(), and the module cannot
		 * be made without the app. Each call creates a new graph with its own scoped objects, but
		 * the connection listener stays shared through its static field.
		 */
		public static TESComponent init(TESApp app, RestComponent restComponent) {
			TESComponent tesComponent = DaggerTESComponent
					.builder()
					.restComponent(restComponent)
					.applicationModule(new ApplicationModule(app))
					.build();
			return tesComponent;
		}
	}

	ActivityComponent activityComponent(ActivityModule activityModule);

	AnalyticsDelegate analytics();

	LoginManager loginManager();

	LockManager lockManager();

	AlarmSoundManager soundManager();

	DataManager dataManager();

	Session session();

	AlarmInteractor alarmInteractor();

	TESToast toast();

	RestDataPoster restDataPoster();

	@SuppressWarnings("UnusedDeclaration")
	ApplicationSettings applicationSettings();

	NotificationManager notification();

	RealmFactory realmFactory();

	CheckFeature feature();

	ModuleNavigationDelegate moduleNavigation();
}
