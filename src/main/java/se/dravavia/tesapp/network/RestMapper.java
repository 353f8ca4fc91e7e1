package se.dravavia.tesapp.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import io.realm.RealmList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.AlarmLogEntry;
import se.dravavia.tesapp.data.models.Attachment;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.CoWorkerInfo;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.FirmwareVersion;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.data.models.NextPlannedVisitInfo;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.PerformerRelay;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.PersonnelInfo;
import se.dravavia.tesapp.data.models.RealmModule;
import se.dravavia.tesapp.data.models.RealmRole;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ScheduledService;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.TBDN;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.VisitStatusUtil;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.PerformedActionReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.DepartmentReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ModuleType;
import se.dravavia.tesapp.tesrest.model.actiondata.login.RoleType;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServiceDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ActivityDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmLogDto;
import se.dravavia.tesapp.tesrest.model.generaldata.AttachmentDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.tesapp.tesrest.model.generaldata.CoWorkerDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ColleagueDto;
import se.dravavia.tesapp.tesrest.model.generaldata.FirmwareVersionDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ItemDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LockDto;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;
import se.dravavia.tesapp.tesrest.model.generaldata.NextPlannedVisitDto;
import se.dravavia.tesapp.tesrest.model.generaldata.NoteDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PerformerRelayDto;
import se.dravavia.tesapp.tesrest.model.generaldata.PersonDto;
import se.dravavia.tesapp.tesrest.model.generaldata.RelativeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ScheduledServiceDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ShiftDto;
import se.dravavia.tesapp.tesrest.model.generaldata.ShiftTypeDto;
import se.dravavia.tesapp.tesrest.model.generaldata.TBDNDto;
import se.dravavia.tesapp.tesrest.model.generaldata.VisitDto;
import se.dravavia.tesapp.tesrest.model.generaldata.WorkTimeDto;

import timber.log.Timber;

/**
 * Static mappers between REST DTOs and Realm model objects, in both directions. Each call builds
 * new objects and never reads from or writes to a Realm. Managing them is left to the caller.
 */
public class RestMapper {

    /**
     * Handles the mapping of a {@link PersonDto} to a realm {@link Person} model
     *
     * @param dto to be mapped
     * @return the newly mapped realm {@link Person}
     */
    public static Person toRealmObject(@NonNull PersonDto dto) {
        Person person = new Person();
        // The ID and every other field come from the DTO as they are. A new Person is built each
        // time, even for an ID that is already stored.
        person.setID(dto.id);
        person.setSSN(dto.ssn);
        person.setAlarmCode(getAlarmCodeString(dto));
        // Both name parts must be non-null. They are trimmed and joined with a single space, so "
        // Anna " and "Berg " give "Anna Berg".
        person.setName(dto.firstName.trim() + " " + dto.lastName.trim());
        person.setPhoneNo(dto.phoneNo);
        person.setMobilePhone(dto.mobilePhone);
        person.setCallbackNumber(dto.callbackNumber);
        person.setHealthInformation(dto.healthInformation);
        // Null address, zip code, city, door code and key info are stored as "". The other strings
        // keep null.
        person.setAddress(emptyOrDefault(dto.address));
        person.setZipCode(emptyOrDefault(dto.zipCode));
        person.setCity(emptyOrDefault(dto.city));
        person.setDoorCode(emptyOrDefault(dto.doorCode));
        person.setKeyInfo(emptyOrDefault(dto.keyInfo));
        person.setRouteDescription(dto.routeDescription);
        person.setRFID(dto.rfid);
        person.setHasNotes(dto.hasNotes);
        person.setHasRelay(dto.hasRelay);
        person.setInactive(dto.isInactive);
        // The flag is inverted, so the person shows only granted services unless the server says
        // to show all.
        person.setShowOnlyGrantedServices(!dto.showAllServices);
        person.setRelatives(relativesToRealmList(dto.relatives));
        person.setGrantedServices(grantedServicesToRealmList(dto.grantedServices));
        person.setRFIDSecond(dto.rfid2);
        person.setLssSchedule(lssScheduleToRealmList(dto.lssSchedule));

        return person;
    }

