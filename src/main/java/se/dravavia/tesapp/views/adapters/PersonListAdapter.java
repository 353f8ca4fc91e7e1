/*
 * Abstract adapter for Realm-backed persons, where subclasses pick the row icon. Each row shows
 * the name, marked when the person is in the inactive list, an optional address, and when enabled
 * a section letter on the first person of each initial plus lock, battery and NFC icons. filter
 * turns typed words into a Realm query over the unfiltered data, and mSections, mapping each
 * initial to its first person, is rebuilt whenever the shown data changes. updateRealmResults
 * replaces the data and reapplies the last filter.
 */
package se.dravavia.tesapp.views.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.utils.StringUtil;
import se.dravavia.tesapp.views.models.LockIcon;

public abstract class PersonListAdapter extends RealmViewHolderAdapter<Person, PersonListAdapter.ViewHolder> {

    /**
     * Initial letter to the first person in adapter order with that initial; filled only when
     * mShowHeader is true.
     */
    private HashMap<String, Person> mSections;
    private boolean mShowHeader;
    private boolean mShowLocks;
    private List<Person> mInactives;
    /**
     * Last text passed to filter, or null if none; reapplied by updateRealmResults on new data.
     */
    private String mCurrentNameFilter;

    public PersonListAdapter(Context context, @Nullable RealmResults<Person> persons,
                             @Nullable List<Person> inactives, boolean showHeader,
                             boolean showLocks) {
        super(context, R.layout.list_item_person, persons);
        mSections = new HashMap<>();

        mShowHeader = showHeader;
        mShowLocks = showLocks;
        mInactives = inactives;
        // With no results yet there is nothing to index; sections are built later by filter or
        // updateRealmResults.
        if (persons != null) {
            rebuildSections();
        }
    }

    public PersonListAdapter(Context context,  boolean showHeader,
                             boolean showLocks) {
        this(context, null, null, showHeader, showLocks);
    }

    @DrawableRes
    protected abstract int getIconResource();

    public String nameWithInactivity(Person person) {
        // Matches by equals against the inactive list; a name Anna becomes Anna followed by the
        // localized inactive label in parentheses.
        if (mInactives != null && mInactives.contains(person)) {
            return String.format("%s (%s)", person.getName(),
                    getContext().getString(R.string.person_inactive));
        }
        return person.getName();
    }

    @Override
    @CallSuper
    protected void updateView(Person person, ViewHolder holder, int position) {
        String fullName = nameWithInactivity(person);
        holder.title.setText(fullName);

        if (!TextUtils.isEmpty(person.getAddress())) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(person.getAddress());
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }

        if (mShowHeader) {
            addSectionLetter(person, holder, fullName);
        }

