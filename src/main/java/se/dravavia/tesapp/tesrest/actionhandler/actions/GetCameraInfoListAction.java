/*
 * Action that asks TesService for a person's camera list; setData must run first, since
 * createObservable reads the fields it sets.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfoList;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetCameraInfoListAction extends BaseAction<CameraInfoList> {

    String patientId;
    /**
     * Passed straight through as the service's fast flag; left false if setData was never called.
     */
    boolean fast;

    public void setData(String patientId, boolean fast) {
        this.patientId = patientId;
        this.fast = fast;
    }

    @Override
    public Observable<CameraInfoList> createObservable(String authToken, TesService tesService) {
        return tesService.getCameraInfosForPerson(authToken, getDepartmentGuid(), patientId, fast);
    }

}