    private static String emptyOrDefault(String input) {
        return input == null ? "" : input;
    }

    /**
     * Maps a list of {@link RelativeDto} to a list of {@link Relative}
     *
     * @param dtos list to be mapped
     * @return a list with the mapped {@link Relative}'s
     */
    private static RealmList<Relative> relativesToRealmList(@Nullable List<RelativeDto> dtos) {
        RealmList<Relative> relatives = null;
        if (dtos != null) {
            relatives = new RealmList<>();
            for (RelativeDto dto : dtos) {
                // Each relative is mapped on its own with the single-DTO mapper below.
                relatives.add(toRealmObject(dto));
            }
        }
        return relatives;
    }

    /**
     * Maps a list of {@link String}s representation of the service id's to a realm list of
     * {@link ServiceId}
     *
     * @param grantedServices list to be mapped
     * @return a realm list with the mapped {@link ServiceId}'s
     */
    private static RealmList<ServiceId> grantedServicesToRealmList(@Nullable List<String> grantedServices) {
        RealmList<ServiceId> serviceIds = null;
        if (grantedServices != null) {
            serviceIds = new RealmList<>();
            for (String s : grantedServices) {
                // Each string becomes one ServiceId, and duplicates are kept.
                serviceIds.add(new ServiceId(s));
            }
        }
        return serviceIds;
    }

    /**
     * Maps a lss schedule to a realm list of {@link LssPlannedShift}
     *
     * @param lssSchedule {@link List} of {@link ShiftTypeDto} the schedule to be mapped
     * @return a {@link RealmList} of {@link LssPlannedShift} the schedule as realm
     */
    private static RealmList<LssPlannedShift> lssScheduleToRealmList(List<ShiftTypeDto> lssSchedule) {
        // A null schedule gives a null list, not an empty one. The same holds for the other list
        // mappers here, so callers must handle null.
        RealmList<LssPlannedShift> serviceIds = null;
        if (lssSchedule != null) {
            serviceIds = new RealmList<>();
            for (ShiftTypeDto shiftType : lssSchedule) {
                // Each shift type flattens into one LssPlannedShift per shift, and each carries
                // the type string of its group. A null shifts list throws NullPointerException.
                for (ShiftDto shift : shiftType.shifts) {
                    try {
                        serviceIds.add(toRealmObject(shift, shiftType.type));
                    } catch (ParseException e) {
                        Timber.e(e, "Could not add LssPlannedShift because of incorrect date format");
                    }
                }
            }
        }
        return serviceIds;
    }

    /**
     * Maps a shift and type to {@link LssPlannedShift}
     *
     * @param shiftDto  the shift to be mapped
     * @param type      the type of the shift
     * @return the mapped {@link LssPlannedShift}
     */
    private static LssPlannedShift toRealmObject(ShiftDto shiftDto, String type) throws ParseException {
        LssPlannedShift plannedShift = new LssPlannedShift();
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The Z
        // pattern needs an RFC 822 offset such as "+0100", so an input like
        // "2020-01-01T08:00:00+01:00" or one ending in 'Z' throws ParseException.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        // If either parse throws, no LssPlannedShift is returned and the caller skips this one
        // shift.
        plannedShift.setFrom(simpleDateFormat.parse(shiftDto.from));
        plannedShift.setTo(simpleDateFormat.parse(shiftDto.to));
        plannedShift.setType(type);

        return plannedShift;
    }

    /**
     * Creates a string with all alarm codes from a {@link PersonDto}
     *
     * @param dto holding the alarm codes
     * @return a string containing all the alarm codes separated with ", "
     */
    private static String getAlarmCodeString(PersonDto dto) {
        StringBuilder sb = new StringBuilder();
        String spacing = ", ";
        if (dto.alarmCodes != null) {
            for (String alarmCode : dto.alarmCodes) {
                // A null entry is appended as the text "null".
                sb.append(alarmCode).append(spacing);
            }
            // This strips the trailing ", " left after the last code, so ["A", "B"] becomes "A,
            // B". No codes, or a null list, gives "".
            if (sb.length() > 0) {
                sb.setLength(sb.length() - spacing.length());
            }
        }
        return sb.toString();
    }

