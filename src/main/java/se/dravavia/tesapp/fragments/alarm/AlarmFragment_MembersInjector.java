/*
 * Fills an AlarmFragment's injected fields as a Dagger MembersInjector, using seven providers. The
 * first four values go to base-fragment fields through BaseFragment_MembersInjector. The presenter
 * goes through PresenterFragment_MembersInjector, and the last two go straight into
 * AlarmFragment's own fields. Each injectMembers call asks every provider for a value anew, so
 * whether instances are shared depends on how each provider is scoped.
 */
package se.dravavia.tesapp.fragments.alarm;

import dagger.MembersInjector;

import javax.inject.Provider;

import se.dravavia.tesapp.AnalyticsDelegate;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.fragments.base.BaseFragment_MembersInjector;
import se.dravavia.tesapp.fragments.base.PresenterFragment_MembersInjector;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.push.AlarmReceiverManager;
import se.dravavia.tesapp.mvp.presenters.AlarmPresenter;
import se.dravavia.tesapp.views.helpers.TESToast;

public final class AlarmFragment_MembersInjector
        implements MembersInjector<AlarmFragment> {
    /**
     * One provider per injected field, consumed in the order injectMembers uses them.
     */
    private final Provider<Session> mSessionProvider;

    private final Provider<TESToast> mToastProvider;

    private final Provider<CheckPermission> mPermProvider;

    private final Provider<AnalyticsDelegate> mAnalyticsProvider;

    private final Provider<AlarmPresenter> mPresenterProvider;

    private final Provider<AlarmReceiverManager> mAlarmReceiverManagerProvider;

    private final Provider<DeviceManager> mDeviceManagerProvider;

    /**
     * Only stores the providers; no value is requested from them until injectMembers runs.
     */
    public AlarmFragment_MembersInjector(
            Provider<Session> mSessionProvider,
            Provider<TESToast> mToastProvider,
            Provider<CheckPermission> mPermProvider,
            Provider<AnalyticsDelegate> mAnalyticsProvider,
            Provider<AlarmPresenter> mPresenterProvider,
            Provider<AlarmReceiverManager> mAlarmReceiverManagerProvider,
            Provider<DeviceManager> mDeviceManagerProvider) {
        this.mSessionProvider = mSessionProvider;
        this.mToastProvider = mToastProvider;
        this.mPermProvider = mPermProvider;
        this.mAnalyticsProvider = mAnalyticsProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mAlarmReceiverManagerProvider = mAlarmReceiverManagerProvider;
        this.mDeviceManagerProvider = mDeviceManagerProvider;
    }

    /**
     * Passes its arguments straight to the constructor in the same order.
     */
    public static MembersInjector<AlarmFragment> create(
            Provider<Session> mSessionProvider,
            Provider<TESToast> mToastProvider,
            Provider<CheckPermission> mPermProvider,
            Provider<AnalyticsDelegate> mAnalyticsProvider,
            Provider<AlarmPresenter> mPresenterProvider,
            Provider<AlarmReceiverManager> mAlarmReceiverManagerProvider,
            Provider<DeviceManager> mDeviceManagerProvider) {
        return new AlarmFragment_MembersInjector(
                mSessionProvider,
                mToastProvider,
                mPermProvider,
                mAnalyticsProvider,
                mPresenterProvider,
                mAlarmReceiverManagerProvider,
                mDeviceManagerProvider);
    }

    /**
     * Base-class fields come first, then the presenter, then the fragment's own two fields. Every
     * get() happens here, at injection time.
     */
    @Override
    public void injectMembers(AlarmFragment instance) {
        BaseFragment_MembersInjector.injectMSession(instance, mSessionProvider.get());
        BaseFragment_MembersInjector.injectMToast(instance, mToastProvider.get());
        BaseFragment_MembersInjector.injectMPerm(instance, mPermProvider.get());
        BaseFragment_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
        PresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMAlarmReceiverManager(instance, mAlarmReceiverManagerProvider.get());
        injectMDeviceManager(instance, mDeviceManagerProvider.get());
    }

    /**
     * Static setters assign the field directly, which is why AlarmFragment keeps these fields
     * package-visible.
     */
    public static void injectMAlarmReceiverManager(
            AlarmFragment instance, AlarmReceiverManager mAlarmReceiverManager) {
        instance.mAlarmReceiverManager = mAlarmReceiverManager;
    }

    public static void injectMDeviceManager(AlarmFragment instance, DeviceManager mDeviceManager) {
        instance.mDeviceManager = mDeviceManager;
    }
}
