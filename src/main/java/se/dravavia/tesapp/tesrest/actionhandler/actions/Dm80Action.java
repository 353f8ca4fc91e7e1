/*
 * Base for actions that cap each request at three seconds instead of the inherited timeout.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;

public abstract class Dm80Action<T> extends BaseAction<T> {
    @Override
    protected long getActionTimeoutInSeconds(){
        return 3;
    }
}