    /**
     * Get the location from a Lock Dto. If it is currently empty, try to get the location from
     * the address of the first Person associated with the lock. If address is empty too, then use empty string
     *
     * @param lockDto
     * @param personList
     * @return Location
     */
    private static String getLockLocationFromDto(LockDto lockDto, List<Person> personList) {
        String location;
        // The lock's own location wins. Otherwise the first person's address is used, and if that
        // is also empty the location is "".
        if (!TextUtils.isEmpty(lockDto.location)) {
            location = lockDto.location;
        } else {
            location = "";
            // personList must not be null, because isEmpty is called on it directly.
            if (!personList.isEmpty()) {
                location = personList.get(0).getAddress();
                if (!TextUtils.isEmpty(location)) {
                    return location;
                }
                location = "";
            }
        }
        return location;
    }

    /**
     * Handles the mapping of a {@link LockDto} to a realm {@link LockInfo} model
     *
     * @param dto      to be mapped
     * @param aceRecommendedFirmwareVersion recommended firmware version for ACE locks
     * @param btRecommendedFirmwareVersion recommended firmware version for BT locks
     * @return the newly mapped realm {@link LockInfo}
     */
    public static LockInfo toRealmObject(@NonNull LockDto dto, String aceRecommendedFirmwareVersion, String btRecommendedFirmwareVersion, RealmList<Person> personList, Department department) {
        LockInfo lock = new LockInfo();
        // The device address is upper-cased so that it compares the same way as the TBDN address,
        // which is also upper-cased. A null address throws NullPointerException.
        lock.setDeviceAddress(dto.deviceAddress.toUpperCase());
        lock.setSerialNumber(dto.serialNumber);
        lock.setDeviceName(emptyOrDefault(dto.deviceName));
        lock.setDeviceType(dto.deviceType);
        lock.setDescription(emptyOrDefault(dto.description));
        lock.setLocation(getLockLocationFromDto(dto, personList));
        // The DTO enum is converted by name, so both enums must share constant names. A name with
        // no match throws IllegalArgumentException, and a null battStatus throws
        // NullPointerException.
        lock.setBattStatus(se.dravavia.android.network.dtos.LockDto.BatteryStatus.valueOf(dto.battStatus.toString()));
        lock.setBattLevel(dto.battLevel);
        lock.setBattLowLevel(dto.battLowLevel);
        lock.setTBDN(dto.tbdn != null ? toRealmObject(dto.tbdn) : null);
        lock.setInstallationType(dto.installationType);
        lock.setInstalledFirmwareVersion(emptyOrDefault(dto.firmwareVersion));
        lock.setDepartment(department);
        // The given list is stored on the lock as it is, and the same list was already used above
        // to work out the location.
        lock.setPersons(personList);

        // The recommended firmware version depends on the lock type
        if (dto.isAceLock()) {
            lock.setRecommendedFirmwareVersion(emptyOrDefault(aceRecommendedFirmwareVersion));
        } else if (dto.isBtLock()) {
            lock.setRecommendedFirmwareVersion(emptyOrDefault(btRecommendedFirmwareVersion));
        }

        return lock;
    }

    /**
     * Handles the mapping of a {@link RelativeDto} to a realm {@link Relative} model
     *
     * @param dto to be mapped
     * @return the newly mapped realm {@link Relative}
     */
    private static Relative toRealmObject(@NonNull RelativeDto dto) {
        Relative relative = new Relative();
        relative.setName(dto.name);
        relative.setDesc(dto.desc);
        relative.setPhone(dto.phone);
        relative.setMobile(dto.mobile);
        return relative;
    }

    /**
     * Handles the mapping of a {@link TBDNDto} to a realm {@link TBDN} model
     *
     * @param dto to be mapped
     * @return the newly mapped realm {@link TBDN}
     */
    public static TBDN toRealmObject(@NonNull TBDNDto dto) {
        TBDN tbdn = new TBDN();
        tbdn.setKey(dto.tbdnk);
        // A null address throws NullPointerException.
        tbdn.setAddress(dto.address.toUpperCase());
        tbdn.setValidFromSeconds(dto.validFromSeconds);
        tbdn.setValidUntilSeconds(dto.validUntilSeconds);
        return tbdn;
    }

