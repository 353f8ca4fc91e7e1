/*
 * Stand-in for the app's REST back end (TES/DM80: the endpoints of TesService), which cannot be had
 * here. An okhttp3 MockWebServer bound to 127.0.0.1 serves HTTPS with a certificate made by
 * okhttp-tls (HeldCertificate naming 127.0.0.1 and localhost); start() writes that certificate to a
 * trust store file and points javax.net.ssl.trustStore at it, so the app's own https client
 * (DEFAULT transport) accepts it. One Dispatcher routes by method and path. Every answer is computed
 * from in-memory state: seeded from tes-seed.json beside this file (or a seed a test passes in) and
 * changed by what the app sends. JSON goes through the app's wire Gson and its DTO classes, so the
 * field names are the app's. The app reaches it only through its own connection settings
 * (127.0.0.1 and the port start() prints).
 */
package se.dravavia.stubs.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import se.dravavia.tesapp.tesrest.error.ErrorResponse;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.EndActivitySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.StartActivitySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.EndAssistanceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.StartAssistanceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.department.RegisterDepartmentSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.PerformedActionReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.LockEventSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.RegisterLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UnregisterLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UpgradeLockSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.DepartmentReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.note.PostNoteSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.actiondata.phone.RegisterPhoneSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.PausePresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StartPresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StopPresenceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.relay.RelaySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServiceDto;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServicesReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.token.RegisterTokenSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.updatevisit.UpdateVisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.updatevisit.UpdateVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.EndVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.NonFinishedVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StartWorkSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ActivityDto;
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
import se.dravavia.tesapp.tesrest.model.generaldata.ItemDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ListItemsDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LockDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LockSecretDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypesListDto;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;
import se.dravavia.tesapp.tesrest.model.generaldata.NoteDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PerformerRelayDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PersonDto;
import se.dravavia.tesapp.tesrest.model.generaldata.RegisterDepartmentDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ScheduledServiceDto;
import se.dravavia.tesapp.tesrest.model.generaldata.SchedulePingDto;
import se.dravavia.tesapp.tesrest.model.generaldata.SeenDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ShiftDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ShiftTypeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.TBDNDto;
import se.dravavia.tesapp.tesrest.model.generaldata.VisitDto;
import se.dravavia.tesapp.tesrest.model.generaldata.WorkTimeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.BatteryStatusDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

public class TesStandIn {
    public static final String SEED = "tes-seed.json";
    private static final String TRUST_STORE_PASSWORD = "tes-stand-in";
    private static HeldCertificate sCertificate;
    private static File sTrustStore;

    private final Gson mGson = TesServiceHandler.getGson();
    private final MockWebServer mServer = new MockWebServer();
    private final Seed mSeed;
    private final Date mToday = midnight();
    private final String mDm80Uuid = UUID.randomUUID().toString();
    private int mNextId = 1;

    private final Map<String, User> mTokens = new HashMap<>();
    private final Map<String, String> mRegisteredDepartment = new HashMap<>();
    private final Map<String, String> mFcmTokens = new HashMap<>();
    private final Set<String> mPhones = new HashSet<>();
    private final Map<String, Performed> mPerformed = new LinkedHashMap<>();
    private final Map<String, Date[]> mActivityRuns = new HashMap<>();
    private final Map<String, Date[]> mWorkShifts = new HashMap<>();
    private final Map<String, Presence> mPresences = new LinkedHashMap<>();
    private final Map<String, Date> mOpenAssistance = new HashMap<>();
    private final List<EndAssistanceSentData> mAssistanceShifts = new ArrayList<>();
    private final Map<String, Alarm> mAlarms = new LinkedHashMap<>();
    private final List<ChatMessageDto> mChat = new ArrayList<>();
    private final Map<String, List<NoteDto>> mNotes = new HashMap<>();
    private final List<Call> mReceived = new ArrayList<>();
    private final Map<Long, Relay> mRelays = new LinkedHashMap<>();
    private final Map<String, String> mLockSecrets = new HashMap<>();
    private final Map<String, List<LockEventSentData>> mLockEvents = new HashMap<>();
    private final Map<String, AlarmSoundSettingsDto> mAlarmSounds = new HashMap<>();
    private final Map<String, Integer> mBeaconBattery = new HashMap<>();
    private final List<String> mAccepted = new ArrayList<>();
    private final List<String> mRequests = new ArrayList<>();
    private volatile boolean mReachable = true;

    /** Starts with the seed file beside this class. */
    public static TesStandIn start() throws IOException {
        try (Reader reader = new InputStreamReader(TesStandIn.class.getResourceAsStream(SEED), StandardCharsets.UTF_8)) {
            return start(reader);
        }
    }

