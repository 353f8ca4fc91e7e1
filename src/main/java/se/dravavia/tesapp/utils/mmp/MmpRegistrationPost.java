/*
 * Builds the XML registration message sent for an MmpEvent. The constructor captures a snapshot of
 * the session token and identity, the primary and secondary server settings, device and SIM
 * details, enabled features and available memory, together with the alarms and UUIDs passed in.
 * getXmlMessage later turns that snapshot into a Post document and stamps a fresh message ID and
 * the current time on each call. createAlarmLog, getFormattedDate and escapeXml are its helpers,
 * and all date text goes through the one shared formatter.
 */
package se.dravavia.tesapp.utils.mmp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import se.dravavia.android.network.outgoing.payload.Post;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.utils.DeviceUtils;
import se.dravavia.tesapp.utils.NetworkHelper;
import se.dravavia.tesapp.utils.Utility;

@Default
@Root(name = "MmpRegToken")
public class MmpRegistrationPost extends Post{

    /**
     * Token may be absent in the annotation-driven mapping, but the hand-built XML below always
     * writes it, as the text null when no token exists.
     */
    @Element(required = false)
    private final String Token;
    private final String PrimaryAddress;
    private final int PrimaryPort;
    private final String PrimaryTransport;

    private final String SecondaryAddress;
    private final int SecondaryPort;
    private final String SecondaryTransport;

    private final String PhoneNumber;
    private final String UserName;
    private final boolean LoggedIn;

    private final String AppVersion;
    private final String Manufacturer;
    private final String PhoneModel;
    private final int Sdk;
    private final String OsVersion;
    private final String DeviceId;
    private final String Imsi;
    private final String SimCardOperator;

    private final List<String> features;

    private final List<Alarm> alarms;

    private final String[] dm80Uuids;
    /**
     * Field initializer, so the application type is read when the object is created, before the
     * constructor body runs.
     */
    private final String AppType = Utility.getApplicationType();
    private long availableMemory;
    private final MmpEvent mmpEvent;
    /**
     * SimpleDateFormat keeps mutable state, so format calls on one post must not run from several
     * threads at once.
     */
    private final SimpleDateFormat simpleDateFormat;
    private final String ConnectionType;

    /**
     * Every value is read here once, so later changes to settings or session do not reach the XML.
     * dm80Uuids is an empty array when the caller passes none, and null only if null is passed
     * explicitly.
     */
    public MmpRegistrationPost(@NonNull Context context, @NonNull MmpEvent mmpEvent, @Nullable List<Alarm> alarms, String... dm80Uuids) {
        ApplicationSettings applicationSettings = TESApp.staticComponent().applicationSettings();
        Session session = TESApp.staticComponent().session();
        CheckFeature checkFeature = TESApp.staticComponent().feature();
        NetworkHelper networkHelper = new NetworkHelper(context);

        this.Token = session.getFcmToken();
        this.PrimaryAddress = applicationSettings.getPrimaryAddress();
        this.PrimaryPort = applicationSettings.getPrimaryPort();
        this.PrimaryTransport = applicationSettings.getPrimaryTransport().name();

        this.SecondaryAddress = applicationSettings.getSecondaryAddress();
        this.SecondaryPort = applicationSettings.getSecondaryPort();
        this.SecondaryTransport = applicationSettings.getSecondaryTransport().name();

        this.ConnectionType = networkHelper.getConnectionTypeName();
        this.PhoneNumber = applicationSettings.getPhoneNumber();
        this.UserName = session.getIdentifier();
        this.LoggedIn = session.hasSession();
        this.AppVersion = Utility.getApplicationVersion();
        this.Manufacturer = DeviceUtils.INSTANCE.getDeviceManufacturer();
        this.PhoneModel = DeviceUtils.INSTANCE.getDeviceModel();
        this.Sdk = DeviceUtils.INSTANCE.getSdkVersion();
        this.OsVersion = DeviceUtils.INSTANCE.getOsVersion();
        this.DeviceId = DeviceUtils.INSTANCE.getDeviceId(context);
        this.Imsi = networkHelper.getSimSerialNumber();
        this.SimCardOperator = networkHelper.getSimOperatorName();

        this.features = checkFeature.getEnabledFeatures();

        this.alarms = alarms;
        this.mmpEvent = mmpEvent;
        // The pattern yields fourteen digits, from year through seconds, with no separators.
        // Locale.US keeps the digits ASCII whatever the device locale.
        this.simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

        // Written later with an MB suffix appended.
        this.availableMemory = DeviceUtils.INSTANCE.getAvailableMemory(context);
        this.dm80Uuids = dm80Uuids;
    }