    /**
     * Handles the mapping of a {@link ItemDto} to a realm {@link Parameter} model
     *
     * @param item to be mapped
     * @param type the type of the item
     * @return a newly mapped realm {@link Parameter}
     */
    public static Parameter toParameter(@NonNull ItemDto item, String type) {
        Parameter parameter = new Parameter();
        parameter.setId(item.id);
        parameter.setText(item.name);
        parameter.setType(type);
        return parameter;
    }

    /**
     * Handles the mapping of a {@link LssWorkTypeDto} to a realm {@link Parameter} model
     *
     * @param lssWorkTypeDto to be mapped
     * @return a newly mapped realm {@link Parameter}
     */
    public static Parameter toLssWorkItem(@NonNull LssWorkTypeDto lssWorkTypeDto) {
        Parameter parameter = new Parameter();
        parameter.setId(lssWorkTypeDto.id);
        parameter.setText(lssWorkTypeDto.name);
        // The equivalent value is stored as text, for example 1.5 becomes "1.5".
        parameter.setValue(String.valueOf(lssWorkTypeDto.equivalentValue));
        // Work types are told apart from other parameters by this fixed type string.
        parameter.setType("WORKTYPELIST");
        return parameter;
    }

    /**
     * Handles the mapping of a {@link ServiceDto} to a realm {@link Service} model
     *
     * @param item to be mapped
     * @return a newly mapped realm {@link Service}
     */
    public static Service toService(@NonNull ServiceDto item) {
        Service service = new Service();
        service.setId(item.id);
        service.setAutoJournal(item.autoJournal);
        service.setText(item.name);
        service.setType(item.type);
        service.setSubType(item.subType);
        service.setFixedTime(item.fixedTime);
        // A null item count is stored as 0.
        service.setItemCount(item.itemCount == null ? 0 : item.itemCount);
        String defaultTime = item.defaultTime;
        if (!TextUtils.isEmpty(defaultTime)) {
            // Only the text before the first ',', ';', '.', ':' or '*' is kept, so "15.5" and
            // "15:30" both become 15. Any other non-digit text, such as "15 min", reaches parseInt
            // unsplit and throws NumberFormatException.
            defaultTime = defaultTime.split("[,;.:\\*]")[0];
        }
        // A null or empty default time, or one whose first character is a separator, maps to 0.
        // For example, ".5" splits to "" and gives 0.
        service.setDefaultTime(TextUtils.isEmpty(defaultTime) ? 0 : Integer.parseInt(defaultTime));

        return service;
    }

    /**
     * Maps a {@link PersonnelSchedule} to a {@link PersonnelInfo}
     *
     * @param dto to be mapped
     * @return a newly mapped realm {@link PersonnelInfo}
     */
    public static PersonnelInfo toRealmObject(@NonNull PersonnelSchedule dto) {
        PersonnelInfo info = new PersonnelInfo();
        // The work start time in milliseconds serves as the id, so two schedules starting at the
        // same instant share an id. A null start time throws NullPointerException.
        info.setId(dto.workStartTime.getTime());
        info.setWorkStart(dto.workStartTime);
        info.setWorkStop(dto.workStopTime);
        return info;
    }

    /**
     * Maps a {@link ActivityDto} to a {@link PersonnelActivity}
     *
     * @param dto to be mapped
     * @return a newly mapped realm {@link PersonnelActivity}
     */
    public static PersonnelActivity toRealmObject(@NonNull ActivityDto dto) {
        PersonnelActivity activity = new PersonnelActivity();
        activity.setActivityName(dto.name);
        activity.setDescription(dto.description);
        activity.setStartDateTime(dto.startTime);
        activity.setDuration(dto.duration);
        activity.setTravelMode(dto.travelMode);
        activity.setActivityID(dto.id);
        activity.setInstanceID(dto.instanceID);
        activity.setInfo(dto.info);

        return activity;
    }