    /** Starts with the given seed (the shape of tes-seed.json) on 127.0.0.1 and a free port. */
    public static TesStandIn start(Reader seed) throws IOException {
        TesStandIn standIn = new TesStandIn(seed);
        standIn.mServer.useHttps(serverCertificates().sslSocketFactory(), false);
        standIn.mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!standIn.mReachable) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                }
                MockResponse response = standIn.answer(request);
                standIn.accepted(request, response);
                return response;
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(standIn.mReachable ? SocketPolicy.KEEP_OPEN : SocketPolicy.DISCONNECT_AT_START);
            }
        });
        standIn.mServer.start(InetAddress.getByName("127.0.0.1"), 0);
        System.out.println("TES stand-in listening on https://127.0.0.1:" + standIn.getPort() + "/");
        return standIn;
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private TesStandIn(Reader seed) {
        mSeed = mGson.fromJson(seed, Seed.class);
        // Seeded times that are left out mean "now".
        for (Alarm alarm : mSeed.alarms) {
            alarm.alarm.timestamp = when(alarm.alarm.timestamp);
            alarm.alarm.revokeTimeout = alarm.alarm.revokeTimeout != null ? alarm.alarm.revokeTimeout : mSeed.revokeTimeout;
            mAlarms.put(alarm.alarm.alarmId, alarm);
        }
        for (User u : mSeed.users) {
            for (MessageDto message : u.messages) {
                message.date = when(message.date);
            }
        }
        for (Map.Entry<String, AttachmentDto> entry : mSeed.attachments.entrySet()) {
            entry.setValue(attachment(entry.getValue().contentType, entry.getValue().data));
        }
        for (Map.Entry<String, FirmwareVersionDto> entry : mSeed.firmware.entrySet()) {
            FirmwareVersionDto firmware = entry.getValue();
            firmware.version = entry.getKey();
            firmware.dataLength = String.valueOf(firmware.data.length());
            firmware.decodedDataLength = String.valueOf(Base64.getDecoder().decode(firmware.data).length);
        }
    }

    /** The id login answers carry, which pushes carry too ("dm80uuid"). */
    public String getDm80Uuid() {
        return mDm80Uuid;
    }

    /** An alarm as the alarm centre holds it, for a test to change as the centre would. */
    public synchronized AlarmDto alarm(String alarmId) {
        return mAlarms.get(alarmId).alarm;
    }

    /** The bodies of the requests received so far for a route such as "POST presence/start". */
    public synchronized List<String> received(String route) {
        List<String> bodies = new ArrayList<>();
        for (Call c : mReceived) {
            if (c.is(route)) {
                bodies.add(c.text());
            }
        }
        return bodies;
    }

    /** Takes the back end off the network (every connection is dropped unanswered) or puts it back. */
    public void setReachable(boolean reachable) {
        mReachable = reachable;
    }

    public int getPort() {
        return mServer.getPort();
    }

    /** The requests answered with success so far, each as "METHOD path" (path without the leading slash). */
    public synchronized List<String> accepted() {
        return new ArrayList<>(mAccepted);
    }

    private synchronized void accepted(RecordedRequest request, MockResponse response) {
        if (response.getStatus().split(" ")[1].startsWith("2")) {
            mAccepted.add(request.getMethod() + " " + request.getRequestUrl().encodedPath().substring(1));
        }
    }

    public void shutdown() throws IOException {
        mServer.shutdown();
    }

    /** The events reported for the lock at this address, oldest first. */
    public synchronized List<LockEventSentData> lockEvents(String deviceAddress) {
        return new ArrayList<>(mLockEvents.getOrDefault(deviceAddress, new ArrayList<>()));
    }

    /** The secret the back end shares with the lock at this address (colons left out). */
    public synchronized String lockSecret(String deviceAddress) {
        return mLockSecrets.computeIfAbsent(deviceAddress.replace(":", "").toUpperCase(),
                k -> UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * One certificate for the process, so every stand-in started in it is trusted by the same
     * trust store, which is read when the app builds its https client.
     */
    private static synchronized HandshakeCertificates serverCertificates() throws IOException {
        if (sCertificate == null) {
            sCertificate = new HeldCertificate.Builder()
                    .commonName("TES stand-in")
                    .addSubjectAlternativeName("127.0.0.1")
                    .addSubjectAlternativeName("localhost")
                    .build();
            sTrustStore = File.createTempFile("tes-stand-in", ".p12");
            sTrustStore.deleteOnExit();
            try (OutputStream out = new FileOutputStream(sTrustStore)) {
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                keyStore.load(null, null);
                keyStore.setCertificateEntry("tes-stand-in", sCertificate.certificate());
                keyStore.store(out, TRUST_STORE_PASSWORD.toCharArray());
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        System.setProperty("javax.net.ssl.trustStore", sTrustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return new HandshakeCertificates.Builder().heldCertificate(sCertificate).build();
    }

    // ---------------------------------------------------------------------------------------------
    // Routing
    // ---------------------------------------------------------------------------------------------

    /** The calls answered so far, oldest first, each as "METHOD path" (for the tests). */
    public synchronized List<String> requests() {
        return new ArrayList<>(mRequests);
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        Call c = new Call(request);
        mReceived.add(c);
        mRequests.add(request.getMethod() + " " + String.join("/", c.path));
        try {
            MockResponse open = answerOpen(c);
            if (open != null) {
                return open;
            }
            String authorization = request.getHeader("Authorization");
            c.token = authorization == null || !authorization.startsWith(TesService.AUTHORIZATION_PREFIX)
                    ? null : authorization.substring(TesService.AUTHORIZATION_PREFIX.length());
            c.user = mTokens.get(c.token);
            if (c.user == null) {
                return error(401, "InvalidToken");
            }
            c.department = department(request.getHeader("Department"), c.user);
            MockResponse response = answerAlarms(c);
            if (response == null) {
                response = answerPeople(c);
            }
            if (response == null) {
                response = answerVisits(c);
            }
            if (response == null) {
                response = answerLocksAndMessages(c);
            }
            return response != null ? response : error(404, "NotFound");
        } catch (RuntimeException e) {
            // A body the stand-in cannot read is the client's fault; 400 drops a queued action.
            e.printStackTrace();
            return error(400, "BadRequest: " + e);
        }
    }

    /** The calls that need no token. */
    private MockResponse answerOpen(Call c) {
        if (c.is("GET ping") || c.is("GET dm80ping")) {
            return json(healthy());
        } else if (c.is("GET dm80apiversion")) {
            return json(1);
        } else if (c.is("POST adminLogin") || c.is("POST login")) {
            return login(c.body(LoginSentData.class));
        } else if (c.is("POST password/change")) {
            return changePassword(c.body(ChangePasswordSentData.class));
        } else if (c.is("POST Phone")) {
            mPhones.add(c.body(RegisterPhoneSentData.class).phoneNumber);
            return ok();
        } else if (c.is("GET alarms/*/video")) {
            return video(c.arg[0]);
        }
        return null;
    }

    private MockResponse answerAlarms(Call c) {
        User u = c.user;
        if (c.is("GET alarms/list")) {
            return json(alarms(u, c.department));
        } else if (c.is("GET alarms/all")) {
            return json(alarms(u, null));
        } else if (c.is("GET alarmlog")) {
            List<AlarmLogDto> log = new ArrayList<>();
            for (Alarm a : mAlarms.values()) {
                if (a.done != null && a.departmentGuid.equals(c.department.guid)) {
                    log.add(logEntry(a));
                }
            }
            return json(log);
        } else if (c.is("POST alarms/emergency")) {
            PersonalAlarmWithBeaconDto body = c.body(PersonalAlarmWithBeaconDto.class);
            raise(u, AlarmDto.EMERGENCY_PRIORITY, "Emergency", u.name, body.beacons.isEmpty() ? null : body.beacons.get(0).id);
            return ok();
        } else if (c.is("POST alarms/assistance")) {
            AssistanceAlarmWithBeaconDto body = c.body(AssistanceAlarmWithBeaconDto.class);
            raise(u, 1, String.valueOf(AlarmDto.ASSISTANCE_ALARM_TYPE), u.name, body.alarmCode);
            return ok();
        } else if (c.is("POST beacon/battery")) {
            for (BatteryStatusDto status : c.bodyList(BatteryStatusDto[].class)) {
                mBeaconBattery.put(status.id, status.level);
            }
            return ok();
        } else if (!c.is("POST alarms/*/*")) {
            return null;
        }
        Alarm a = mAlarms.get(c.arg[0]);
        if (a == null) {
            return error(400, "UnknownAlarm");
        } else if (a.done != null) {
            return error(410, "AlarmClosed");
        }
        switch (c.arg[1]) {
            case "accepted":
                AlarmAcceptDto accept = new AlarmAcceptDto();
                accept.status = a.holder == null || a.holder.equals(u.personnelId);
                if (accept.status) {
                    a.holder = u.personnelId;
                    a.heldSince = new Date();
                } else {
                    accept.takenBy = userById(a.holder).name;
                }
                return json(accept);
            case "rejected":
                a.rejectedBy.add(u.personnelId);
                if (u.personnelId.equals(a.holder)) {
                    a.holder = null;
                }
                return ok();
            case "forward":
                AlarmForwardDto forward = c.body(AlarmForwardDto.class);
                // No receiver sends the alarm back to everyone.
                if (forward.alarmReceiverPersonalId != null && userById(forward.alarmReceiverPersonalId) == null) {
                    return error(400, "UnknownReceiver");
                }
                a.forwardedTo = forward.alarmReceiverPersonalId;
                a.forwardedBy = u.personnelId;
                a.holder = null;
                return ok();
            case "start":
                a.startedBy = u.personnelId;
                return ok();
            case "callended":
                a.callEnded = when(c.body(AlarmStatusSentData.class).time);
                return ok();
            case "ack":
                a.ackedBy.add(u.personnelId);
                return ok();
            case "done":
                AlarmSentData done = c.body(AlarmSentData.class);
                a.done = when(done.time);
                a.doneBy = u.personnelId;
                a.reasonId = done.reasonID;
                return ok();
            default:
                return null;
        }
    }

    private MockResponse answerPeople(Call c) {
        User u = c.user;
        Department d = c.department;
        if (c.is("GET logout")) {
            mTokens.remove(c.token);
            return ok();
        } else if (c.is("GET v2/dm80ping") || c.is("GET v3/dm80pingPushed")) {
            return json(healthy());
        } else if (c.is("GET v3/dm80pingScheduled")) {
            String registered = mRegisteredDepartment.get(u.personnelId);
            return json(new SchedulePingDto(healthy(), registered == null ? new ArrayList<>() : alarms(u, department(registered, u))));
        } else if (c.is("POST v2/colleagues/department") || c.is("POST colleagues/department")) {
            Department registered = department(c.body(RegisterDepartmentSentData.class).departmentId, u);
            mRegisteredDepartment.put(u.personnelId, registered.guid);
            RegisterDepartmentDto beeps = new RegisterDepartmentDto();
            beeps.beepVoiceAlarm = registered.beepVoiceAlarm;
            beeps.beepTechAlarm = registered.beepTechAlarm;
            return c.is("POST colleagues/department") ? ok() : json(beeps);
        } else if (c.is("POST registertoken")) {
            mFcmTokens.put(u.personnelId, c.body(RegisterTokenSentData.class).token);
            return ok();
        } else if (c.is("GET colleagues") || c.is("GET adminColleagues")) {
            boolean admins = c.is("GET adminColleagues");
            String guid = admins ? null : c.request.getHeader("Department");
            List<ColleagueDto> colleagues = new ArrayList<>();
            for (User other : mSeed.users) {
                for (DepartmentReceivedData membership : other.departments) {
                    if (other != u && (admins ? other.admin : guid == null || guid.equals(membership.guid))) {
                        colleagues.add(colleague(other, department(membership.guid, other)));
                    }
                }
            }
            return json(colleagues);
        } else if (c.is("GET chat/messagesList")) {
            String me = c.query("userId") != null ? c.query("userId") : u.personnelId;
            String other = c.query("colleagueId");
            int after = c.query("lastMessageSeq") == null ? 0 : Integer.parseInt(c.query("lastMessageSeq"));
            boolean onlyUnseen = Boolean.parseBoolean(c.query("onlyUnseen"));
            List<ChatMessageDto> messages = new ArrayList<>();
            for (ChatMessageDto m : mChat) {
                boolean mine = me.equals(m.fromPersonnelId) && (other == null || other.equals(m.toPersonnelId))
                        || me.equals(m.toPersonnelId) && (other == null || other.equals(m.fromPersonnelId));
                if (mine && m.sequenceNumber > after && !(onlyUnseen && m.seen)) {
                    messages.add(m);
                }
            }
            return json(messages);
        } else if (c.is("POST chat/message")) {
            ChatMessageDto m = c.body(ChatMessageDto.class);
            m.id = mNextId++;
            m.sequenceNumber = mChat.size() + 1;
            m.fromPersonnelId = u.personnelId;
            m.time = new Date();
            m.seen = false;
            mChat.add(m);
            return ok();
        } else if (c.is("POST chat/seenMessages")) {
            SeenDto seen = c.body(SeenDto.class);
            for (ChatMessageDto m : mChat) {
                if (m.fromPersonnelId.equals(seen.fromPersonnelId) && m.toPersonnelId.equals(seen.toPersonnelId)) {
                    m.seen = true;
                }
            }
            return ok();
        } else if (c.is("GET persons")) {
            List<PersonDto> persons = new ArrayList<>();
            for (PersonDto p : d.persons) {
                persons.add(person(p.id));
            }
            return json(persons);
        } else if (c.is("GET persons/*/notes")) {
            List<NoteDto> notes = new ArrayList<>(notes(c.arg[0]));
            java.util.Collections.reverse(notes);
            return json(notes);
        } else if (c.is("POST persons/*/notes")) {
            PostNoteSentData body = c.body(PostNoteSentData.class);
            NoteDto note = new NoteDto();
            note.id = String.valueOf(mNextId++);
            note.text = body.text;
            note.time = when(body.time);
            note.personnel = u.name;
            notes(c.arg[0]).add(note);
            return ok();
        } else if (c.is("GET persons/*/relay")) {
            Relay latest = null;
            for (Relay r : mRelays.values()) {
                if (r.personId.equals(c.arg[0]) && r.acked == null) {
                    latest = r;
                }
            }
            return latest == null ? error(404, "NoRelay") : json(latest.relay);
        } else if (c.is("POST persons/*/relay")) {
            RelaySentData body = c.body(RelaySentData.class);
            Relay r = new Relay();
            r.personId = c.arg[0];
            r.relay.id = mNextId++;
            r.relay.created = format(when(body.startTime));
            r.relay.from = u.name;
            r.relay.attachmentType = body.attachmentType;
            r.relay.attachmentId = mNextId++;
            mSeed.attachments.put(String.valueOf(r.relay.attachmentId), attachment(body.attachmentType, body.attachmentData));
            mRelays.put(r.relay.id, r);
            return ok();
        } else if (c.is("POST relays/*/ack")) {
            Relay r = mRelays.get(Long.parseLong(c.arg[0]));
            if (r == null) {
                return error(400, "UnknownRelay");
            }
            r.acked = new Date();
            return ok();
        } else if (c.is("POST persons/*/rfid")) {
            PersonDto p = seedPerson(c.arg[0]);
            RegisterRfidSentData body = c.body(RegisterRfidSentData.class);
            if (p == null) {
                return error(400, "UnknownPerson");
            } else if (body.tagType == RegisterRfidSentData.RfidTagType.SECONDARY) {
                p.rfid2 = body.tagId;
            } else {
                p.rfid = body.tagId;
            }
            return ok();
        } else if (c.is("POST work/start")) {
            mWorkShifts.put(u.personnelId, new Date[] {when(c.body(StartWorkSentData.class).startTime), null});
            return ok();
        } else if (c.is("POST work/end")) {
            Date[] shift = mWorkShifts.get(u.personnelId);
            if (shift == null || shift[1] != null) {
                return error(409, "NoOpenWorkShift");
            }
            shift[1] = new Date();
            return ok();
        } else if (c.is("POST presence/start")) {
            Presence p = new Presence();
            p.start = c.body(StartPresenceSentData.class);
            p.start.personnelId = u.personnelId;
            mPresences.put(p.start.identifier, p);
            return ok();
        } else if (c.is("POST presence/stop") || c.is("POST presence/update")) {
            boolean stop = c.is("POST presence/stop");
            Presence p = mPresences.get(stop ? c.body(StopPresenceSentData.class).identifier
                    : c.body(PausePresenceSentData.class).guid);
            if (p == null || p.stop != null) {
                return error(409, "NoOpenPresence");
            } else if (stop) {
                p.stop = when(c.body(StopPresenceSentData.class).stopTime);
            } else {
                p.paused = c.body(PausePresenceSentData.class).pause;
            }
            return ok();
        } else if (c.is("POST assistance/start")) {
            StartAssistanceSentData body = c.body(StartAssistanceSentData.class);
            mOpenAssistance.put(u.personnelId + "/" + body.personId, when(body.startTime));
            return ok();
        }
        return answerSettings(c);
    }

    private MockResponse answerSettings(Call c) {
        User u = c.user;
        Department d = c.department;
        if (c.is("POST assistance/done")) {
            EndAssistanceSentData body = c.body(EndAssistanceSentData.class);
            if (mOpenAssistance.remove(u.personnelId + "/" + body.personId) == null) {
                return error(409, "NoOpenAssistance");
            }
            mAssistanceShifts.add(body);
            return ok();
        } else if (c.is("GET alarmsound/*")) {
            return json(alarmSound(c.arg[0]));
        } else if (c.is("GET alarmsound/*/alarmsignal/*")) {
            alarmSound(c.arg[0]).alarmSignal = "on".equals(c.arg[1]);
            return ok();
        } else if (c.is("POST alarmsound/v2/*/*") || c.is("POST alarmsound/*/*")) {
            AlarmSoundSettingsDto settings = alarmSound(c.path.get(c.path.size() - 2));
            String priority = c.path.get(c.path.size() - 1);
            AlarmSoundDtoV2 sound = c.body(AlarmSoundDtoV2.class);
            switch (priority) {
                case "priority1": settings.priority1 = sound; break;
                case "priority2": settings.priority2 = sound; break;
                case "priority3": settings.priority3 = sound; break;
                case "priority4": settings.priority4 = sound; break;
                default: return error(400, "UnknownPriority");
            }
            return ok();
        } else if (c.is("GET parameters/services")) {
            ServicesReceivedData services = new ServicesReceivedData();
            services.services = d.services;
            return json(services);
        } else if (c.is("GET parameters/exception/rejected")) {
            return json(items(d.rejectReasons));
        } else if (c.is("GET parameters/exception/cancelled")) {
            return json(items(d.cancelReasons));
        } else if (c.is("GET parameters/alarmreasons")) {
            return json(items(d.alarmReasons));
        } else if (c.is("GET parameters/activities")) {
            return json(items(d.activityTypes));
        } else if (c.is("GET parameters/visitnames")) {
            return json(items(d.visitNames));
        } else if (c.is("GET parameters/assistance/worktypes")) {
            LssWorkTypesListDto types = new LssWorkTypesListDto();
            types.lssWorkTypes = d.lssWorkTypes;
            return json(types);
        }
        return null;
    }

    private MockResponse answerVisits(Call c) {
        User u = c.user;
        if (c.is("GET schedules")) {
            return json(schedule(u, null, null));
        } else if (c.is("GET schedules/personnel/*") || c.is("GET visits/history/personnel/*")) {
            User colleague = userById(c.arg[0]);
            if (colleague == null) {
                return error(400, "UnknownPersonnel");
            }
            Date from = parse(c.query("from"));
            Date to = parse(c.query("to"));
            return json(c.is("GET schedules/personnel/*") ? schedule(colleague, from, to) : history(colleague, from, to));
        } else if (c.is("GET visits/history")) {
            return json(history(u, null, null));
        } else if (c.is("GET visits/person/*")) {
            return json(patientSchedule(c.arg[0], parse(c.query("from")), parse(c.query("to"))));
        } else if (c.is("POST visits/approve")) {
            ApproveVisitReceivedData answer = new ApproveVisitReceivedData();
            answer.visits = new ArrayList<>();
            for (String id : c.body(ApproveVisitSentData.class).visits) {
                Performed p = mPerformed.get(id);
                ApproveVisitVisitsReceivedData result = new ApproveVisitVisitsReceivedData();
                result.visitGuid = id;
                result.approved = p != null && p.performer.equals(u.personnelId) && p.visit.status != VisitStatusType.Started;
                if (result.approved) {
                    p.visit.approved = true;
                }
                answer.visits.add(result);
            }
            return json(answer);
        } else if (c.is("POST activities/*/start")) {
            mActivityRuns.put(c.arg[0], new Date[] {when(c.body(StartActivitySentData.class).startTime), null});
            return ok();
        } else if (c.is("POST activities/*/done")) {
            Date[] run = mActivityRuns.get(c.arg[0]);
            if (run == null) {
                return error(409, "ActivityNotStarted");
            }
            run[1] = when(c.body(EndActivitySentData.class).stopTime);
            return ok();
        } else if (!c.is("POST visits/*/*")) {
            return null;
        }
        String id = c.arg[0];
        Performed p = mPerformed.get(id);
        switch (c.arg[1]) {
            case "start":
                StartVisitSentData start = c.body(StartVisitSentData.class);
                if (p != null && p.visit.status != VisitStatusType.Started) {
                    return error(409, "VisitFinished");
                }
                p = perform(id, u, c.department, start);
                p.visit.status = VisitStatusType.Started;
                return ok();
            case "done":
                EndVisitSentData done = c.body(EndVisitSentData.class);
                if (p != null && p.visit.actualStopTime != null && !p.visit.actualStopTime.equals(done.stopTime)) {
                    return error(409, "VisitFinished");
                }
                p = perform(id, u, c.department, done);
                p.visit.actualStopTime = when(done.stopTime);
                p.visit.status = VisitStatusType.Done;
                for (PerformedActionReceivedData action : p.visit.actions) {
                    if (!action.done) {
                        p.visit.status = VisitStatusType.PartiallyDone;
                    }
                }
                return ok();
            case "cancel":
            case "reject":
                NonFinishedVisitSentData notDone = c.body(NonFinishedVisitSentData.class);
                boolean cancel = c.arg[1].equals("cancel");
                p = perform(id, u, c.department, notDone);
                p.visit.actualStopTime = notDone.stopTime;
                p.visit.status = cancel ? VisitStatusType.Cancelled : VisitStatusType.Skipped;
                p.visit.exceptionId = notDone.exceptionId;
                p.visit.exceptionText = name(cancel ? c.department.cancelReasons : c.department.rejectReasons, notDone.exceptionId);
                return ok();
            case "reset":
                if (p == null) {
                    return error(400, "UnknownVisit");
                }
                mPerformed.remove(id);
                return ok();
            case "edit":
                UpdateVisitSentData edit = c.body(UpdateVisitSentData.class);
                if (p == null) {
                    return error(400, "UnknownVisit");
                } else if (p.visit.approved || p.visit.locked) {
                    return error(409, "VisitLocked");
                }
                p.visit.name = edit.name;
                p.visit.status = edit.status != null ? edit.status : p.visit.status;
                p.visit.personId = edit.personIds == null || edit.personIds.isEmpty() ? p.visit.personId : edit.personIds.get(0);
                p.visit.actualStartTime = edit.startTime;
                p.visit.actualStopTime = edit.stopTime;
                p.visit.exceptionId = edit.exceptionId;
                p.visit.exceptionText = edit.exceptionText;
                p.visit.actions = actions(c.department, id, edit.actions);
                return json(new UpdateVisitReceivedData());
            default:
                return null;
        }
    }

    private MockResponse answerLocksAndMessages(Call c) {
        User u = c.user;
        Department d = c.department;
        if (c.is("GET locks")) {
            LockInfoReceivedData info = new LockInfoReceivedData();
            info.locks = new ArrayList<>();
            for (LockDto lock : d.locks) {
                lock.tbdn = temporaryKey(lock.deviceAddress, new Date(), lock.deviceType > 10);
                info.locks.add(lock);
            }
            info.recommendedAce = d.recommendedAce;
            info.recommendedBt = d.recommendedBt;
            return json(info);
        } else if (c.is("GET locks/firmware/*")) {
            FirmwareVersionDto firmware = mSeed.firmware.get(c.arg[0]);
            return firmware == null ? error(404, "UnknownFirmware") : json(firmware);
        } else if (c.is("GET locks/*/secret")) {
            LockSecretDto secret = new LockSecretDto();
            secret.needsChange = !mLockSecrets.containsKey(c.arg[0].toUpperCase());
            secret.secret = lockSecret(c.arg[0]);
            return json(secret);
        } else if (c.is("GET locks/*/tbdn")) {
            Date lockTime = c.query("lockTime") == null ? new Date() : parse(c.query("lockTime"));
            return json(temporaryKey(c.arg[0], lockTime, false));
        } else if (c.is("POST locks/*/register")) {
            RegisterLockSentData body = c.body(RegisterLockSentData.class);
            LockDto lock = lock(d, c.arg[0]);
            if (lock == null) {
                lock = new LockDto();
                lock.deviceAddress = c.arg[0];
                lock.personIds = new ArrayList<>();
                d.locks.add(lock);
            }
            lock.serialNumber = body.serialNumber;
            lock.description = body.description;
            lock.installationType = body.installationType;
            lock.battStatus = battery(body.batteryStatus);
            if (body.person != null && !lock.personIds.contains(body.person)) {
                lock.personIds.add(body.person);
            }
            return ok();
        } else if (c.is("POST locks/*/*")) {
            LockDto lock = lock(d, c.arg[0]);
            if (lock == null) {
                return error(400, "UnknownLock");
            }
            switch (c.arg[1]) {
                case "unregister":
                    lock.personIds.remove(c.body(UnregisterLockSentData.class).person);
                    if (lock.personIds.isEmpty()) {
                        d.locks.remove(lock);
                    }
                    return ok();
                case "upgrade":
                    UpgradeLockSentData upgrade = c.body(UpgradeLockSentData.class);
                    if (upgrade.status) {
                        lock.firmwareVersion = upgrade.version;
                    }
                    return ok();
                case "report":
                    LockEventSentData event = c.body(LockEventSentData.class);
                    mLockEvents.computeIfAbsent(lock.deviceAddress, k -> new ArrayList<>()).add(event);
                    // batteryCode is the lock's state (0 good, 1 low, 2-3 critical), batteryStatus its millivolts.
                    if (event.batteryCode != null) {
                        lock.battStatus = event.batteryCode == 0 ? LockDto.BatteryStatus.OK
                                : event.batteryCode == 1 ? LockDto.BatteryStatus.Low : LockDto.BatteryStatus.Critical;
                    }
                    lock.battLevel = event.batteryStatus > 0 ? event.batteryStatus : lock.battLevel;
                    return ok();
                default:
                    return null;
            }
        } else if (c.is("GET messages")) {
            Date from = c.query("from") == null ? new Date(0) : parse(c.query("from"));
            List<MessageDto> messages = new ArrayList<>();
            for (MessageDto m : u.messages) {
                if (m.date.after(from)) {
                    messages.add(m);
                }
            }
            return json(messages);
        } else if (c.is("GET messages/*/ack")) {
            for (MessageDto m : u.messages) {
                if (m.guid.equals(c.arg[0])) {
                    m.read = true;
                    return ok();
                }
            }
            return error(400, "UnknownMessage");
        } else if (c.is("GET attachments/*")) {
            AttachmentDto attachment = mSeed.attachments.get(c.arg[0]);
            return attachment == null ? error(404, "UnknownAttachment") : json(attachment);
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Login
    // ---------------------------------------------------------------------------------------------

    private MockResponse login(LoginSentData sent) {
        User u = null;
        for (User candidate : mSeed.users) {
            if (candidate.username.equalsIgnoreCase(sent.username)) {
                u = candidate;
            }
        }
        if (u == null || !u.password.equals(sent.password)) {
            return error(401, LoginReceivedData.BAD_CREDENTIALS);
        } else if (u.disabled) {
            return error(403, LoginReceivedData.ACCOUNT_DISABLED);
        } else if (u.passwordExpired) {
            return error(403, LoginReceivedData.PASSWORD_GOT_EXPAIRED);
        } else if (u.twoFactorType != null && sent.twoFactor == null) {
            return error(401, "TwoFactor_" + u.twoFactorType);
        } else if (u.twoFactorType != null && !u.twoFactor.equals(sent.twoFactor)) {
            return error(401, LoginReceivedData.BAD_CREDENTIALS);
        } else if (u.departments.isEmpty()) {
            return error(403, LoginReceivedData.NO_PERMISSIONS);
        }
        LoginReceivedData answer = mGson.fromJson(mGson.toJson(mSeed.login), LoginReceivedData.class);
        answer.status = LoginReceivedData.STATUS_OK;
        answer.authorization = UUID.randomUUID().toString();
        answer.personnelID = u.personnelId;
        answer.personnelName = u.name;
        answer.dm80uuid = mDm80Uuid;
        answer.dm80Only = false;
        answer.timeZone = TimeZone.getDefault().getID();
        answer.dm80.features.addAll(u.features);
        if (u.keyLockTimeout != null) {
            answer.pinCodeEnabled = true;
            answer.keyLockTimeout = u.keyLockTimeout;
        }
        answer.departments = new ArrayList<>();
        for (DepartmentReceivedData membership : u.departments) {
            membership.name = department(membership.guid, u).name;
            answer.departments.add(membership);
        }
        mTokens.put(answer.authorization, u);
        return json(answer);
    }

    private MockResponse changePassword(ChangePasswordSentData sent) {
        for (User u : mSeed.users) {
            if (u.username.equalsIgnoreCase(sent.getUserName())) {
                if (!u.password.equals(sent.getOldPassword())) {
                    return json(400, new ChangePasswordReceivedData("OLD_PASSWORD_WRONG", ""));
                } else if (sent.getNewPassword().length() < 4 || sent.getNewPassword().equals(u.password)) {
                    return json(400, new ChangePasswordReceivedData("NEW_PASSWORD_INVALID", "At least 4 characters, not the old password"));
                }
                u.password = sent.getNewPassword();
                u.passwordExpired = false;
                return json(new ChangePasswordReceivedData("OK", ""));
            }
        }
        return json(400, new ChangePasswordReceivedData("OLD_PASSWORD_WRONG", ""));
    }

    // ---------------------------------------------------------------------------------------------
    // State, as the answers show it
    // ---------------------------------------------------------------------------------------------

    /** The department a header names; without one, the one the user registered, else their first. */
    private Department department(String guid, User u) {
        for (Department d : mSeed.departments) {
            if (d.guid.equals(guid)) {
                return d;
            }
        }
        String registered = mRegisteredDepartment.get(u.personnelId);
        return departmentOf(registered != null ? registered : u.departments.get(0).guid);
    }

    private Department departmentOf(String guid) {
        for (Department d : mSeed.departments) {
            if (d.guid.equals(guid)) {
                return d;
            }
        }
        throw new IllegalStateException("Seed names no department " + guid);
    }

    private User userById(String personnelId) {
        for (User u : mSeed.users) {
            if (u.personnelId.equals(personnelId)) {
                return u;
            }
        }
        return null;
    }

    private PersonDto seedPerson(String personId) {
        for (Department d : mSeed.departments) {
            for (PersonDto p : d.persons) {
                if (p.id.equals(personId)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A copy of the stored person with what notes, relays and locks say about them now. */
    private PersonDto person(String personId) {
        PersonDto stored = seedPerson(personId);
        if (stored == null) {
            return null;
        }
        PersonDto p = mGson.fromJson(mGson.toJson(stored), PersonDto.class);
        p.hasNotes = stored.hasNotes || !notes(personId).isEmpty();
        for (Relay r : mRelays.values()) {
            p.hasRelay |= r.personId.equals(personId) && r.acked == null;
        }
        p.locks = new ArrayList<>();
        for (Department d : mSeed.departments) {
            for (LockDto lock : d.locks) {
                if (lock.personIds.contains(personId)) {
                    p.locks.add(lock);
                }
            }
        }
        // LSS shifts are seeded as times of day; the app reads them as full dates.
        if (p.lssSchedule != null) {
            for (ShiftTypeDto type : p.lssSchedule) {
                for (ShiftDto shift : type.shifts) {
                    shift.from = format(at(shift.from));
                    shift.to = format(at(shift.to));
                }
            }
        }
        return p;
    }

    private List<NoteDto> notes(String personId) {
        return mNotes.computeIfAbsent(personId, k -> new ArrayList<>());
    }

    private ColleagueDto colleague(User other, Department d) {
        ColleagueDto dto = new ColleagueDto();
        dto.personnelCode = other.personnelId;
        dto.name = other.name;
        dto.phone = other.phone;
        dto.departmentUuid = d.guid;
        dto.departmentName = d.name;
        Date[] shift = mWorkShifts.get(other.personnelId);
        dto.state = shift != null && shift[1] == null ? 2 : 0;
        for (Presence p : mPresences.values()) {
            if (p.start.personnelId.equals(other.personnelId) && p.stop == null) {
                dto.state = 1;
                dto.presence = p.start.personName;
                dto.presenceTime = p.start.startTime;
            }
        }
        for (Alarm a : mAlarms.values()) {
            if (other.personnelId.equals(a.holder) && a.done == null) {
                dto.state = 3;
                dto.presence = a.alarm.alarmCode;
                dto.presenceTime = a.heldSince;
            }
        }
        return dto;
    }

    private List<AlarmDto> alarms(User u, Department d) {
        List<AlarmDto> alarms = new ArrayList<>();
        for (Alarm a : mAlarms.values()) {
            boolean inDepartment = d != null ? a.departmentGuid.equals(d.guid) : memberOf(u, a.departmentGuid);
            // Open alarms nobody has taken yet: the app revokes listed alarms that vanish and
            // saves listed ones afresh, so an alarm being handled, or turned down or acknowledged
            // by this user, is no longer listed.
            if (a.done == null && inDepartment && !u.personnelId.equals(a.raisedBy) && a.holder == null
                    && !a.rejectedBy.contains(u.personnelId) && !a.ackedBy.contains(u.personnelId)
                    && (a.forwardedTo == null || a.forwardedTo.equals(u.personnelId))) {
                AdminAlarmDto dto = mGson.fromJson(mGson.toJson(a.alarm), AdminAlarmDto.class);
                dto.setDepartmentName(departmentOf(a.departmentGuid).name);
                dto.personInfo = a.personId == null ? null : person(a.personId);
                dto.responsePerson = a.holder == null ? null : userById(a.holder).name;
                alarms.add(dto);
            }
        }
        return alarms;
    }

    private boolean memberOf(User u, String guid) {
        for (DepartmentReceivedData membership : u.departments) {
            if (membership.guid.equals(guid)) {
                return true;
            }
        }
        return false;
    }

    private void raise(User u, int priority, String type, String text, String code) {
        Alarm a = new Alarm();
        String registered = mRegisteredDepartment.get(u.personnelId);
        a.departmentGuid = registered != null ? registered : u.departments.get(0).guid;
        a.raisedBy = u.personnelId;
        a.alarm = new AdminAlarmDto();
        a.alarm.alarmId = "alarm-" + mNextId++;
        a.alarm.alarmText = text;
        a.alarm.alarmType = type;
        a.alarm.alarmCode = code;
        a.alarm.priority = priority;
        a.alarm.timestamp = new Date();
        a.alarm.revokeTimeout = mSeed.revokeTimeout;
        a.alarm.voiceAlarm = false;
        a.alarm.ipacs = false;
        a.alarm.requiresAction = false;
        a.alarm.requiresReason = false;
        a.alarm.requiresPresence = false;
        mAlarms.put(a.alarm.alarmId, a);
    }

    private AlarmLogDto logEntry(Alarm a) {
        AlarmLogDto entry = new AlarmLogDto();
        entry.alarmSerialNumber = a.alarm.alarmId;
        entry.alarmCode = a.alarm.alarmCode;
        entry.alarmType = a.alarm.alarmType;
        entry.careTaker = a.personId == null ? a.alarm.alarmText : person(a.personId).firstName + " " + person(a.personId).lastName;
        entry.alarmHandled = true;
        entry.alarmReceivedTime = a.alarm.timestamp;
        entry.alarmRespondedName = userById(a.doneBy).name;
        entry.alarmRespondedTime = a.done;
        return entry;
    }

    private PersonnelSchedule schedule(User u, Date from, Date to) {
        PersonnelSchedule schedule = new PersonnelSchedule();
        schedule.workStartTime = at(u.workStart);
        schedule.workStopTime = at(u.workStop);
        schedule.activities = new ArrayList<>();
        for (PlannedActivity planned : u.activities) {
            ActivityDto activity = new ActivityDto();
            activity.id = planned.id;
            activity.instanceID = planned.instanceID;
            activity.name = planned.name;
            activity.description = planned.description;
            activity.startTime = at(planned.at);
            activity.duration = planned.duration;
            activity.travelMode = planned.travelMode;
            activity.info = planned.info;
            if (within(activity.startTime, from, to)) {
                schedule.activities.add(activity);
            }
        }
        schedule.visits = new ArrayList<>();
        Set<String> planned = new HashSet<>();
        for (PlannedVisit pv : u.visits) {
            planned.add(pv.visitID);
            VisitDto v = new VisitDto();
            v.visitID = pv.visitID;
            v.visitName = pv.visitName;
            v.person = person(pv.personId);
            v.serviceList = pv.serviceList;
            v.duration = pv.duration;
            v.startDateTime = at(pv.at);
            v.departmentGuid = pv.departmentGuid;
            v.description = pv.description;
            v.note = pv.note;
            v.travelMode = pv.travelMode;
            Performed p = mPerformed.get(pv.visitID);
            v.status = p == null ? VisitStatusType.Planned : p.visit.status;
            if (within(v.startDateTime, from, to)) {
                schedule.visits.add(v);
            }
        }
        // Unplanned visits the user performed show up in the schedule as well.
        for (Performed p : mPerformed.values()) {
            if (p.performer.equals(u.personnelId) && !planned.contains(p.visit.id) && within(p.visit.actualStartTime, from, to)) {
                VisitDto v = new VisitDto();
                v.visitID = p.visit.id;
                v.visitName = p.visit.name;
                v.person = person(p.visit.personId);
                v.startDateTime = p.visit.actualStartTime;
                v.status = p.visit.status;
                v.departmentGuid = p.visit.departmentId;
                v.travelMode = "";
                schedule.visits.add(v);
            }
        }
        return schedule;
    }

    private List<VisitReceivedData> history(User u, Date from, Date to) {
        List<VisitReceivedData> visits = new ArrayList<>();
        for (Performed p : mPerformed.values()) {
            if (p.performer.equals(u.personnelId) && within(p.visit.actualStartTime, from, to)) {
                visits.add(p.visit);
            }
        }
        return visits;
    }

    /** The customer's planned visits in [from, to], each with who does it and how far it got. */
    private List<Map<String, Object>> patientSchedule(String personId, Date from, Date to) {
        List<Map<String, Object>> visits = new ArrayList<>();
        for (User u : mSeed.users) {
            for (PlannedVisit pv : u.visits) {
                if (pv.personId.equals(personId) && within(at(pv.at), from, to)) {
                    Performed p = mPerformed.get(pv.visitID);
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("id", pv.visitID);
                    v.put("name", pv.visitName);
                    v.put("plannedStart", at(pv.at));
                    v.put("plannedDuration", pv.duration);
                    v.put("status", p == null ? VisitStatusType.Planned : p.visit.status);
                    v.put("approved", p != null && p.visit.approved);
                    if (p != null) {
                        v.put("actualStart", p.visit.actualStartTime);
                        if (p.visit.actualStopTime != null) {
                            v.put("actualDuration", (int) ((p.visit.actualStopTime.getTime() - p.visit.actualStartTime.getTime()) / 60000));
                        }
                        v.put("exceptionId", p.visit.exceptionId);
                    }
                    Map<String, Object> performer = new HashMap<>();
                    performer.put("name", u.name);
                    v.put("performer", performer);
                    visits.add(v);
                }
            }
        }
        return visits;
    }

    /** The performed visit {id}, made on first report (start, or done/cancel without a start). */
    private Performed perform(String id, User u, Department d, StartVisitSentData sent) {
        Performed p = mPerformed.get(id);
        if (p == null) {
            p = new Performed();
            p.performer = u.personnelId;
            p.visit.id = id;
            p.visit.departmentId = d.guid;
            mPerformed.put(id, p);
        }
        p.visit.name = sent.name;
        p.visit.personId = sent.personIDs == null || sent.personIDs.isEmpty() ? p.visit.personId : sent.personIDs.get(0);
        p.visit.actualStartTime = when(sent.startTime);
        p.visit.actions = actions(d, id, sent.actions);
        return p;
    }

    private List<PerformedActionReceivedData> actions(Department d, String visitId, List<ActionDto> sent) {
        List<PerformedActionReceivedData> actions = new ArrayList<>();
        if (sent != null) {
            for (ActionDto a : sent) {
                PerformedActionReceivedData action = new PerformedActionReceivedData();
                action.actionID = visitId + "-" + (actions.size() + 1);
                action.serviceTypeID = a.serviceTypeID;
                for (ServiceDto service : d.services) {
                    if (service.id.equals(a.serviceTypeID)) {
                        action.serviceTypeName = service.name;
                    }
                }
                action.count = a.count == null ? 0 : a.count;
                action.time = a.time == null ? 0 : a.time;
                action.done = a.done;
                actions.add(action);
            }
        }
        return actions;
    }

    private AlarmSoundSettingsDto alarmSound(String userUuid) {
        return mAlarmSounds.computeIfAbsent(userUuid,
                k -> mGson.fromJson(mGson.toJson(mSeed.alarmSound), AlarmSoundSettingsDto.class));
    }

    private LockDto lock(Department d, String deviceAddress) {
        for (LockDto lock : d.locks) {
            if (lock.deviceAddress.equalsIgnoreCase(deviceAddress)) {
                return lock;
            }
        }
        return null;
    }

    /**
     * A time-based key for the lock, valid for an hour either side of the lock's own time, made
     * from the lock's secret and the start of that window. A GearLock's (device type above 10)
     * is its ticket, ";" and that start, then a line feed and the key in hex as the check.
     */
    private TBDNDto temporaryKey(String deviceAddress, Date lockTime, boolean gearLock) {
        TBDNDto key = new TBDNDto();
        key.address = deviceAddress.replace(":", "");
        key.validFromSeconds = (int) (lockTime.getTime() / 1000) - 3600;
        key.validUntilSeconds = key.validFromSeconds + 7200;
        String secret = lockSecret(deviceAddress);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((secret + ":" + key.validFromSeconds).getBytes(StandardCharsets.UTF_8));
            // Base64, as the app reads a key (BtKey, CryptoUtil, GearLockCommunicator).
            byte[] bytes = Arrays.copyOf(digest, 16);
            if (gearLock) {
                bytes = String.format(";%d\n%032X", key.validFromSeconds, new BigInteger(1, bytes)).getBytes(StandardCharsets.US_ASCII);
            }
            key.tbdnk = Base64.getEncoder().encodeToString(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return key;
    }

    private static LockDto.BatteryStatus battery(int status) {
        LockDto.BatteryStatus[] values = LockDto.BatteryStatus.values();
        return status >= 0 && status < values.length ? values[status] : LockDto.BatteryStatus.Unknown;
    }

    private static AttachmentDto attachment(String contentType, String base64) {
        AttachmentDto attachment = new AttachmentDto();
        attachment.contentType = contentType;
        attachment.data = base64;
        byte[] bytes = base64 == null ? new byte[0] : Base64.getMimeDecoder().decode(base64);
        attachment.length = bytes.length;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            attachment.md5 = hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return attachment;
    }

    private static ListItemsDto items(List<ItemDto> items) {
        ListItemsDto list = new ListItemsDto();
        list.parameters = items;
        return list;
    }

    private static String name(List<ItemDto> items, String id) {
        for (ItemDto item : items) {
            if (item.id.equals(id)) {
                return item.name;
            }
        }
        return null;
    }

    private static CheckConnectionReceivedData healthy() {
        CheckConnectionReceivedData data = new CheckConnectionReceivedData();
        data.networkType = "DEFAULT";
        return data;
    }

    // ---------------------------------------------------------------------------------------------
    // Dates: the seed gives times of day ("08:30"), meaning today
    // ---------------------------------------------------------------------------------------------

    private static Date midnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private Date at(String timeOfDay) {
        if (timeOfDay == null) {
            return null;
        }
        String[] hm = timeOfDay.split(":");
        return new Date(mToday.getTime() + (Integer.parseInt(hm[0]) * 60L + Integer.parseInt(hm[1])) * 60000L);
    }

    private static Date when(Date sent) {
        return sent != null ? sent : new Date();
    }

    private static boolean within(Date date, Date from, Date to) {
        return date == null || (from == null || !date.before(from)) && (to == null || !date.after(to));
    }

    private static String format(Date date) {
        return new SimpleDateFormat(TesService.DATE_FORMAT).format(date);
    }

    /** A date from a query; a '+' of the zone that arrived unescaped reads as a space. */
    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(TesService.DATE_FORMAT).parse(text.replace(' ', '+'));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Answers
    // ---------------------------------------------------------------------------------------------

    private MockResponse json(Object body) {
        return json(200, body);
    }

    private MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(mGson.toJson(body));
    }

    private static MockResponse ok() {
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse error(int code, String name) {
        ErrorResponse error = new ErrorResponse();
        error.name = name;
        error.message = name;
        error.statusCode = code;
        return json(code, error);
    }

    /**
     * One request: its method and path segments, matched against routes such as
     * "POST visits/{id}/start" written with an asterisk for each variable segment.
     */
    private final class Call {
        final RecordedRequest request;
        final List<String> path;
        final String[] arg = new String[2];
        String bodyText;
        String token;
        User user;
        Department department;

        Call(RecordedRequest request) {
            this.request = request;
            this.path = request.getRequestUrl().pathSegments();
        }

        boolean is(String route) {
            String[] methodAndPath = route.split(" ");
            String[] segments = methodAndPath[1].split("/");
            if (!methodAndPath[0].equals(request.getMethod()) || segments.length != path.size()) {
                return false;
            }
            for (int i = 0, n = 0; i < segments.length; i++) {
                if (segments[i].equals("*")) {
                    arg[n++] = path.get(i);
                } else if (!segments[i].equals(path.get(i))) {
                    return false;
                }
            }
            return true;
        }

        String text() {
            if (bodyText == null) {
                bodyText = request.getBody().readUtf8();
            }
            return bodyText;
        }

        <T> T body(Class<T> type) {
            return mGson.fromJson(text(), type);
        }

        <T> List<T> bodyList(Class<T[]> type) {
            return java.util.Arrays.asList(body(type));
        }

        String query(String name) {
            return request.getRequestUrl().queryParameter(name);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Seed and state (the seed file has this shape)
    // ---------------------------------------------------------------------------------------------

    static class Seed {
        /** What every login answer carries besides the user: timeouts, features, dm80 version. */
        LoginReceivedData login;
        /** What alarmsound/{user} answers until the user changes it. */
        AlarmSoundSettingsDto alarmSound;
        Integer revokeTimeout;
        List<Department> departments = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Alarm> alarms = new ArrayList<>();
        Map<String, AttachmentDto> attachments = new HashMap<>();
        Map<String, FirmwareVersionDto> firmware = new HashMap<>();
    }

    static class Department {
        String guid;
        String name;
        Integer beepVoiceAlarm;
        Integer beepTechAlarm;
        String recommendedAce;
        String recommendedBt;
        List<ItemDto> alarmReasons = new ArrayList<>();
        List<ItemDto> visitNames = new ArrayList<>();
        List<ItemDto> cancelReasons = new ArrayList<>();
        List<ItemDto> rejectReasons = new ArrayList<>();
        List<ItemDto> activityTypes = new ArrayList<>();
        List<ServiceDto> services = new ArrayList<>();
        List<LssWorkTypeDto> lssWorkTypes = new ArrayList<>();
        List<PersonDto> persons = new ArrayList<>();
        List<LockDto> locks = new ArrayList<>();
    }

    static class User {
        String username;
        String password;
        String twoFactorType;
        String twoFactor;
        String personnelId;
        String name;
        String phone;
        boolean admin;
        boolean disabled;
        boolean passwordExpired;
        /** DM80 features this user gets on top of the login's. */
        List<String> features = new ArrayList<>();
        /** Seconds of inactivity after which this user's screen locks; without it the seed's login says. */
        Integer keyLockTimeout;
        String workStart;
        String workStop;
        List<DepartmentReceivedData> departments = new ArrayList<>();
        List<PlannedVisit> visits = new ArrayList<>();
        List<PlannedActivity> activities = new ArrayList<>();
        List<MessageDto> messages = new ArrayList<>();
    }

    static class PlannedVisit {
        String visitID;
        String visitName;
        String personId;
        String departmentGuid;
        String at;
        int duration;
        String travelMode = "";
        String description;
        String note;
        List<ScheduledServiceDto> serviceList = new ArrayList<>();
    }

    static class PlannedActivity {
        String id;
        String instanceID;
        String name;
        String description;
        String at;
        int duration;
        String travelMode = "";
        boolean info;
    }

    static class Alarm {
        String departmentGuid;
        String personId;
        AdminAlarmDto alarm;
        String raisedBy;
        String holder;
        Date heldSince;
        String forwardedTo;
        String forwardedBy;
        String startedBy;
        Set<String> rejectedBy = new HashSet<>();
        Set<String> ackedBy = new HashSet<>();
        Date callEnded;
        Date done;
        String doneBy;
        String reasonId;
    }

    static class Performed {
        String performer;
        VisitReceivedData visit = new VisitReceivedData();
    }

    static class Presence {
        StartPresenceSentData start;
        Date stop;
        boolean paused;
    }

    static class Relay {
        String personId;
        PerformerRelayDto relay = new PerformerRelayDto();
        Date acked;
    }

    /**
     * The camera at an alarm's customer, where an alarm's videoURL points (open, as a camera's
     * stream is): an MJPEG stream (multipart/x-mixed-replace) of a few JPEG frames, each a picture
     * in the alarm's colour, encoded here; 404 for an unknown alarm, 410 once it is closed.
     */
    private MockResponse video(String alarmId) {
        Alarm a = mAlarms.get(alarmId);
        if (a == null) {
            return error(404, "UnknownAlarm");
        } else if (a.done != null) {
            return error(410, "AlarmClosed");
        }
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(32, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = picture.createGraphics();
        graphics.setColor(java.awt.Color.decode(a.alarm.color != null ? a.alarm.color : "#808080"));
        graphics.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        graphics.dispose();
        okio.Buffer stream = new okio.Buffer();
        try {
            java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(picture, "jpg", jpeg);
            for (int frame = 0; frame < 3; frame++) {
                stream.writeUtf8("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.size() + "\r\n\r\n");
                stream.write(jpeg.toByteArray());
                stream.writeUtf8("\r\n");
            }
        } catch (IOException e) {
            return error(500, "CameraFailed");
        }
        return new MockResponse().setHeader("Content-Type", "multipart/x-mixed-replace; boundary=frame").setBody(stream);
    }
}
