/*
 * Action that requests stream details for one camera of a person, identified by patientId and mac,
 * optionally forced.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.StreamInfo;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetStreamInfoAction extends BaseAction<StreamInfo> {

    String mac;
    String patientId;
    boolean force;

    public void setData(String patientId, String mac, boolean force) {
        this.patientId = patientId;
        this.mac = mac;
        this.force = force;
    }

    @Override
    public Observable<StreamInfo> createObservable(String authToken, TesService tesService) {
        // Only patientId, mac and force vary; the "jpeg", "http" and false arguments are the same
        // on every call.
        return tesService.getStreamInfosForPerson(authToken, getDepartmentGuid(), patientId, mac,
                "jpeg", "http", false, force);
    }

    @Override
    protected long getActionTimeoutInSeconds(boolean acceptingConcurrentAction) {
        // Fixed 20-second timeout regardless of acceptingConcurrentAction.
        return 20;
    }
}
