/*
 * Keeps tablet data fresh by polling: subscribe starts a timer that asks the downloader for
 * colleague info and all alarms, and unsubscribe disposes that timer. takeView and detachView are
 * empty, so this presenter never talks to its view.
 */
package se.dravavia.tesapp.fragments.tablet;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import se.dravavia.tesapp.network.RestDataDownloader;

public class MainTabletPresenterImpl implements MainTabletPresenter {

    private Disposable mSubscribeDownloader;
    RestDataDownloader mRestDataDownloader;

    @Inject
    public MainTabletPresenterImpl(RestDataDownloader restDataDownloader){
        mRestDataDownloader = restDataDownloader;
    }

    @Override
    public void takeView(MainTabletView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void unsubscribe() {
        mSubscribeDownloader.dispose();
    }

    @Override
    public void subscribe() {
        // interval first fires after five seconds, not at once, then every five seconds; it runs
        // on RxJava's computation scheduler, so the downloads start off the main thread.
        mSubscribeDownloader = Observable.interval(5, TimeUnit.SECONDS)
                .doOnNext(aLong -> {
                    mRestDataDownloader.getAdminColleaguesInfo(null);
                    mRestDataDownloader.getAllAlarms();
                })
                .subscribe();
    }
}
