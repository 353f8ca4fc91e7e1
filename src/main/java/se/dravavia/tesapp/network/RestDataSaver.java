/*
 * Writes data received from the server into Realm. Most save methods open the session Realm, run
 * one write transaction and close the Realm; a few hand a lambda to the factory's session or app
 * transaction instead. RestMapper turns DTOs into Realm objects, and the save methods link those
 * objects to stored Department, Person and LockInfo rows looked up by id. Because of those
 * lookups, a department has to be stored before its persons or locks, and a person before its
 * visit history. Several methods first delete old rows so that the new server list replaces them.
 * Chat history also counts unseen messages per sender and passes colleagues whose count changed to
 * NotificationManager.
 */
package se.dravavia.tesapp.network;

import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmLogEntry;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.FirmwareSignature;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.managers.NotificationManager;
import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServiceDto;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServicesReceivedData;
import se.dravavia.tesapp.tesrest.model.generaldata.ActivityDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmLogDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ColleagueDto;
import se.dravavia.tesapp.tesrest.model.generaldata.FirmwareVersionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ItemDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LockDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypesListDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PersonDto;
import se.dravavia.tesapp.tesrest.model.generaldata.VisitDto;

import timber.log.Timber;

/**
 * Holds only the two injected collaborators. All data lives in the Realms that each call opens and
 * closes.
 */
@ApplicationScope
public class RestDataSaver {
    private final RealmFactory mRealmFactory;
    private final NotificationManager mNotificationManager;

    @Inject
    public RestDataSaver(RealmFactory realmFactory, NotificationManager notificationManager) {

        mRealmFactory = realmFactory;
        mNotificationManager = notificationManager;
    }