    @Override
    public int getTimeout() {
        // Value handed to the Post sending code as this message's timeout.
        return 20000;
    }

    @Override
    public int maxRetry() {
        return 0;
    }

    /**
     * Output is built by string concatenation in a fixed element order, not from the XML
     * annotations. Each call produces a new ID and timestamp, so two calls on one post give
     * different documents.
     */
    public String getXmlMessage() {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();

        sb.append("<?xml version=\"1.0\"?>");
        sb.append("<Post>");
        // nextInt(1000) yields 0 to 999, so IDs run from 1 to 1000 and may repeat between
        // messages.
        sb.append("<MessageID>").append(random.nextInt(1000)+1).append("</MessageID>");
        // Uses the time of this call, not the time of construction.
        sb.append("<DateTime>").append(simpleDateFormat.format(System.currentTimeMillis())).append("</DateTime>");
        sb.append("<MmpEvent>").append(mmpEvent.name()).append("</MmpEvent>");
        sb.append("<Data>");
        {
            sb.append("<MmpRegToken>");
            {
                sb.append("<AppType>").append(AppType).append("</AppType>");
                sb.append("<AppVersion>").append(AppVersion).append("</AppVersion>");
                sb.append("<ConnectionType>").append(ConnectionType).append("</ConnectionType>");
                sb.append("<LoggedIn>").append(LoggedIn).append("</LoggedIn>");
                // The user name passes through escapeXml so that characters such as < or & cannot
                // break the element.
                sb.append("<UserName>").append(escapeXml(UserName)).append("</UserName>");
                sb.append("<Token>").append(Token).append("</Token>");
            }
            sb.append("</MmpRegToken>");
            sb.append("<ServerInfo>");
            {
                // A server block is written only when its address is non-empty. ServerInfo itself
                // is always written, even when it ends up empty.
                if (!PrimaryAddress.isEmpty()) {
                    sb.append("<Server>");
                    {
                        sb.append("<Type>").append("Primary").append("</Type>");
                        sb.append("<Address>").append(PrimaryAddress).append("</Address>");
                        sb.append("<Port>").append(PrimaryPort).append("</Port>");
                        sb.append("<Transport>").append(PrimaryTransport).append("</Transport>");
                    }
                    sb.append("</Server>");
                }
                if (!SecondaryAddress.isEmpty()) {
                    sb.append("<Server>");
                    {
                        sb.append("<Type>").append("Secondary").append("</Type>");
                        sb.append("<Address>").append(SecondaryAddress).append("</Address>");
                        sb.append("<Port>").append(SecondaryPort).append("</Port>");
                        sb.append("<Transport>").append(SecondaryTransport).append("</Transport>");
                    }
                    sb.append("</Server>");
                }
                // UUIDs go inside ServerInfo after the server blocks, one element each, and a null
                // array writes none.
                if (dm80Uuids != null) {
                    for (String dm80Uuid : dm80Uuids) {
                        sb.append("<Dm80Uuid>").append(dm80Uuid).append("</Dm80Uuid>");
                    }
                }
            }
            sb.append("</ServerInfo>");

            sb.append("<DeviceInfo>");
            {
                sb.append("<Manufacturer>").append(Manufacturer).append("</Manufacturer>");
                sb.append("<PhoneModel>").append(PhoneModel).append("</PhoneModel>");
                sb.append("<PhoneNumber>").append(PhoneNumber).append("</PhoneNumber>");
                sb.append("<OsVersion>").append(OsVersion).append("</OsVersion>");
                // Example: a stored value of 512 gives <AvailableMemory>512MB</AvailableMemory>.
                sb.append("<AvailableMemory>").append(availableMemory).append("MB").append("</AvailableMemory>");
                sb.append("<Sdk>").append(Sdk).append("</Sdk>");
                sb.append("<DeviceId>").append(DeviceId).append("</DeviceId>");
                // A null Imsi becomes an empty element rather than the text null.
                sb.append("<Imsi>").append(Imsi != null ? Imsi : "").append("</Imsi>");
                sb.append("<SimCardOperator>").append(escapeXml(SimCardOperator)).append("</SimCardOperator>");
            }
            sb.append("</DeviceInfo>");
            // Null and empty differ here: null omits Features entirely, while an empty list writes
            // an empty Features element.
            if (features != null) {
                sb.append("<Features>");
                {
                    if (!features.isEmpty()) {
                        for (String feature : features) {
                            sb.append("<Feature>").append(escapeXml(feature)).append("</Feature>");
                        }
                    }
                }
                sb.append("</Features>");
            }
            // Alarms follow the same rule. Null, as when MmpReporter finds the data store
            // unusable, omits Alarms, while an empty list writes an empty element.
            if (alarms != null) {
                sb.append("<Alarms>");
                {
                    if (!alarms.isEmpty()) {
                        for (Alarm alarm : alarms) {
                            sb.append(createAlarmLog(alarm));
                        }
                    }
                }
                sb.append("</Alarms>");
            }
        }
        sb.append("</Data>");
        sb.append("</Post>");

        return sb.toString();
    }

