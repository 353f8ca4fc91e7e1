package se.dravavia.tesapp.tesrest.tes;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import se.dravavia.tesapp.tesrest.annotation.Route;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.EndActivitySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.StartActivitySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.EndAssistanceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.StartAssistanceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.department.RegisterDepartmentSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.LockEventSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.RegisterLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UnregisterLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UpgradeLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.note.PostNoteSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.actiondata.phone.RegisterPhoneSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.PausePresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StartPresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StopPresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.relay.RelayAckSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.relay.RelaySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServicesReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.token.RegisterTokenSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.updatevisit.UpdateVisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.updatevisit.UpdateVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.EndVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.NonFinishedVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StartWorkSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StopWorkSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.AdminAlarmDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmAcceptDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmForwardDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmLogDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AttachmentDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ColleagueDto;
import se.dravavia.tesapp.tesrest.model.generaldata.FirmwareVersionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ListItemsDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LockSecretDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypesListDto;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;
import se.dravavia.tesapp.tesrest.model.generaldata.NoteDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PerformerRelayDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PersonDto;
import se.dravavia.tesapp.tesrest.model.generaldata.RegisterDepartmentDto;
import se.dravavia.tesapp.tesrest.model.generaldata.SchedulePingDto;
import se.dravavia.tesapp.tesrest.model.generaldata.SeenDto;
import se.dravavia.tesapp.tesrest.model.generaldata.TBDNDto;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.PriorityType;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.SwitchState;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.BatteryStatusDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

public interface TesService {
    /**
     * Prepended to the login token to build the "Authorization" header value. The trailing space
     * is part of the scheme separator, so dropping it sends "Bearer<token>".
     */
    String AUTHORIZATION_PREFIX = "Bearer ";
    /**
     * SimpleDateFormat-style pattern for date strings in this API. 'Z' renders an RFC 822 offset
     * with no colon, so a time two hours ahead of UTC ends in "+0200". The pattern carries no
     * milliseconds.
     */
    String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";


    //----------------------------------------------------------------------------------------------------------------
    //-------------Alarm--------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Get all open alarms (techicians)
     *
     * @param hsa The HSA of the department.
     * @return List<AlarmDto>
     */
    @Route(Route.Koala.DM80)
    @GET("alarms/list")
    Observable<List<AlarmDto>> getAlarms(@Header("Authorization") String token, @Header("Department") String hsa);

    /**
     * Returns AdminAlarmDto rather than AlarmDto, so its result cannot be used where getAlarms'
     * list is expected. It takes the same token and Department headers as getAlarms.
     */
    @Route(Route.Koala.DM80)
    @GET("alarms/all")
    Observable<List<AdminAlarmDto>> getAllAlarms(@Header("Authorization") String token, @Header("Department") String hsa);

    /**
     * Forward an alarm (technicians).
     *
     * @param hsa         The HSA of the department.
     * @param alarmId     The id of the alarm.
     * @param alarmStatus A DTO with status, possible an application is not authorized to forward to
     *                    less prio.
     * @return ResponseBody (Might be empty)
     */
    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/forward")
    Observable<ResponseBody> reportForwardAlarm(@Header("Authorization") String token, @Header("Department") String hsa, @Path("alarmId") String alarmId, @Body AlarmForwardDto alarmStatus);


    /**
     * Update the alarm when a technician starts/accepts it.
     *
     * @param hsa         The HSA of the department.
     * @param alarmId     The id of the alarm.
     * @param alarmStatus A DTO with status, possible an application is not authorized to start
     *                    less prio.
     * @return ResponseBody
     */
    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/start")
    Observable<ResponseBody> startAlarm(@Header("Authorization") String token, @Header("Department") String hsa, @Path("alarmId") String alarmId, @Body AlarmSentData alarmStatus);

    /**
     * Update the alarm when a technician states he/she has arrived to the customer/assistance.
     *
     * @param hsa         The HSA of the department.
     * @param alarmId     The id of the alarm.
     * @param alarmStatus A DTO with status, possible an application is not authorized to mark as accept
     * @return AlarmAcceptDto
     */
    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/accepted")
    Observable<AlarmAcceptDto> acceptAlarm(@Header("Authorization") String token, @Header("Department") String hsa, @Path("alarmId") String alarmId, @Body AlarmStatusSentData alarmStatus);

