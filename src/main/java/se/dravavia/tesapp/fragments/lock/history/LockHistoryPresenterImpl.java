/*
 * Loads the lock history from the data manager once subscribed and passes each emitted list to the
 * attached view on the main thread; errors are only logged. The emission handler reads mView when
 * it runs, so takeView is expected before subscribe and detachView after unsubscribe.
 */
package se.dravavia.tesapp.fragments.lock.history;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.mvp.presenters.LockHistoryPresenter;
import se.dravavia.tesapp.mvp.views.LockHistoryView;

import timber.log.Timber;

public class LockHistoryPresenterImpl implements LockHistoryPresenter {
    private Disposable mSubscriber;
    private LockHistoryView mView;
    private DataManager mDataManager;

    @Inject
    public LockHistoryPresenterImpl(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void takeView(LockHistoryView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void unsubscribe() {
            // Disposes the subscription created in subscribe.
            mSubscriber.dispose();
    }

    @Override
    public void subscribe() {
        // Each emission goes through showItems, which replaces the whole list shown by the view.
        mSubscriber = mDataManager.getLockHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lockHistories -> mView.showItems(lockHistories), Timber::e);
    }
}