    /**
     * Maps a {@link VisitDto} to a {@link ScheduleVisit}
     *
     * @param dto to be mapped
     * @return a newly mapped realm {@link ScheduleVisit}
     */
    public static ScheduleVisit toRealmObject(@NonNull VisitDto dto) {
        ScheduleVisit scheduleVisit = new ScheduleVisit();
        // The person is always mapped, so dto.person must not be null. Next planned visit and
        // co-worker are optional and stay null when absent.
        scheduleVisit.setPerson(toRealmObject(dto.person));
        scheduleVisit.setVisitName(dto.visitName);
        scheduleVisit.setDepartmentId(dto.departmentGuid);
        scheduleVisit.setDescription(dto.description);
        scheduleVisit.setStartDateTime(dto.startDateTime);
        scheduleVisit.setDuration(dto.duration);
        scheduleVisit.setVisitID(dto.visitID);
        scheduleVisit.setNote(dto.note);
        scheduleVisit.setTravelMode(dto.travelMode);
        scheduleVisit.setNextPlannedVisit(dto.nextPlannedVisit != null ? toRealmObject(dto.nextPlannedVisit) : null);
        scheduleVisit.setCoWorker(dto.coWorker != null ? toRealmObject(dto.coWorker): null);
        // A null service list stays null on the visit.
        scheduleVisit.setScheduledServiceList(scheduledServiceToRealmList(dto.serviceList));
        scheduleVisit.setInactive(dto.personInactive);
        scheduleVisit.setStatus(dto.status);

        return scheduleVisit;
    }

    private static NextPlannedVisitInfo toRealmObject(@NonNull NextPlannedVisitDto dto) {
        NextPlannedVisitInfo nextVisit = new NextPlannedVisitInfo();
        nextVisit.setDateTime(dto.dateTime);
        nextVisit.setVisitName(dto.visitName);
        nextVisit.setPersonnel(dto.personnel);
        return nextVisit;
    }

    private static CoWorkerInfo toRealmObject(@NonNull CoWorkerDto dto) {
        CoWorkerInfo coWorkerInfo = new CoWorkerInfo();
        coWorkerInfo.setDateTime(dto.dateTime);
        coWorkerInfo.setPersonnel(dto.personnel);
        coWorkerInfo.setPhone(dto.phone);
        coWorkerInfo.setMainVisit(dto.mainVisit);
        return coWorkerInfo;
    }


    /**
     * Maps a {@link ScheduledServiceDto} list to a realm list of {@link ScheduledService}
     *
     * @param dtos the services to be mapped
     * @return realm list with newly mapped objects
     */
    private static RealmList<ScheduledService> scheduledServiceToRealmList(@Nullable List<ScheduledServiceDto> dtos) {
        RealmList<ScheduledService> services = null;

        if (dtos != null) {
            services = new RealmList<>();
            for (ScheduledServiceDto dto : dtos) {
                services.add(toRealmObject(dto));
            }
        }

        return services;
    }

    /**
     * Maps a {@link ScheduledServiceDto} to a {@link ScheduledService}
     *
     * @param dto the service to be mapped
     * @return the newly mapped object
     */
    private static ScheduledService toRealmObject(@NonNull ScheduledServiceDto dto) {
        ScheduledService service = new ScheduledService();
        service.setType(dto.type);
        service.setSubType(dto.subType);
        service.setServiceID(dto.serviceID);
        service.setServiceName(dto.serviceName);
        service.setAutoJournal(dto.autoJournal);
        // A null item count is stored as 0, the same as for Service.
        service.setItemCount(dto.itemCount == null ? 0 : dto.itemCount);
        return service;
    }

    /**
     * Maps a {@link MessageDto} to a {@link Message}
     *
     * @param dto to be mapped
     * @return newly created object
     */
    public static Message toRealmObject(@NonNull MessageDto dto) {
        Message message = new Message();
        message.setId(dto.guid);
        message.setRead(dto.read);
        message.setSentDate(dto.date);
        message.setFrom(dto.from);
        message.setSubject(dto.subject);
        message.setBody(dto.body);
        message.setAttachmentId(dto.attachmentId);
        message.setAttachmentType(dto.attachmentType);
        return message;
    }