    /**
     * Updates when technician declares cant help.
     *
     * @param hsa         The HSA of the department.
     * @param alarmId     The id of the alarm.
     * @param alarmStatus A DTO with status, possible an application is not authorized to mark as rejected
     * @return ResponseBody
     */
    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/rejected")
    Observable<ResponseBody> rejectAlarm(@Header("Authorization") String token, @Header("Department") String hsa, @Path("alarmId") String alarmId, @Body AlarmStatusSentData alarmStatus);

    /**
     * Update the alarm when a technician ends the call.
     *
     * @param hsa         The HSA of the department.
     * @param alarmId     The id of the alarm.
     * @param alarmStatus A DTO with status, possible an application is not authorized to mark as
     *                    callendedevent
     * @return ResponseBody
     */
    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/callended")
    Observable<ResponseBody> callEnded(@Header("Authorization") String token, @Header("Department") String hsa, @Path("alarmId") String alarmId, @Body AlarmStatusSentData alarmStatus);

    /**
     * Acknowledge an emergency alarm.
     *
     * @param hsa         The HSA of the department.
     * @param alarmId     The id of the alarm.
     * @param alarmStatus A DTO with status
     * @return ResponseBody (Might be empty)
     */
    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/ack")
    Observable<ResponseBody> alarmAck(@Header("Authorization") String token, @Header("Department") String hsa, @Path("alarmId") String alarmId, @Body AlarmStatusSentData alarmStatus);

    /**
     * Update the alarm when a technician has finished helping.
     *
     * @param hsa         The HSA of the department.
     * @param alarmId     The id of the alarm.
     * @param alarmStatus A DTO with status, possible an application is not authorized to mark as PaperAlarm
     * @return ResponseBody
     */
    @Route(Route.Koala.DM80)
    @POST("alarms/{alarmId}/done")
    Observable<ResponseBody> endAlarm(@Header("Authorization") String token, @Header("Department") String hsa, @Path("alarmId") String alarmId, @Body AlarmSentData alarmStatus);

    /**
     * Get old Alarms (administrator)
     *
     * @param hsa The HSA of the department.
     * @return List<AlarmLogDto>
     */
    @Route(Route.Koala.DM80)
    @GET("alarmlog")
    Observable<List<AlarmLogDto>> getAlarmLog(@Header("Authorization") String token, @Header("Department") String hsa);

    /**
     * Register phone for alarms and messages (last login) (admins & techicians)
     *
     * @param phoneData Phone instancename and id
     * @return ResponseBody
     */
    @Route(Route.Koala.DM80)
    @POST("Phone")
    Observable<ResponseBody> registerPhone(@Body RegisterPhoneSentData phoneData);


    //----------------------------------------------------------------------------------------------------------------
    //-------------Chat---------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Get messages from one technician to another (or group)
     *
     * @param userId
     * @param colleagueId    Tech to tech id
     * @param lastMessageSeq index number of the last read message
     * @param onlyUnseen     only return unread ones
     * @return List<ChatMessageDto>
     */
    @Route(Route.Koala.DM80)
    @GET("chat/messagesList")
    Observable<List<ChatMessageDto>> getChatMessages(@Header("Authorization") String token,
                                                     @Header("Department") String hsa,
                                                     @Query("userId") String userId,
                                                     @Query("colleagueId") String colleagueId,
                                                     @Query("lastMessageSeq") int lastMessageSeq,
                                                     @Query("onlyUnseen") boolean onlyUnseen);

    /**
     * Post a single chat message
     *
     * @param message ChatMessageDto, contains the userId (not used at the moment) ChatUid and
     *                TranslateToSweden
     * @return ResponseBody
     */
    @Route(Route.Koala.DM80)
    @POST("chat/message")
    Observable<ResponseBody> sendChatMessage(@Header("Authorization") String token, @Body ChatMessageDto message);

    /**
     * Seemm all messages between tech1 and tech2
     *
     * @param Seen SeenDto contains userId and colleagueId
     * @return ResponseBody
     */
    @Route(Route.Koala.DM80)
    @POST("chat/seenMessages")
    Observable<ResponseBody> sendSeenChatMessage(@Header("Authorization") String token, @Body SeenDto Seen);


