/*
 * Fetches messages for the current department from a given start time. setFromDate converts that
 * time from a Date into the text format the service expects.
 */
package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

public class GetMessagesAction extends BaseAction<List<MessageDto>>{

    private String mFromDate;

    @Override
    public Observable<List<MessageDto>> createObservable(String token, TesService tesService) {
        return tesService.getMessages(token, getDepartmentGuid(), mFromDate);
    }

    public void setFromDate(Date date){
        // A null date leaves mFromDate untouched, so an earlier value, or null, is sent.
        if (date != null) {
            // TODO: Constant
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"); //TES receives the datetime string in this format
            // The Z pattern appends the default time zone's offset without a colon, such as +0100.
            mFromDate = simpleDateFormat.format(date);
        }
    }
}
