/*
 * Binds scanned locks to list rows and keeps the row list in step with each scan result. The
 * dialog creates it with a DialogType and a listener. updateView fills a ViewHolder built by
 * createViewHolder, chooses which of the lock, unlock and gate buttons show, and routes their
 * clicks to the listener. setLocksInRange merges each new scan result into mLocksInRange in place,
 * and once setLockFilter has turned on filter mode it also drops entries the DialogType cannot act
 * on. In filter mode, rows missing from mLocksInRange are dimmed and cannot be clicked.
 */
package se.dravavia.tesapp.fragments.lock.scan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;
import se.dravavia.tesapp.views.models.KeyChainLock;

public class KeychainAdapter extends ViewHolderAdapter<KeyChainLock, KeychainAdapter.ViewHolder> {

    public interface KeychainAdapterListener {
        void onKeychainUnlock(KeyChainLock lockInfo);
        void onKeychainLock(KeyChainLock lockInfo);
    }

    private KeychainAdapterListener mListener;
    private Context mContext;
    private final KeychainDialog.DialogType mType;
    /**
     * True after setLockFilter. From then on updateView dims rows not in mLocksInRange, and
     * setLocksInRange also applies isApplicable.
     */
    private boolean mFiltered;
    /**
     * This is the same list object handed to the superclass constructor. updateLocksList and
     * applyFilterOnLockList change it in place rather than replacing it.
     */
    private List<KeyChainLock> mLocksInRange;

    public KeychainAdapter(Context context, KeychainDialog.DialogType type, final KeychainAdapterListener listener, final List<KeyChainLock> lockInfos) {
        super(context, R.layout.list_item_lock_scanned, lockInfos);
        mContext = context;
        mListener = listener;
        mFiltered = false;
        mLocksInRange = lockInfos;
        mType = type;
    }

    @Override
    protected void updateView(final KeyChainLock keyChainLock, final ViewHolder holder, int position) {

        final LockInfo lockInfo = keyChainLock.mLockInfo;

        // Installation type 1 rows carry a person, whose name and address fill the two text
        // fields. Other rows are built with a null person, so they show the lock location, or a
        // fallback string when the location is empty.
        if (lockInfo.getInstallationType() == 1) {
            final Person person = keyChainLock.mPerson;

            holder.name.setText(person.getName());
            holder.name.setVisibility(View.VISIBLE);
            holder.description.setText(person.getAddress());
        } else {
            holder.name.setText(TextUtils.isEmpty(lockInfo.getLocation()) ?
                    mContext.getString(R.string.location_missing) : lockInfo.getLocation());
            holder.description.setText("");
        }
        // A non-empty lock description overrides the text set above, and device type 8 appends a
        // fixed suffix. For example, description "Front door" with device type 8 gives "Front door
        // - " plus the suffix, and an empty description with device type 8 gives the suffix alone.
        if (!TextUtils.isEmpty(lockInfo.getDescription()) || lockInfo.getDeviceType() == 8) {

            String description = TextUtils.isEmpty(lockInfo.getDescription()) ? "" : lockInfo.getDescription();

            if (lockInfo.getDeviceType() == 8) {
                if(description.length() > 0) {
                    description += " - ";
                }
                description += "CareLock Med";
            }
            holder.description.setText(description);
        }

        // Every branch sets all three buttons, so a holder's visibility never depends on an
        // earlier bind. Gate locks get only the gate button, personal gear locks get only unlock,
        // and other locks get both, trimmed by mType.
        if (lockInfo.isGateLock()) {
            holder.unlockGate.setVisibility(View.VISIBLE);
            holder.lock.setVisibility(View.GONE);
            holder.unlock.setVisibility(View.GONE);
        }else if(lockInfo.isPersonalGearLock()) {
            holder.unlockGate.setVisibility(View.GONE);
            holder.lock.setVisibility(View.GONE);
            holder.unlock.setVisibility(View.VISIBLE);
        } else {
            holder.unlockGate.setVisibility(View.GONE);
            holder.lock.setVisibility(View.VISIBLE);
            holder.unlock.setVisibility(View.VISIBLE);
            if(mType == KeychainDialog.DialogType.ONLY_LOCK) {
                holder.unlock.setVisibility(View.GONE);
            }else if(mType == KeychainDialog.DialogType.ONLY_UNLOCK) {
                holder.lock.setVisibility(View.GONE);
            }
        }

        // The listeners are set on each bind so the lambdas capture this row's keyChainLock. The
        // gate button and the unlock button both call onKeychainUnlock.
        holder.unlockGate.setOnClickListener(v -> mListener.onKeychainUnlock(keyChainLock));
        holder.lock.setOnClickListener(v -> mListener.onKeychainLock(keyChainLock));
        holder.unlock.setOnClickListener(v -> mListener.onKeychainUnlock(keyChainLock));

        if(mFiltered && !mLocksInRange.contains(keyChainLock)) {
            showRange(holder, 0.3f, false);
        } else {
            showRange(holder, 1.0f, true);
        }
    }