    //----------------------------------------------------------------------------------------------------------------
    //--------------Person------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Get all customers with details (techicians)
     *
     * @param hsa The HSA of the department.
     * @return List<PersonDto>
     */
    @Route
    @GET("persons")
    Observable<List<PersonDto>> getPersonInfoForDepartment(@Header("Authorization") String token, @Header("Department") String hsa);

    /**
     * Get a relay status of a customer
     *
     * @param hsa      The HSA of the department.
     * @param personId Unique id of the customer
     * @return PerformerRelayDto (Might be empty)
     */
    @Route
    @GET("persons/{personId}/relay")
    Observable<PerformerRelayDto> getRelay(@Header("Authorization") String token, @Header("Department") String hsa, @Path("personId") String personId);

    /**
     * Posts a relay for a customer. The relay id that relayAck later takes as a long is not
     * returned here, because the response is a raw ResponseBody.
     */
    @Route
    @POST("persons/{personId}/relay")
    Observable<ResponseBody> postRelay(@Header("Authorization") String token, @Header("Department") String hsa, @Path("personId") String personId, @Body RelaySentData relay);

    /**
     * Change the status of a relay sendt to a technician from a alarm or similar.
     * Receiver will be part of the data. Relay must have an success/ack status
     *
     * @param hsa      The HSA of the department.
     * @param relayId  Unique id of the relay
     * @param relayAck Ack/success of the alarm
     *                 <p>
     *                 (Response-) Send a response if the technician is able to currently visit the performer.
     * @return ResponseBody
     */
    @Route
    @POST("relays/{relayId}/ack")
    Observable<ResponseBody> relayAck(@Header("Authorization") String token, @Header("Department") String hsa, @Path("relayId") long relayId, @Body RelayAckSentData relayAck);


    /**
     * Get a list of notes about a particular customer
     *
     * @param hsa      The HSA of the department.
     * @param personId Unique id of the customer
     * @return List<NoteDto>
     */
    @Route
    @GET("persons/{personId}/notes")
    Observable<List<NoteDto>> getCustomerNotes(@Header("Authorization") String token, @Header("Department") String hsa, @Path("personId") String personId);

    /**
     * Send new note to a customer
     *
     * @param hsa      The HSA of the department.
     * @param personId Unique id of the customer
     * @param note     New note to save at customer
     * @return ResponseBody
     */
    @Route
    @POST("persons/{personId}/notes")
    Observable<ResponseBody> postNote(@Header("Authorization") String token, @Header("Department") String hsa, @Path("personId") String personId, @Body PostNoteSentData note);

    /**
     * Register new Rfid-tag and save at a customer
     *
     * @param hsa      The HSA of the department.
     * @param personId Unique id of the customer
     * @param newRfid  Rfid used to identify customer/his residence
     * @return ResponseBody
     */
    @Route
    @POST("persons/{personId}/rfid")
    Observable<ResponseBody> registerRfid(@Header("Authorization") String token, @Header("Department") String hsa, @Path("personId") String personId, @Body RegisterRfidSentData newRfid);


    //----------------------------------------------------------------------------------------------------------------
    //----------Colleagues------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Get coworkers from a department (techicians/administrator)
     *
     * @param hsa The HSA of the department.
     * @return List<ColleagueDto>
     */
    @Route(Route.Koala.DM80)
    @GET("colleagues")
    Observable<List<ColleagueDto>> getColleagues(@Header("Authorization") String token, @Header("Department") String hsa);

    /**
     * Get coworkers from internal (administrators)
     *
     * @return List<ColleagueDto>
     */
    @Route(Route.Koala.DM80)
    @GET("adminColleagues")
    Observable<List<ColleagueDto>> getAdminColleagues(@Header("Authorization") String token);


    //----------------------------------------------------------------------------------------------------------------
    //---------------------------------------------------------Department-------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    @Route(Route.Koala.DM80)
    @POST("colleagues/department")
    Observable<ResponseBody> registerDepartmentV1(@Header("Authorization") String token,
                                                  @Header("Department") String hsa,
                                                  @Body RegisterDepartmentSentData departmentId);