    /**
     * Child order is fixed: the four times, then code, description, status and UUID. Three of the
     * times go through getFormattedDate and become empty when null, while TimeReceivedInApp is
     * formatted directly.
     */
    private String createAlarmLog(Alarm alarm) {
        String time0 = "<Alarm>";
        String time1 = "<TimeReceived>" + getFormattedDate(alarm.getTimeReceived()) + "</TimeReceived>";
        String time2 = "<TimeReceivedInApp>" + simpleDateFormat.format(alarm.getTimeReceivedInApp()) + "</TimeReceivedInApp>";
        String time3 = "<TimeAcknowledged>" + getFormattedDate(alarm.getTimeAcknowledged()) + "</TimeAcknowledged>";
        String time4 = "<TimePresence>" + getFormattedDate(alarm.getTimePresence()) + "</TimePresence>";
        String code = "<Code>" + alarm.getCode() + "</Code>";
        String typeDescription = "<TypeDescription>" + escapeXml(alarm.getTypeDescription()) + "</TypeDescription>";
        String status = "<Status>" + alarm.getStatus() + "</Status>";
        String dm80Uuid = "<Dm80Uuid>" + alarm.getDm80Uuid() + "</Dm80Uuid>";

        return time0
                + time1
                + time2
                + time3
                + time4
                + code
                + typeDescription
                + status
                + dm80Uuid
                + "</Alarm>";
    }

    /**
     * Gives an empty string for a missing date, so its element is written empty.
     */
    private String getFormattedDate(@Nullable Date date) {
        return date != null ?  simpleDateFormat.format(date) : "";
    }

    /**
     * Escapes XML markup characters; null becomes the text "null" as with a plain append.
     */
    private static String escapeXml(@Nullable Object value) {
        // Ampersands are replaced first so the & in later entities is not escaped again; for
        // example, a<b&c becomes a&lt;b&amp;c. Quotes are left as they are, which element text
        // allows.
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @Override
    public String toString() {
        // Lists only a subset of fields, and MmpReporter logs this text when it sends.
        return "MmpRegistrationPost{" +
                "Token='" + Token + '\'' +
                ", PrimaryAddress='" + PrimaryAddress + '\'' +
                ", PhoneNumber='" + PhoneNumber + '\'' +
                ", UserName='" + UserName + '\'' +
                ", LoggedIn=" + LoggedIn +
                ", AppNameAndVersion='" + AppVersion + '\'' +
                '}';
    }
}
