/*
 * Binds each LockInfo to a list row, showing its description, its device name and an "ongoing" tag
 * while an installation is in progress. The row's update and unregister buttons are routed to the
 * presenter along with that row's item. ViewHolderAdapter uses createViewHolder to look up a row's
 * views once and updateView to fill them for a position.
 */
package se.dravavia.tesapp.fragments.lock.install;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.mvp.presenters.LockInstallerPresenter;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class LockInstallerAdapter extends ViewHolderAdapter<LockInfo, LockInstallerAdapter.ViewHolder> {

    /**
     * Receives the row button clicks; set once in the constructor.
     */
    private LockInstallerPresenter mPresenter;

    public LockInstallerAdapter(Context context, LockInstallerPresenter presenter) {
        super(context, R.layout.list_item_lock_install);
        this.mPresenter = presenter;
    }

    @Override
    protected void updateView(final LockInfo item, ViewHolder holder, int position) {
        holder.lockName.setText(item.getDescription());
        holder.lockType.setText(item.getDeviceName());

        // Both branches set the visibility, so a holder that showed the tag for an earlier item
        // hides it again when bound to an item with no installation under way.
        if (item.getOnGoingInstallation()) {
            holder.onGoingInstallation.setText(R.string.ongoing);
            holder.onGoingInstallation.setVisibility(View.VISIBLE);
        } else {
            holder.onGoingInstallation.setVisibility(View.GONE);
        }

        // Listeners are reassigned on every bind, so a click always carries the item bound most
        // recently and not the one the holder was created for.
        holder.update.setOnClickListener(v -> mPresenter.onUpdateClick(item));

        holder.unregister.setOnClickListener(v -> mPresenter.onUnregisterClick(item));
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.lockName = view.findViewById(R.id.lock_name);
        holder.lockType = view.findViewById(R.id.lock_type);
        holder.onGoingInstallation = view.findViewById(R.id.ongoing_installation);
        holder.update = view.findViewById(R.id.update);
        holder.unregister = view.findViewById(R.id.unregister);

        return holder;
    }

    /**
     * Caches a row's views so updateView needs no further lookups; filled by createViewHolder.
     */
    public static class ViewHolder {
        TextView lockName;
        TextView lockType;
        TextView onGoingInstallation;
        Button update;
        Button unregister;
    }
}