    /**
     * Unlike V1, this version returns a parsed RegisterDepartmentDto. It also sends the department
     * the caller is currently in as the header, while the department name travels as a query
     * parameter. The target department travels in the body.
     */
    @Route(Route.Koala.DM80)
    @POST("v2/colleagues/department")
    Observable<RegisterDepartmentDto> registerDepartmentV2(@Header("Authorization") String token,
                                                           @Header("Department") String currentDepartment,
                                                           @Query("departmentName") String departmentName,
                                                           @Body RegisterDepartmentSentData departmentId);

    //----------------------------------------------------------------------------------------------------------------
    //-------------Authentication, Registration and Login-----------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Register a device after successful login.
     *
     * @param token JWT auth token obtained from successful login
     * @return ResponseBody if post was successful
     */
    @Route(Route.Koala.DM80)
    @POST("registertoken")
    Observable<ResponseBody> registerToken(@Header("Authorization") String token, @Header("Department") String hsa, @Body RegisterTokenSentData registerInfo);

    /**
     * Log in with email and password (techicians)
     *
     * @param userData Email and Password
     * @return LoginReceivedData separate the token (bearer) and userinfo (body)
     */
    @Route(Route.Koala.DM80)
    @POST("login")
    Observable<Response<LoginReceivedData>> login(@Body LoginSentData userData) throws Exception;

    /**
     * Log in with email and password (administrators)
     *
     * @param userData Email and Password
     * @return LoginReceivedData separate the token (bearer) and userinfo (body)
     */
    @Route(Route.Koala.DM80)
    @POST("adminLogin")
    Observable<Response<LoginReceivedData>> adminLogin(@Body LoginSentData userData);

    /**
     * Log out (techicians)
     *
     * @param authorization
     * @return ResponseBody
     */
    @Route(Route.Koala.DM80)
    @GET("logout")
    Observable<ResponseBody> logout(@Header("Authorization") String authorization);

    /**
     * This is the only call returning a Single rather than an Observable, so it emits one result
     * or an error. It carries no Authorization or Department header, so the body alone must
     * identify the user.
     */
    @Route
    @POST("password/change")
    Single<ChangePasswordReceivedData> changePassword(@Body ChangePasswordSentData changePasswordSentData);


    //----------------------------------------------------------------------------------------------------------------
    //-------------Simple Calls------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Pings the DM80 server.
     *
     * @return the received ping.
     */
    @Route(Route.Koala.DM80)
    @GET("ping")
    Observable<CheckConnectionReceivedData> ping();

    /**
     * Same path family as the header-less dm80ping below, but versioned and authenticated.
     * Overloading by parameters means callers pick the variant by passing or omitting the
     * authorization value.
     */
    @Route(Route.Koala.DM80)
    @GET("v2/dm80ping")
    Observable<CheckConnectionReceivedData> dm80ping(@Header("Authorization") String authorization);

    /**
     * Authenticated ping under the v3 path. It reports as CheckConnectionReceivedData, like the v2
     * ping.
     */
    @Route(Route.Koala.DM80)
    @GET("v3/dm80pingPushed")
    Observable<CheckConnectionReceivedData> pushedPing(@Header("Authorization") String authorization);

    /**
     * The scheduled variant of the v3 ping. It differs from the pushed one in returning
     * SchedulePingDto instead of CheckConnectionReceivedData.
     */
    @Route(Route.Koala.DM80)
    @GET("v3/dm80pingScheduled")
    Observable<SchedulePingDto> scheduledPing(@Header("Authorization") String authorization);

    /**
     * Pings dm80
     *
     * @return the received ping.
     */
    @Route(Route.Koala.DM80)
    @GET("dm80ping")
    Observable<CheckConnectionReceivedData> dm80ping();

    /**
     * The response body is parsed directly into an Integer, so the configured converter must
     * accept a bare number as the whole body.
     */
    @Route(Route.Koala.DM80)
    @GET("dm80apiversion")
    Observable<Integer> getDm80ApiVersion();


    //----------------------------------------------------------------------------------------------------------------
    //-------------Visit Related------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Get all assigned and unfinished visits from technician.
     *
     * @param hsa The HSA of the department.
     * @return The visits which are yet to be handled
     */
    @Route
    @GET("visits/history")
    Observable<List<VisitReceivedData>> getVisitHistory(@Header("Authorization") String token, @Header("Department") String hsa);

