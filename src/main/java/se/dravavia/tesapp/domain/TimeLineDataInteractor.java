/*
 * Passes timeline data requests through to RestDataDownloader. It covers personal data for the
 * session, plus colleague schedules, colleague visit histories and patient schedules over a date
 * range. One instance is kept per application scope. Each method returns the downloader's stream
 * unchanged, except that personal data is reduced to completion only.
 */
package se.dravavia.tesapp.domain;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

@ApplicationScope
public class TimeLineDataInteractor {

    private final RestDataDownloader mRestDataDownloader;

    @Inject
    public TimeLineDataInteractor(final RestDataDownloader restDataDownloader) {
        mRestDataDownloader = restDataDownloader;
    }

    /**
     * Triggers a request to the server for getting updated personal data for the session.
     */
    public synchronized Completable updatePersonalData() {
        // ignoreElements drops the loaded items and keeps only completion or error. The
        // synchronized lock covers only the call that returns the stream, not any work done after
        // subscription.
        return mRestDataDownloader.loadPersonalData().ignoreElements();
    }

    @NotNull
    public Observable<List<VisitReceivedData>> updateColleagueVisitHistory(final String personnelCode,
                                                                                  Date from, Date to) {
        return mRestDataDownloader.getColleagueVisitHistory(personnelCode, from, to);
    }

    @NotNull
    public Observable<PersonnelSchedule> updateColleagueSchedule(final String personnelCode,
                                                                  final Date from,
                                                                  final Date to) {
        return mRestDataDownloader.getColleagueSchedule(personnelCode, from, to);
    }

    /**
     * All three arguments may be null and are forwarded unchanged to the downloader.
     */
    @NotNull
    public Observable<List<PatientScheduleDto>> updatePatientSchedule(@Nullable final String personalCode,
                                                                      @Nullable final Date from,
                                                                      @Nullable final Date to) {
        return mRestDataDownloader.getPatientSchedule(personalCode, from, to);
    }
}