    /**
     * Replaces the stored visit history. In one transaction it deletes visits that are not
     * ongoing, then links each received visit to its stored Person, upserts the Visit by id and
     * stores its mapped actions. A visit whose person is not stored is logged and skipped.
     */
    public void saveVisitHistory(List<VisitReceivedData> visitReceivedDataList) {

        Realm realm = mRealmFactory.getSessionRealm();
        try {
            realm.beginTransaction();
            // The delete happens inside the same transaction as the inserts, so readers see the
            // old history or the new one, never an empty gap.
            DataManager.removeNotOngoingVisits(realm);
            for (VisitReceivedData visitReceivedData : visitReceivedDataList) {
                try {
                    Person person = realm.where(Person.class).equalTo("ID", visitReceivedData.personId).findFirst();
                    if (person == null) {
                        Timber.e("Could not get person info for personId=%s", visitReceivedData.personId);
                        continue;
                    }

                    // Upserting a bare Visit returns the managed row, so the person and department
                    // set next are written straight to the database. An existing visit with the
                    // same id has its fields overwritten by the bare object's values first.
                    final Visit visit = realm.copyToRealmOrUpdate(new Visit(visitReceivedData.id));
                    visit.getPersons().add(person);
                    visit.setDepartment(visitReceivedData.departmentId);
                    List<Action> actions = RestMapper.fromHistoryActionsToRealmActions(visitReceivedData.actions);
                    // The actions are copied first, so that the mapped history object refers to
                    // managed Action rows.
                    List<Action> copiedActions = realm.copyToRealm(actions);

                    // copyToRealm, unlike copyToRealmOrUpdate, throws
                    // RealmPrimaryKeyConstraintException when the key already exists. That
                    // exception is caught below, and only this one visit is skipped.
                    realm.copyToRealm(RestMapper.fromHistoryVisitToRealmObject(visitReceivedData, visit, copiedActions));
                } catch (ParseException e) {
                    Timber.e(e, "Something went wrong when saving visit");
                } catch (RealmPrimaryKeyConstraintException e) {
                    Timber.d(e, "Value with same primary key exists, skipping this value");
                }
            }

        } finally {
            // Commit and close sit in finally, so whatever was written before an unchecked
            // exception is still committed, and the Realm is always closed.
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Rebuilds a department's person list and inactive list from the server list. Nothing is
     * written when the department is not stored, and a null list leaves both lists empty. Clearing
     * the lists only drops the links; the Person rows are upserted by primary key.
     */
    public void savePersonInfo(List<PersonDto> personList, String departmentId) {

        Realm realm = mRealmFactory.getSessionRealm();
        Department dept = getDept(realm, departmentId);
        if (dept != null) {
            realm.beginTransaction();
            dept.getPersons().clear();
            dept.getInactives().clear();
            if (personList != null)
                // Add persons received from server
                for (PersonDto p : personList) {
                    Person newPerson = realm.copyToRealmOrUpdate(RestMapper.toRealmObject(p));
                    dept.getPersons().add(newPerson);
                    // An inactive person ends up in both lists, the full person list and the
                    // inactive list.
                    if(newPerson.isInactive())
                    {
                        dept.getInactives().add(newPerson);
                    }
                }
            realm.commitTransaction();

        }


        // The Realm is closed whether or not the department was found.
        realm.close();
    }

    private Department getDept(Realm realm, String departmentId) {
        return realm.where(Department.class).equalTo("id", departmentId).findFirst();
    }

    private Person getPerson(Realm realm, String personId) {
        return realm.where(Person.class).equalTo("ID", personId).findFirst();
    }

    /**
     * Builds one OR query over all ids. For example, ids [a, b, c] give ID==a OR ID==b OR ID==c.
     * An empty id list returns an empty unmanaged RealmList without querying, and ids with no
     * stored Person are simply absent from the result.
     */
    private RealmList<Person> getPersons(Realm realm, List<String> personIds) {
        RealmList<Person> persons = new RealmList<>();
        if (personIds.size() >= 1) {
            RealmQuery<Person> query = realm.where(Person.class).equalTo("ID", personIds.get(0));
            for (int index = 1; index<personIds.size(); index++) {
                query.or().equalTo("ID", personIds.get(index));
            }
            persons.addAll(query.findAll());
        }

        return persons;
    }

    /**
     * Upserts each received lock for the department, passing the response-wide recommended ACE and
     * BT versions, the stored persons the lock names, and the department. Nothing is written when
     * the department is not stored. A null lock list commits an empty transaction.
     */
    public void saveLockInfo(LockInfoReceivedData lockInfoReceivedData, String departmentId) {

        Realm realm = mRealmFactory.getSessionRealm();
        Department dept = getDept(realm, departmentId);
        if (dept != null) {
            realm.beginTransaction();
            if (lockInfoReceivedData.locks != null) {
                for (LockDto dto : lockInfoReceivedData.locks) {

                    RealmList<Person> personList = getPersons(realm, dto.personIds);
                    final LockInfo savedLockInfo = realm.copyToRealmOrUpdate(RestMapper.toRealmObject(dto, lockInfoReceivedData.recommendedAce, lockInfoReceivedData.recommendedBt, personList, dept));

                    // The TBDN is read from the managed lock returned by the upsert, so setting
                    // its department changes the stored row.
                    final TBDN tbdn = savedLockInfo.getTBDN();
                    if(tbdn != null)
                    {
                        tbdn.setDepartment(dept);
                    }

                    // A firmware signature row is stored only when the lock has a recommended
                    // version and the DTO carries a non-empty signature.
                    if (savedLockInfo.getRecommendedFirmwareVersion() != null && !TextUtils.isEmpty(dto.signature)) {
                        saveFirmwareSignature(realm, savedLockInfo.getDeviceAddress(), savedLockInfo.getRecommendedFirmwareVersion(), dto.signature);
                    }
                }
            }
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Upserts a signature keyed as FirmwareSignature defines it. It must run inside the caller's
     * open transaction, because it opens none of its own.
     */
    private void saveFirmwareSignature(Realm realm, String deviceAddress, String recommendedFirmwareVersion, String signature) {
        FirmwareSignature firmwareSignature = new FirmwareSignature();
        firmwareSignature.setDeviceAddress(deviceAddress);
        firmwareSignature.setFirmwareVersion(recommendedFirmwareVersion);
        firmwareSignature.setSignature(signature);

        realm.copyToRealmOrUpdate(firmwareSignature);
    }

    /**
     * This method and the next four store lookup lists through saveParameterList, each under its
     * own fixed list type tag.
     */
    public void saveAlarmReasons(List<ItemDto> alarmReasons) {
        saveParameterList(alarmReasons, "ALARM_REASON");
    }

    public void saveCancelledReasons(List<ItemDto> cancelledReasons) {
        saveParameterList(cancelledReasons, "VISITEXCEPT_CANCEL");
    }

    public void saveRejectedReasons(List<ItemDto> rejectedReasons) {
        saveParameterList(rejectedReasons, "VISITEXCEPT_MISSED");
    }

    public void saveVisitNames(List<ItemDto> visitNames) {
        saveParameterList(visitNames, "VISIT_NAME");
    }

    public void saveActivityTypes(List<ItemDto> activityTypes) {
        saveParameterList(activityTypes, "ACTIVITY_TYPE");
    }

    /**
     * Upserts every received service in one transaction. Stored services that are missing from the
     * response are kept.
     */
    public void saveServices(ServicesReceivedData servicesReceivedData) {
        Realm realm = mRealmFactory.getSessionRealm();
        realm.beginTransaction();
        for (ServiceDto service : servicesReceivedData.services) {
            realm.copyToRealmOrUpdate(RestMapper.toService(service));
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Upserts each item as a parameter tagged with listType. Items that have dropped out of the
     * server list are not deleted. An empty list commits an empty transaction.
     */
    public void saveParameterList(List<ItemDto> listItems, String listType) {
        Realm realm = mRealmFactory.getSessionRealm();
        realm.beginTransaction();
        for (ItemDto item : listItems) {
            realm.copyToRealmOrUpdate(RestMapper.toParameter(item, listType));
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Stores the personnel schedule. The work period is stored only when both its start and stop
     * are set. Then unstarted activities and planned visits are deleted and the new activities and
     * visits are stored. Each visit is linked to the stored Person when one exists, and the
     * department's inactive list is kept in step with the person's flag.
     */
    public void saveSchedule(PersonnelSchedule personnelSchedule) {

        Realm realm = mRealmFactory.getSessionRealm();
        realm.beginTransaction();

        if (personnelSchedule.workStartTime != null && personnelSchedule.workStopTime != null) {
            realm.copyToRealmOrUpdate(RestMapper.toRealmObject(personnelSchedule));
        }

        // The deletes run after the work period is stored and before the new rows are inserted, so
        // the inserts replace the unstarted entries instead of being removed with them.
        DataManager.removeUnstartedPersonnelActivities(realm);
        DataManager.removeUnstartedPlannedVisits(realm);

        if (personnelSchedule.activities != null) {
            for (ActivityDto activityDto : personnelSchedule.activities) {
                realm.copyToRealmOrUpdate(RestMapper.toRealmObject(activityDto));
            }
        }

        if (personnelSchedule.visits != null) {
            for (VisitDto visitDto : personnelSchedule.visits) {

                ScheduleVisit visit = RestMapper.toRealmObject(visitDto);

                final boolean vilande = visit.getPerson().isInactive();

                final Department dept = getDept(realm, visit.getDepartmentId());
                Person savedPerson = realm.where(Person.class).equalTo("ID", visit.getPerson().getID()).findFirst();

                // For a known person, the stored row is reused and only its inactive flag is
                // updated from the server.
                if (savedPerson != null) {
                    visit.setPerson(savedPerson);
                    savedPerson.setInactive(vilande);

                } else if (visit.getPerson() != null && visit.getPerson().getLocks() != null) {
                    // For an unknown person, a lock that is already stored just gains this person.
                    // A new lock gets its TBDN pointed back at it and the person added, and it
                    // then reaches the database through the upsert of the visit.
                    for (LockInfo lockInfo : visit.getPerson().getLocks()) {
                        LockInfo savedLockInfo = realm.where(LockInfo.class).equalTo("DeviceAddress", lockInfo.getDeviceAddress()).findFirst();
                        if (savedLockInfo != null) {
                            savedLockInfo.getPersons().add(visit.getPerson());
                        } else {
                            lockInfo.getTBDN().setLock(lockInfo);
                            lockInfo.getPersons().add(visit.getPerson());
                        }
                    }
                }

                if (dept != null)
                {
                    // When vilande is set, the person is added to the inactive list once, guarded
                    // by contains. Otherwise the person is removed, which changes nothing if it
                    // was absent.
                    if (vilande)
                    {
                        if (!dept.getInactives().contains(visit.getPerson()))
                            dept.getInactives().add(visit.getPerson());
                    } else
                    {
                        dept.getInactives().remove(visit.getPerson());
                    }
                }

                realm.copyToRealmOrUpdate(visit);
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Upserts every received work type. Stored ones missing from the response are kept.
     */
    public void saveLssWorkTypesList(LssWorkTypesListDto lssWorkTypesList) {
        Realm realm = mRealmFactory.getSessionRealm();
        realm.beginTransaction();
        for (LssWorkTypeDto workItem : lssWorkTypesList.lssWorkTypes) {
            realm.copyToRealmOrUpdate(RestMapper.toLssWorkItem(workItem));
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Writes through appTransaction, unlike the other save methods, which use the session Realm.
     */
    public void saveFirmware(FirmwareVersionDto firmwareVersionDto) {
        mRealmFactory.appTransaction(realm -> {
            realm.copyToRealmOrUpdate(RestMapper.toRealmObject(firmwareVersionDto));
        });
    }

    /**
     * Replaces the whole colleague list. Every ColleagueInfo row is deleted first, so a colleague
     * missing from the response disappears, and an empty list leaves none.
     */
    public void saveColleagueInfoList(List<ColleagueDto> colleagueDtos) {
        mRealmFactory.sessionTransaction(realm -> {
            realm.delete(ColleagueInfo.class);
            for (ColleagueDto colleagueDto : colleagueDtos) {
                realm.copyToRealmOrUpdate(RestMapper.toRealmObject(colleagueDto));
            }
        });
    }

    /**
     * Upserts each alarm, passing the received person (or null), dm80uuid and the current time in
     * milliseconds to the Alarm constructor.
     */
    public void saveAlarm(List<? extends AlarmDto> alarmDtos, String dm80uuid) {
        Realm realm = mRealmFactory.getSessionRealm();

        realm.beginTransaction();
        for (AlarmDto alarmDto : alarmDtos) {
            Person person = null;
            // The person is stored only when an id is present. Otherwise the alarm is saved with a
            // null person. Of the person's locks only those not stored yet are stored, so a stored
            // lock keeps its department, firmware and persons, as in saveSchedule.
            if (alarmDto.personInfo != null && alarmDto.personInfo.id != null) {
                final PersonDto receivedPerson = alarmDto.personInfo;
                person = realm.copyToRealmOrUpdate(RestMapper.toRealmObject(receivedPerson));

                if(receivedPerson.locks != null) {
                    for (LockDto dto : receivedPerson.locks) {
                        // The lookup uses the upper-cased device address. For example, a received
                        // aa:bb matches a stored AA:BB.
                        if (realm.where(LockInfo.class).equalTo("DeviceAddress", dto.deviceAddress.toUpperCase()).findFirst() == null) {
                            RealmList<Person> persons = new RealmList<>();
                            persons.add(person);
                            // A new lock created here has null recommended versions, a null
                            // department and only this person.
                            realm.copyToRealmOrUpdate(RestMapper.toRealmObject(dto, null, null, persons, null));
                        }
                    }
                }
            }

            realm.copyToRealmOrUpdate(new Alarm(alarmDto, person, dm80uuid, System.currentTimeMillis()));
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Replaces the whole alarm log in the same way: delete all entries, then store every received
     * one.
     */
    public void saveAlarmLogList(List<AlarmLogDto> alarmLogDtos) {
        mRealmFactory.sessionTransaction(realm -> {
            realm.delete(AlarmLogEntry.class);

            for (AlarmLogDto alarmLogDto : alarmLogDtos) {
                realm.copyToRealmOrUpdate(RestMapper.toRealmObject(alarmLogDto));
            }
        });
    }

    /**
     * Deletes chat messages with a negative Id and upserts every received message. It then counts,
     * per sender, the unseen messages not sent by personnelId, and shows one notification for the
     * colleagues whose count changed.
     */
    public void saveChatHistory(final List<ChatMessageDto> messageDtos, final String personnelId) {

        mRealmFactory.sessionTransaction(temporaryRealm -> {
            temporaryRealm.where(ChatMessage.class).lessThan("Id", 0).findAll().deleteAllFromRealm();
            for (ChatMessageDto chatMessageDto : messageDtos) {
                temporaryRealm.copyToRealmOrUpdate(RestMapper.toRealmObject(chatMessageDto));
            }

            RealmResults<ChatMessage> listOfUnseenMessage = temporaryRealm.where(ChatMessage.class)
                    .notEqualTo("FromPersonnelId", personnelId)
                    .equalTo("Seen", false)
                    .findAll();

            final Map<String, Integer> mapOfNewUnseen = handleNewUnseen(temporaryRealm, listOfUnseenMessage);
            // When no sender's count differs from the stored ChatMessageUnseen rows, no
            // notification is shown.
            if (!mapOfNewUnseen.isEmpty()) {
                mNotificationManager.showChatNotification(getColleaguesThatHasUnseenMessagesWith(temporaryRealm, mapOfNewUnseen));
            }
        });
    }

    /**
     * Compares each sender's unseen count with the stored ChatMessageUnseen row. The row is
     * upserted when it is missing or different, and only those senders go into the returned map.
     * For example, stored 2 and now 3 gives an entry of 3, while stored 2 and now 2 gives none. A
     * sender with no unseen messages is absent from the tally, so its stored row is left
     * unchanged.
     */
    private Map<String, Integer> handleNewUnseen(Realm temporaryRealm, RealmResults<ChatMessage> all) {
        Map<String, Integer> mapOfAllUnseen = getMapOfUnseen(all);
        Map<String, Integer> mapOfNewUnseen = new HashMap<>();
        for (String id : mapOfAllUnseen.keySet()) {
            ChatMessageUnseen unseen = temporaryRealm.where(ChatMessageUnseen.class).equalTo("FromPersonnelId", id).findFirst();
            Integer newCount = mapOfAllUnseen.get(id);
            if (unseen != null && unseen.getCount() == newCount) {
                continue;
            } else {
                temporaryRealm.copyToRealmOrUpdate(new ChatMessageUnseen(id, newCount));
                mapOfNewUnseen.put(id, newCount);
            }
        }
        return mapOfNewUnseen;
    }

    /**
     * Senders with no ColleagueInfo row whose PersonnelCode matches are left out, so the list can
     * be empty even when the map is not.
     */
    private List<ColleagueInfo> getColleaguesThatHasUnseenMessagesWith(Realm temporaryRealm, Map<String, Integer> mapOfNewUnseen) {
        List<ColleagueInfo> res = new ArrayList<>();
        for (String personId : mapOfNewUnseen.keySet()) {
            ColleagueInfo colleagueInfo = temporaryRealm.where(ColleagueInfo.class).equalTo("PersonnelCode", personId).findFirst();
            if (colleagueInfo != null) {
                res.add(colleagueInfo);
            }
        }
        return res;
    }

    /**
     * Tallies the messages per FromPersonnelId. For example, messages from A, B, A give {A=2,
     * B=1}.
     */
    private Map<String, Integer> getMapOfUnseen(RealmResults<ChatMessage> all) {
        Map<String, Integer> map = new HashMap<>();
        for (ChatMessage chatMessage : all) {
            final Integer count = map.get(chatMessage.getFromPersonnelId());
            if (count == null) {
                map.put(chatMessage.getFromPersonnelId(), 1);
            } else {
                map.put(chatMessage.getFromPersonnelId(), count + 1);
            }
        }
        return map;
    }
}