    /**
     * Alpha and clickability are set together on all three buttons, so a dimmed row also ignores
     * taps. Passing 1.0f and true restores the full state.
     */
    private void showRange(ViewHolder holder, float v, boolean clickable) {
        holder.lock.setAlpha(v);
        holder.unlock.setAlpha(v);
        holder.unlockGate.setAlpha(v);
        holder.lock.setClickable(clickable);
        holder.unlock.setClickable(clickable);
        holder.unlockGate.setClickable(clickable);
    }

    @Override
    protected ViewHolder createViewHolder(View v) {

        final ViewHolder holder = new ViewHolder();
        holder.name = (TextView) v.findViewById(R.id.name);
        holder.description = (TextView) v.findViewById(R.id.description);
        holder.unlockGate = v.findViewById(R.id.unlock_gate);
        holder.lock = (ImageView) v.findViewById(R.id.lock);
        holder.unlock = (ImageView) v.findViewById(R.id.unlock);

        return holder;
    }

    public static class ViewHolder {
        TextView name;
        TextView description;
        View unlockGate;
        ImageView lock;
        ImageView unlock;
    }

    /**
     * This only sets the flag and redraws. The list itself is filtered on the next setLocksInRange
     * call.
     */
    public void setLockFilter() {
        mFiltered = true;
        notifyDataSetChanged();
    }

    public void setLocksInRange(List<KeyChainLock> locksInRange) {
        updateLocksList(locksInRange);
        if(mFiltered) {
            applyFilterOnLockList();
        }
        notifyDataSetChanged();
    }

    /**
     * Syncs the list in place and keeps the order of entries that survive. For example, current
     * [A, B] and new [B, C] first loses A, then gains C, giving [B, C]. Membership is checked with
     * contains, so it relies on KeyChainLock equality and costs one list scan per element.
     */
    private void updateLocksList(List<KeyChainLock> locksInRange) {

        // Remove locks not in range.
        Iterator<KeyChainLock> iterator = mLocksInRange.iterator();
        while (iterator.hasNext()) {
            KeyChainLock lock = iterator.next();
            if(!locksInRange.contains(lock)) {
                iterator.remove();
            }
        }
        // Add new locks.
        for (KeyChainLock lock :locksInRange) {
            if(!mLocksInRange.contains(lock)) {
                mLocksInRange.add(lock);
            }
        }
    }

    private void applyFilterOnLockList() {
        Iterator<KeyChainLock> iterator = mLocksInRange.iterator();
        while (iterator.hasNext()) {
            KeyChainLock lock = iterator.next();
            LockInfo lockInfo = lock.mLockInfo;
            if(!isApplicable(lockInfo, mType)){
                iterator.remove();
            }
        }
    }

    /**
     * Only ONLY_LOCK rejects anything: gate locks and personal gear locks, which updateView shows
     * without a lock button. BOTH and ONLY_UNLOCK accept every lock.
     */
    private boolean isApplicable(LockInfo lockInfo, KeychainDialog.DialogType type){
        if(type==KeychainDialog.DialogType.ONLY_LOCK){
            if(lockInfo.isGateLock()||lockInfo.isPersonalGearLock()){
                return false;
            }
            
        }return true;
    }
}