    /**
     * Approve all visits done today for the technician
     *
     * @param hsa        The HSA of the department.
     * @param visitArray An Array with VisitApproved.
     * @return The visits which are yet to be handled
     */
    @Route
    @POST("visits/approve")
    Observable<ApproveVisitReceivedData> approveVisits(@Header("Authorization") String token, @Header("Department") String hsa, @Body ApproveVisitSentData visitArray);

    /**
     * Change the scheduled time of a visit
     *
     * @param hsa           The HSA of the department.
     * @param visitId       Unique Id of the visit NOTE different for performerId
     * @param newVisitTimes New TIMES (scheduled and optionally action times)
     * @return UpdateVisitReceivedData
     */
    @Route
    @POST("visits/{visitId}/edit")
    Observable<UpdateVisitReceivedData> updateVisit(@Header("Authorization") String token, @Header("Department") String hsa, @Path("visitId") String visitId, @Body UpdateVisitSentData newVisitTimes);

    /**
     * Set a visit cancelled by the technician
     *
     * @param hsa               The HSA of the department.
     * @param visitId           Unique Id of the visit NOTE different from performerId
     * @param nonFinishedVisits New TIMES (scheduled and action times)
     * @return ResponseBody
     */
    @Route
    @POST("visits/{visitId}/cancel")
    Observable<ResponseBody> cancelVisit(@Header("Authorization") String token, @Header("Department") String hsa, @Path("visitId") String visitId, @Body NonFinishedVisitSentData nonFinishedVisits);

    /**
     * Set a visit rejected by the technician
     *
     * @param hsa               The HSA of the department.
     * @param visitId           Unique Id of the visit NOTE different from performerId
     * @param nonFinishedVisits New TIMES (scheduled and action times)
     * @return ResponseBody
     */
    @Route
    @POST("visits/{visitId}/reject")
    Observable<ResponseBody> rejectVisit(@Header("Authorization") String token, @Header("Department") String hsa, @Path("visitId") String visitId, @Body NonFinishedVisitSentData nonFinishedVisits);

    /**
     * Reset a visit
     *
     * @param hsa          The HSA of the department.
     * @param visitId      Unique Id of the visit NOTE different from performerId
     * @param resetVisit Data for the Reset
     * @return ResponseBody
     */
    @Route
    @POST("visits/{visitId}/reset")
    Observable<ResponseBody> undoVisit(@Header("Authorization") String token, @Header("Department") String hsa, @Path("visitId") String visitId, @Body StartVisitSentData resetVisit);

    /**
     * Update the visit when a technician starts/accepts it. Similar to start alarm
     *
     * @param hsa         The HSA of the department.
     * @param visitId     The id of the visit.
     * @param currentVisit A DTO with status, possible an application is not authorized to set as started
     * @return ResponseBody
     */
    @Route
    @POST("visits/{visitId}/start")
    Observable<ResponseBody> startVisit(@Header("Authorization") String token, @Header("Department") String hsa, @Path("visitId") String visitId, @Body StartVisitSentData currentVisit);

    /**
     * Ends a visit started with startVisit, using the same visitId path segment. It is posted
     * under "done", like alarms.
     */
    @Route
    @POST("visits/{visitId}/done")
    Observable<ResponseBody> endVisit(@Header("Authorization") String token, @Header("Department") String hsa, @Path("visitId") String visitId, @Body EndVisitSentData endVisit);

    /**
     * Assistance has no id in the path, unlike visits and alarms. The started assistance is
     * identified only by the body.
     */
    @Route
    @POST("assistance/start")
    Observable<ResponseBody> startAssistance(@Header("Authorization") String token, @Header("Department") String hsa, @Body StartAssistanceSentData assistanceVisit);

    /**
     * Counterpart of startAssistance. The body alone must match it to the started assistance,
     * since the path carries no id.
     */
    @Route
    @POST("assistance/done")
    Observable<ResponseBody> endAssistance(@Header("Authorization") String token, @Header("Department") String hsa, @Body EndAssistanceSentData endVisit);


    //----------------------------------------------------------------------------------------------------------------
    //-------------Schedule-----------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Get schedule for technician
     *
     * @param hsa The HSA of the department.
     * @return PersonnelSchedule for MyDay
     */
    @Route
    @GET("schedules")
    Observable<PersonnelSchedule> getSchedule(@Header("Authorization") String token, @Header("Department") String hsa);

