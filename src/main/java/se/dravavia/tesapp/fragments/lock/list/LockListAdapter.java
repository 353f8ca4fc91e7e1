/*
 * Binds each LockInfo to a list row with a name, a type label and up to three buttons, and routes
 * button taps to the LockListPresenter given at construction. The in-range locks arrive through
 * setLocksInRange. Every bind checks whether the item is in that list to dim and disable its
 * buttons. It then uses the lock's gate and personal-gear flags to pick which buttons appear.
 */
package se.dravavia.tesapp.fragments.lock.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.mvp.presenters.LockListPresenter;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class LockListAdapter extends ViewHolderAdapter<LockInfo, LockListAdapter.ViewHolder> {

    private LockListPresenter mListener;
    /**
     * Starts empty, so until the first scan result every row is drawn dimmed and unclickable;
     * setLocksInRange replaces it as a whole.
     */
    private List<LockInfo> mLocksInRange;

    public LockListAdapter(Context context, LockListPresenter listener){
        super(context, R.layout.list_item_lock);
        mListener = listener;
        mLocksInRange = new LinkedList<>();
    }

    @Override
    protected void updateView(final LockInfo item, ViewHolder holder, int position) {
        holder.lockName.setText(item.getDescription());
        holder.lockType.setText(item.getDeviceName());

        // Listeners are reassigned on every bind, so a reused holder always acts on the item bound
        // last rather than the one it was created for.
        holder.lock.setOnClickListener(v -> mListener.onLockClick(item));

        holder.unlock.setOnClickListener(v -> mListener.onUnlockClick(item));

        // The gate button calls the same unlock handler as the regular unlock button.
        holder.unlockGate.setOnClickListener(v -> mListener.onUnlockClick(item));

        // Membership uses List.contains, so it depends on LockInfo equality; for example, a lock
        // missing from the list gets alpha 0.3 and its buttons ignore taps.
        if (mLocksInRange.contains(item)) {
            showRange(holder, 1f, true);
        } else {
            showRange(holder,0.3f, false);
        }

        // Gate locks show only the gate button, personal gear locks only unlock, and any other
        // lock both lock and unlock; each branch sets all three buttons, so a recycled row keeps
        // no stale visibility.
        if (item.isGateLock()) {
            holder.unlock.setVisibility(View.GONE);
            holder.lock.setVisibility(View.GONE);
            holder.unlockGate.setVisibility(View.VISIBLE);
        } else {
            if (item.isPersonalGearLock()) {
                holder.unlock.setVisibility(View.VISIBLE);
                holder.lock.setVisibility(View.GONE);
                holder.unlockGate.setVisibility(View.GONE);
            } else {
                holder.unlock.setVisibility(View.VISIBLE);
                holder.lock.setVisibility(View.VISIBLE);
                holder.unlockGate.setVisibility(View.GONE);
            }
        }
    }

    private void showRange(ViewHolder holder, float alpha, boolean clickable) {
        holder.lock.setAlpha(alpha);
        holder.unlock.setAlpha(alpha);
        holder.unlockGate.setAlpha(alpha);
        holder.lock.setClickable(clickable);
        holder.unlock.setClickable(clickable);
        holder.unlockGate.setClickable(clickable);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();

        holder.unlock =  view.findViewById(R.id.unlock_regular);
        holder.unlockGate = view.findViewById(R.id.unlock_gate);
        holder.lock =  view.findViewById(R.id.lock);
        holder.lockName =  view.findViewById(R.id.lock_name);
        holder.lockType =  view.findViewById(R.id.lock_type);
        holder.view = view.findViewById(R.id.lock_buttons);

        return holder;
    }

    public static class ViewHolder {
        ImageButton unlock;
        ImageButton unlockGate;
        ImageButton lock;
        TextView lockName;
        TextView lockType;

        View view;
    }

    public void setLocksInRange(List<LockInfo> locksInRange) {
        // Keeps the caller's list reference rather than a copy, then asks for the rows to be
        // rebound so the dimming reflects the new range.
        mLocksInRange = locksInRange;
        notifyDataSetChanged();
    }

}