    /**
     * Maps an {@link AttachmentDto} to an {@link Attachment}
     *
     * @param dto to be mapped
     * @param id of the attachment
     * @return newly created object
     */
    public static Attachment toRealmObject(@NonNull AttachmentDto dto, String id) {
        Attachment attachment = new Attachment();
        attachment.setAttachmentID(id);
        attachment.setContentType(dto.contentType);
        attachment.setData(dto.data);
        attachment.setMD5(dto.md5);
        attachment.setLength(dto.length);
        // The downloaded date is the device's current time at mapping, not a server value.
        attachment.setDownloadedDate(new Date());
        return attachment;
    }

    /**
     * Maps a {@link FirmwareVersionDto} to a {@link FirmwareVersion}
     *
     * @param firmwareVersionDto to be mapped
     * @return newly created {@link FirmwareVersion}
     */
    public static FirmwareVersion toRealmObject(@NonNull FirmwareVersionDto firmwareVersionDto) {
        FirmwareVersion version = new FirmwareVersion();
        // The checksum arrives as a decimal string. Null or non-numeric text throws
        // NumberFormatException.
        version.setChecksum(Integer.parseInt(firmwareVersionDto.checksum));
        version.setData(firmwareVersionDto.data);
        version.setDataLength(firmwareVersionDto.dataLength);
        version.setDecodedDataLength(firmwareVersionDto.decodedDataLength);
        version.setVersion(firmwareVersionDto.version);
        return version;
    }

    /**
     * Maps a {@link PerformerRelayDto} to a {@link PerformerRelay}
     *
     * @param dto      to be mapped
     * @param personId which performer relay belongs to
     * @return newly created object
     */
    public static PerformerRelay toRealmObject(@NonNull PerformerRelayDto dto, String personId) {
        PerformerRelay relay = new PerformerRelay();
        // The person id is not part of the DTO and comes from the caller.
        relay.setPersonId(personId);
        relay.setCreated(dto.created);
        relay.setText(dto.text);
        relay.setFrom(dto.from);
        relay.setId(dto.id);
        relay.setAttachmentId(dto.attachmentId);
        relay.setAttachmentType(dto.attachmentType);
        return relay;
    }

    /**
     * Maps a {@link NoteDto} to a {@link Note}
     *
     * @param dto      to be mapped
     * @param personId which the note belongs to
     * @return newly created object
     */
    public static Note toRealmObject(@NonNull NoteDto dto, String personId) {
        Note note = new Note();
        // The server note id becomes the primary key.
        note.setPrimaryKey(dto.id);
        note.setPersonId(personId);
        note.setTime(dto.time);
        note.setText(dto.text);
        note.setPersonnel(dto.personnel);
        return note;
    }

    /**
     * Maps a {@link ColleagueDto} to a {@link ColleagueInfo}
     *
     * @param dto to be mapped
     * @return newly created object
     */
    public static ColleagueInfo toRealmObject(@NonNull ColleagueDto dto) {
        ColleagueInfo colleagueInfo = new ColleagueInfo();
        colleagueInfo.setPersonnelCode(dto.personnelCode);
        colleagueInfo.setName(dto.name);
        colleagueInfo.setPhone(dto.phone);
        colleagueInfo.setPresence(dto.presence);
        colleagueInfo.setPresenceTime(dto.presenceTime);
        colleagueInfo.setState(toClientState(dto.state));
        colleagueInfo.setDepartmentUuid(dto.departmentUuid);
        colleagueInfo.setDepartmentName(dto.departmentName);
        return colleagueInfo;
    }

    /**
     * Maps a {@link List} of {@link Action} into a list of {@link ActionDto}
     *
     * @param actions to map
     * @return List of ActionDto
     */
    public static List<ActionDto> actionsToDto(@NonNull List<Action> actions) {
        // The output keeps the order of the input actions, one DTO per action.
        List<ActionDto> actionList = new LinkedList<>();
        for (Action a : actions) {
            actionList.add(toDto(a));
        }
        return actionList;
    }