        if (mShowLocks) {
            addIcons(holder, person);
        }
    }

    protected void addIcons(ViewHolder holder, Person person) {
        // Every icon is hidden first because rows are recycled and may still show another person's
        // icons.
        holder.gateLock.setVisibility(View.GONE);
        holder.personalLock.setVisibility(View.GONE);
        holder.medicalLock.setVisibility(View.GONE);
        holder.nfcIcon.setVisibility(View.GONE);

        // Highest-ordinal status seen so far for gate and personal locks, starting at OK; a status
        // with a higher ordinal replaces it.
        LockDto.BatteryStatus gateLockBatteryStatus = LockDto.BatteryStatus.OK;
        LockDto.BatteryStatus personalLockBatteryStatus = LockDto.BatteryStatus.OK;
        LockDto.BatteryStatus batteryStat;
        for (LockInfo lock : person.getLocks()) {
            batteryStat = lock.getBattStatus();
            if (lock.isGateLock()) {
                if (batteryStat.ordinal() > gateLockBatteryStatus.ordinal()) {
                    gateLockBatteryStatus = batteryStat;
                }
                // Set inside the loop, so after all gate locks the icon uses the highest status:
                // ordinals 0 then 2 leave the status with ordinal 2.
                LockIcon.setLockStatusIcon(gateLockBatteryStatus, holder.gateLock, 516);
            } else {
                // device type 8 is a medication box
                if (lock.getDeviceType() == 8) {
                    // Medication boxes use their own status directly, so with several boxes the
                    // last one's status is shown.
                    LockIcon.setLockStatusIcon(batteryStat, holder.medicalLock, 354);
                } else {
                    if (batteryStat.ordinal() > personalLockBatteryStatus.ordinal()) {
                        personalLockBatteryStatus = batteryStat;
                    }
                    LockIcon.setLockStatusIcon(personalLockBatteryStatus, holder.personalLock, 236);
                }
            }
        }

        // Shown when either of the two RFID values is non-empty.
        if (!TextUtils.isEmpty(person.getRFID()) || !TextUtils.isEmpty(person.getRFIDSecond())) {
            holder.nfcIcon.setVisibility(View.VISIBLE);
        }
    }

    private void addSectionLetter(Person person, ViewHolder holder, String fullName) {
        // fullName starts with the plain name, so its first letter matches the key rebuildSections
        // used; the name must be non-empty for substring(0, 1).
        String firstLetter = fullName.substring(0, 1).toUpperCase(Locale.US);
        Person sectionPerson = mSections.get(firstLetter);
        if (sectionPerson != null && sectionPerson.equals(person)) {
            holder.sectionLetter.setText(firstLetter);
            holder.sectionLetter.setVisibility(View.VISIBLE);
        } else {
            holder.sectionLetter.setVisibility(View.GONE);
        }
    }

    /**
     * text must be non-null. Each space-separated word is capitalized and must match at least one
     * of name, address or SSN ignoring case, or alarm code with case as capitalized; the word
     * groups are joined by AND, so "anna berg" needs both words to match. Does nothing while no
     * data has been set.
     */
    public void filter(String text) {
        mCurrentNameFilter = text;

        String[] words = text.split(" ");

        for (int i = 0; i < words.length; i++) {
            words[i] = StringUtil.capitalize(words[i]);
        }

        // Builds on the unfiltered data, so each call starts from the full set rather than
        // narrowing the previous result.
        RealmQuery<Person> query = query();
        if (query != null) {
            for (String word : words) {
                query.beginGroup()
                        .contains("Name", word, Case.INSENSITIVE)
                        .or().contains("Address", word, Case.INSENSITIVE)
                        .or().contains("SSN", word, Case.INSENSITIVE)
                        .or().contains("AlarmCode", word)
                        .endGroup();
            }

            // Changes only what is shown, keeping the unfiltered base for the next call.
            filterRealmResults(query.findAll());
            rebuildSections();
        }
    }

    /**
     * Declared final, so subclasses cannot override it; replacing data here also resets the
     * unfiltered base that filter queries.
     */
    public final void updateData(RealmResults<Person> persons) {
        super.updateData(persons);
    }

    public void updateRealmResults(RealmResults<Person> persons, List<Person> inactives) {
        mInactives = inactives;
        super.updateData(persons);
        if (mCurrentNameFilter != null) {
            filter(mCurrentNameFilter);
        }
        // Needed when no filter is active, since only filter rebuilds sections on its own.
        rebuildSections();
    }

    /**
     * Only the first person seen for each initial is kept: for Anna, Arne, Bo this maps A to Anna
     * and B to Bo, so Arne's row shows no letter.
     */
    private void rebuildSections() {
        if (mShowHeader) {
            mSections.clear();
            for (Person person : adapterData) {
                String firstLetter = person.getName().substring(0, 1).toUpperCase(Locale.US);
                if (!mSections.containsKey(firstLetter)) {
                    mSections.put(firstLetter, person);
                }
            }
        }
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();

        holder.sectionLetter = (TextView) view.findViewById(R.id.section_letter);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
        holder.icon = (ImageView) view.findViewById(R.id.icon);
        holder.icon.setImageResource(getIconResource());

        holder.gateLock = (ImageView) view.findViewById(R.id.shared_lock);
        holder.personalLock = (ImageView) view.findViewById(R.id.personal_lock);
        holder.medicalLock = (ImageView) view.findViewById(R.id.madical_lock);
        holder.nfcIcon = view.findViewById(R.id.nfc_tag);

        return holder;
    }

    public static class ViewHolder {
        public TextView sectionLetter;
        public TextView title;
        public TextView subtitle;
        public ImageView icon;
        ImageView gateLock;
        ImageView personalLock;
        ImageView medicalLock;
        View nfcIcon;
    }
}