    /**
     * Update the status of the technician from On-work to Off-work
     *
     * @param hsa           The HSA of the department.
     * @param stopWorkSpentData New STATUS and Timestamp
     * @return ResponseBody
     */
    @Route
    @POST("work/end")
    Observable<ResponseBody> stopWork(@Header("Authorization") String token, @Header("Department") String hsa, @Body StopWorkSentData stopWorkSpentData);

    /**
     * Update the status of the technician from Off-work to On-work
     *
     * @param hsa            The HSA of the department.
     * @param startWorkSpentData New STATUS and Timestamp
     * @return ResponseBody
     */
    @Route
    @POST("work/start")
    Observable<ResponseBody> startWork(@Header("Authorization") String token, @Header("Department") String hsa, @Body StartWorkSentData startWorkSpentData);

    /**
     * Get schedule of another technician
     *
     * @param hsa         The HSA of the department.
     * @param colleagueId The unique id of the technician
     * @param from
     * @param to
     * @return PersonnelSchedule for MyDay
     */
    @Route
    @GET("schedules/personnel/{id}")
    Observable<PersonnelSchedule> getColleagueSchedule(@Header("Authorization") String token, @Header("Department") String hsa,
                                                       @Path("id") String colleagueId,
                                                       @Query("from") String from,
                                                       @Query("to") String to);

    /**
     * Get visit history of another technician
     *
     * @param hsa         The HSA of the department.
     * @param colleagueId The unique id of the technician
     * @param from
     * @param to
     * @return List<VisitReceivedData>
     */
    @Route
    @GET("visits/history/personnel/{id}")
    Observable<List<VisitReceivedData>> getColleagueVisitHistory(@Header("Authorization") String token, @Header("Department") String hsa,
                                                                 @Path("id") String colleagueId,
                                                                 @Query("from") String from, @Query("to") String to);


    //----------------------------------------------------------------------------------------------------------------
    //-------------Alarm sound control (Beacon)---------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    /**
     * Set the alarm sound and priority for alarm from a technician
     *
     * @param userUuid     The unique id of the technician
     * @param priorityType physiqual or psykiatar
     * @return ResponseBody
     */
    @Route(Route.Koala.DM80)
    @POST("alarmsound/v2/{userUuid}/{priorityType}")
    Observable<ResponseBody> setAlarmSoundV2(@Header("Authorization") String token,
                                             @Path("userUuid") String userUuid,
                                             @Path("priorityType") PriorityType priorityType,
                                             @Body AlarmSoundDtoV2 alarmSound);

    /**
     * Older, unversioned form of setAlarmSoundV2. It takes the same path segments but an
     * AlarmSoundDto body. Both stay routable, so the server treats the two paths separately.
     */
    @Route(Route.Koala.DM80)
    @POST("alarmsound/{userUuid}/{priorityType}")
    Observable<ResponseBody> setAlarmSound(@Header("Authorization") String token,
                                           @Path("userUuid") String userUuid,
                                           @Path("priorityType") PriorityType priorityType,
                                           @Body AlarmSoundDto alarmSound);

    /**
     * Enable or disable the priority sound
     *
     * @param userUuid     The unique id of the technician
     * @param switchState  I/O
     * @return ResponseBody
     */
    @Route(Route.Koala.DM80)
    @GET("alarmsound/{userUuid}/alarmsignal/{switchState}")
    Observable<ResponseBody> setAlarmSoundSignal(@Header("Authorization") String token,
                                                 @Path("userUuid") String userUuid,
                                                 @Path("switchState") SwitchState switchState);

    /**
     * Retrieve the current alarm sound settings for a user
     *
     * @param userUuid     The unique id of the technician
     * @return AlarmSoundSettingsDto
     */
    @Route(Route.Koala.DM80)
    @GET("alarmsound/{userUuid}")
    Observable<AlarmSoundSettingsDto> getAlarmSoundSettings(@Header("Authorization") String token,
                                                            @Path("userUuid") String userUuid);

    // Send a beacon battery status
    @Route(Route.Koala.DM80)
    @POST("beacon/battery")
    Observable<ResponseBody> reportBeaconBattery(@Header("Authorization") String token,
                                                 @Body List<BatteryStatusDto> batteryLevels);

