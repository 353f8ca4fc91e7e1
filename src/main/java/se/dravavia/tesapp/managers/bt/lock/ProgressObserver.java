package se.dravavia.tesapp.managers.bt.lock;

/**
 * An observer that can be used to report on the progress of a task.
 */
public interface ProgressObserver {

    /**
     * Updates the progress of a task.
     *
     * @param progress the current progress of the task.
     */
    void onProgressChanged(int progress);
}