    /**
     * Maps a {@link List} of {@link LssShift} into a list of {@link WorkTimeDto}
     *
     * @param lssShifts {@link List} of {@link LssShift} to be mapped
     * @return List of {@link WorkTimeDto}
     */
    public static List<WorkTimeDto> lssShiftToDtos(List<LssShift> lssShifts) {
        // A null list throws NullPointerException. The output has one entry per shift, in input
        // order.
        List<WorkTimeDto> workTimeDtos = new ArrayList<>(lssShifts.size());

        for (LssShift lssShift : lssShifts) {
            WorkTimeDto dto = new WorkTimeDto();
            dto.Start = lssShift.getFrom();
            dto.Stop = lssShift.getTo();
            dto.Type = lssShift.getTypeId();
            workTimeDtos.add(dto);
        }
        return workTimeDtos;
    }

    /**
     * Maps a {@link AlarmLogDto} to a {@link AlarmLogEntry}
     *
     * @param dto to be mapped
     * @return newly created object
     */
    public static AlarmLogEntry toRealmObject(@NonNull AlarmLogDto dto) {
        AlarmLogEntry alarmLogEntry = new AlarmLogEntry();
        alarmLogEntry.setAlarmSerialNumber(dto.alarmSerialNumber);
        alarmLogEntry.setAlarmCode(dto.alarmCode);
        alarmLogEntry.setCareTaker(dto.careTaker);
        alarmLogEntry.setAlarmHandled(dto.alarmHandled);
        alarmLogEntry.setAlarmReceivedTime(dto.alarmReceivedTime);
        alarmLogEntry.setAlarmRespondedName(dto.alarmRespondedName);
        alarmLogEntry.setAlarmRespondedTime(dto.alarmRespondedTime);
        alarmLogEntry.setAlarmType(dto.alarmType);
        return alarmLogEntry;
    }

    /**
     * Convert server state for colleague presence to the states used by client
     *
     * @param dtoState state from DTO
     * @return state used by client
     */
    private static int toClientState(int dtoState) {
        // Server states 1, 2 and 3 map to client states 0, 1 and 3. Every other value, including 0
        // and negative values, falls through to 2.
        int clientState = 2;
        switch (dtoState) {
            case 1:
                clientState = 0;
                break;
            case 2:
                clientState = 1;
                break;
            case 3:
                clientState = 3;
                break;
        }
        return clientState;
    }

    /**
     * Maps an {@link Action} to a {@link ActionDto}
     *
     * @param a action to be mapped
     * @return a dto with the action
     */
    private static ActionDto toDto(@NonNull Action a) {
        ActionDto dto = new ActionDto();
        dto.serviceTypeID = a.getServiceID();
        dto.done = a.isDone();
        dto.exceptionID = a.getExceptionID();

        // Count and time are sent only for a manually selected action with no exception ID. Zero
        // or negative values are left out, so the DTO fields keep their defaults.
        if (TextUtils.isEmpty(dto.exceptionID) && a.isManualSelection()) {
            if (a.getCount() > 0) {
                dto.count = a.getCount();
            }
            if (a.getTime() > 0) {
                dto.time = a.getTime();
            }
        }

        return dto;
    }

    /**
     * Maps a VisitHistoryData to a Visit realm object
     *
     * @param visitReceivedData DTO object received from the server
     * @param visit visit that is handled
     * @param actions list of realm actions to add to database
     * @return realm visit object to be saved to database
     */
    public static Visit fromHistoryVisitToRealmObject(@NonNull VisitReceivedData visitReceivedData,
                                               Visit visit, List<Action> actions) throws ParseException {
        // The given actions are copied into a fresh RealmList, so the visit does not share the
        // caller's list.
        RealmList<Action> realmActions = new RealmList<>();
        realmActions.addAll(actions);
        visit.setActions(realmActions);
        visit.setEndDate(visitReceivedData.actualStopTime);
        visit.setExceptionId(visitReceivedData.exceptionId);
        visit.setExceptionReason(visitReceivedData.exceptionText);
        // The done flag and status both come from the same server status and so stay consistent.
        visit.setDone(VisitStatusUtil.getDoneFromStatus(visitReceivedData.status));
        visit.setStatus(visitReceivedData.status);
        // Visits taken from history are always stored as unplanned.
        visit.setIsPlanned(false);
        visit.setName(visitReceivedData.name);
        visit.setStartDate(visitReceivedData.actualStartTime);
        visit.setApproved(visitReceivedData.approved);
        // The server's locked flag is stored as attested.
        visit.setAttested(visitReceivedData.locked);
        visit.setDepartment(visitReceivedData.departmentId);

        return visit;
    }