    /**
     * Personal emergency alarm raised from a beacon. It carries no Department header, so the body
     * and token decide its routing.
     */
    @Route(Route.Koala.DM80)
    @POST("alarms/emergency")
    Observable<ResponseBody> reportBeaconAlarm(@Header("Authorization") String token,
                                               @Body PersonalAlarmWithBeaconDto beaconAlarm);

    /**
     * Assistance alarm raised from a beacon. It is posted to a different path from
     * reportBeaconAlarm and, like it, carries no Department header.
     */
    @Route(Route.Koala.DM80)
    @POST("alarms/assistance")
    Observable<ResponseBody> reportAssistantAlarm(@Header("Authorization") String token,
                                               @Body AssistanceAlarmWithBeaconDto assistanceAlarm);


    //----------------------------------------------------------------------------------------------------------------
    //--------------- Work Type and Service Selection-----------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    @Route
    @GET("parameters/services")
    Observable<ServicesReceivedData> getServices(@Header("Authorization") String token,
                                                 @Header("Department") String department);

    /**
     * Reasons offered when a visit is rejected. Those for cancellation come from the sibling
     * "cancelled" path, and both use the ListItemsDto shape.
     */
    @Route
    @GET("parameters/exception/rejected")
    Observable<ListItemsDto> getRejectedReasons(@Header("Authorization") String token,
                                                @Header("Department") String department);

    /**
     * Reasons offered when a visit is cancelled, paired with getRejectedReasons.
     */
    @Route
    @GET("parameters/exception/cancelled")
    Observable<ListItemsDto> getCancelledReasons(@Header("Authorization") String token,
                                                 @Header("Department") String department);

    /**
     * Unlike the other parameter lists in this group, this one is tagged DM80.
     */
    @Route(Route.Koala.DM80)
    @GET("parameters/alarmreasons")
    Observable<ListItemsDto> getAlarmReasons(@Header("Authorization") String token,
                                             @Header("Department") String department);

    /**
     * Activity types for the department. Their items come as ListItemsDto, like the exception
     * reasons.
     */
    @Route
    @GET("parameters/activities")
    Observable<ListItemsDto> getActivityTypes(@Header("Authorization") String token,
                                              @Header("Department") String department);

    /**
     * Assistance work types. They use their own LssWorkTypesListDto shape rather than
     * ListItemsDto.
     */
    @Route
    @GET("parameters/assistance/worktypes")
    Observable<LssWorkTypesListDto> getLssWorkTypes(@Header("Authorization") String token,
                                                    @Header("Department") String department);

    /**
     * Visit names for the department, returned as ListItemsDto.
     */
    @Route
    @GET("parameters/visitnames")
    Observable<ListItemsDto> getVisitNames(@Header("Authorization") String token,
                                           @Header("Department") String department);

    /**
     * Starts an activity instance, keyed by instanceId in the path.
     */
    @Route
    @POST("activities/{instanceId}/start")
    Observable<ResponseBody> startActivity(@Header("Authorization") String token,
                                           @Header("Department") String department,
                                           @Path("instanceId") String instanceId,
                                           @Body StartActivitySentData startActivitySentData);

    /**
     * Ends an activity started with startActivity, keyed by the same instanceId.
     */
    @Route
    @POST("activities/{instanceId}/done")
    Observable<ResponseBody> endActivity(@Header("Authorization") String token,
                                         @Header("Department") String department,
                                         @Path("instanceId") String instanceId,
                                         @Body EndActivitySentData endActivitySentData);

    //----------------------------------------------------------------------------------------------------------------
    //--------------- Presence Tracking------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------
    @Route(Route.Koala.DM80)
    @POST("presence/start")
    Observable<ResponseBody> startPresence(@Header("Authorization") String token,
                                           @Header("Department") String department,
                                           @Body StartPresenceSentData startPresenceSentData);

    /**
     * Stops presence tracking begun with startPresence.
     */
    @Route(Route.Koala.DM80)
    @POST("presence/stop")
    Observable<ResponseBody> stopPresence(@Header("Authorization") String token,
                                          @Header("Department") String department,
                                          @Body StopPresenceSentData stopPresenceSentData);