    /**
     * Maps a DepartmentReceivedData to a Department realm object
     *
     * @param departmentReceivedData DTO object received from the server
     * @return realm department object to be saved to database
     */
    public static Department toRealmObject(DepartmentReceivedData departmentReceivedData) {
        Department dept = new Department();
        dept.setId(departmentReceivedData.guid);
        dept.setName(departmentReceivedData.name);
        dept.setRoles(roleToRealmList(departmentReceivedData.roles));
        dept.setModules(moduleToRealmList(departmentReceivedData.modules));

        return dept;
    }

    private static RealmList<RealmModule> moduleToRealmList(List<ModuleType> moduleTypeList) {
        RealmList<RealmModule> realmModules = null;

        if (moduleTypeList != null) {
            realmModules = new RealmList<>();
            for (ModuleType moduleType : moduleTypeList) {
                // Null entries are skipped, so the result can be shorter than the input. Modules
                // are stored by enum name.
                if (moduleType != null) {
                    RealmModule realmModule = new RealmModule();
                    realmModule.setModule(moduleType.toString());
                    realmModules.add(realmModule);
                }
            }
        }
        return realmModules;
    }

    private static RealmList<RealmRole> roleToRealmList(List<RoleType> roleDtos) {
        RealmList<RealmRole> realmRoles = null;
        // Null roles give null, not an empty list.
        if (roleDtos == null) {
            return null;
        }

        realmRoles = new RealmList<>();
        for (RoleType dto : roleDtos) {
            // Null roles are skipped, and each role is stored by its enum name.
            if (dto != null) {
                RealmRole realmRole = new RealmRole();
                realmRole.setRole(dto.toString());
                realmRoles.add(realmRole);
            }
        }
        return realmRoles;
    }

    /**
     * Maps a list of performed actions to realm action
     *
     * @param performedActionDtoList List of DTO's received from the server
     * @return List of realm actions that should be added to database
     */
    public static List<Action> fromHistoryActionsToRealmActions(List<PerformedActionReceivedData> performedActionDtoList) {
        List<Action> realmVisitList = new ArrayList<>();
        // A null list throws NullPointerException. Each performed action maps to exactly one realm
        // Action.
        for (PerformedActionReceivedData performedAction : performedActionDtoList) {
            realmVisitList.add(toRealmAction(performedAction));
        }
        return realmVisitList;
    }

    private static Action toRealmAction(PerformedActionReceivedData performedAction) {
        Action action = new Action();
        action.setActionID(performedAction.actionID);
        action.setName(performedAction.serviceTypeName);
        action.setCount(performedAction.count);
        action.setDone(true);
        // Actions from history are always stored as unplanned.
        action.setPlanned(false);
        action.setServiceID(performedAction.serviceTypeID);
        action.setTime(performedAction.time);
        // An action with a count of zero is treated as time-based, and a nonzero count as
        // count-based.
        action.setTimeSelection((performedAction.count == 0));
        // This overrides the setDone(true) above, so the server's done flag is what gets stored.
        action.setDone(performedAction.done);
        return action;
    }

    /**
     * Maps a chat message DTO to a realm object
     * @param dto to be mapped
     * @return the mapped realm object
     */
    public static ChatMessage toRealmObject(ChatMessageDto dto) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setFromPersonnelId(dto.fromPersonnelId);
        chatMessage.setToPersonnelId(dto.toPersonnelId);
        chatMessage.setMessageBody(dto.messageBody);
        chatMessage.setId(dto.id);
        chatMessage.setSequenceNumber(dto.sequenceNumber);
        chatMessage.setTime(dto.time);
        chatMessage.setSeen(dto.seen);

        return chatMessage;
    }
}