    /**
     * Pausing goes to the "update" path, not a "pause" one, so the body must say that the update
     * is a pause.
     */
    @Route(Route.Koala.DM80)
    @POST("presence/update")
    Observable<ResponseBody> pausePresence(@Header("Authorization") String token,
                                           @Header("Department") String department,
                                           @Body PausePresenceSentData pauseData);

    //----------------------------------------------------------------------------------------------------------------
    //-------------Locks - TTLock------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------

    // Get information about the firmware for the lock
    @Route
    @GET("locks/firmware/{firmwareVersion}")
    Observable<FirmwareVersionDto> getFirmware(@Header("Authorization") String token,
                                               @Header("Department") String department,
                                               @Path("firmwareVersion") String firmwareVersion);

    // Get information about all the locks managed by a department
    @Route
    @GET("locks")
    Observable<LockInfoReceivedData> getLockInfoForDepartment(@Header("Authorization") String token,
                                                              @Header("Department") String department);

    /**
     * Get information regarding a specific lock and performer.
     *
     * @param deviceAddress Device MAC-address.
     * @return LockSecretDto
     */
    @Route
    @GET("locks/{deviceAddress}/secret")
    Observable<LockSecretDto> getLockSecret(@Header("Authorization") String token,
                                            @Header("Department") String department,
                                            @Path("deviceAddress") String deviceAddress);

    // Gets a Time Based Dynamic Number
    @Route
    @GET("locks/{deviceAddress}/tbdn")
    Observable<TBDNDto> getTemporaryKey(@Header("Authorization") String token,
                                        @Header("Department") String department,
                                        @Path("deviceAddress") String deviceAddress,
                                        @Query("lockTime") String lockTime);

    // Send a lock event report to the server
    @Route
    @POST("locks/{deviceAddress}/report")
    Observable<ResponseBody> lockEvent(@Header("Authorization") String token,
                                       @Header("Department") String department,
                                       @Path("deviceAddress") String deviceAddress,
                                       @Body LockEventSentData lockEventReport);

    // Registers a Lock
    @Route
    @POST("locks/{deviceAddress}/register")
    Observable<ResponseBody> registerLock(@Header("Authorization") String token,
                                          @Header("Department") String department,
                                          @Path("deviceAddress") String deviceAddress,
                                          @Body RegisterLockSentData deviceInfo);

    // Unregisters a Lock
    @Route
    @POST("locks/{deviceAddress}/unregister")
    Observable<ResponseBody> unregisterLock(@Header("Authorization") String token,
                                            @Header("Department") String department,
                                            @Path("deviceAddress") String deviceAddress,
                                            @Body UnregisterLockSentData registrationInfo);

    // Report status of Lock firmwareupgrade
    @Route
    @POST("locks/{deviceAddress}/upgrade")
    Observable<ResponseBody> upgradeLockReport(@Header("Authorization") String token,
                                               @Header("Department") String department,
                                               @Path("deviceAddress") String deviceAddress,
                                               @Body UpgradeLockSentData upgradeReport);

    //----------------------------------------------------------------------------------------------------------------
    //--------------- Messages ---------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------
    @Route
    @GET("messages")
    Observable<List<MessageDto>> getMessages(@Header("Authorization") String token,
                                             @Header("Department") String department, @Query("from") String fromDate);

    /**
     * Marks a message as read. This is a GET that changes state, so it must not be retried or
     * prefetched as if it were a side-effect-free read.
     */
    @Route
    @GET("messages/{messageId}/ack")
    Observable<ResponseBody> messageRead(@Header("Authorization") String token,
                                         @Header("Department") String department,
                                         @Path("messageId") String messageId);

    //----------------------------------------------------------------------------------------------------------------
    //--------------- Attachments------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------
    @Route
    @GET("attachments/{attachmentId}")
    Observable<AttachmentDto> getAttachment(@Header("Authorization") String token,
                                            @Header("Department") String department,
                                            @Path("attachmentId") String attachmentId);


    //----------------------------------------------------------------------------------------------------------------
    //---------------Patient/Customer schedule --------------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------
    /**
     * Check the patients schedule
     */
    @Route
    @GET("visits/person/{id}")
    Observable<List<PatientScheduleDto>> getPatientSchedule(@Header("Authorization") String token,
                                                            @Header("Department") String department,
                                                            @Path("id") String patientId,
                                                            @Query("from") String fromDate, @Query("to") String toDate);


}
