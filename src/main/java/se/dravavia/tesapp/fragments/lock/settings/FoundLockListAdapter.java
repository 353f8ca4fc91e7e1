/*
 * Binds each found LockDevice to a two-line list row, with a display name on the first line and
 * the device address on the second. createViewHolder looks up the row's two text views once, and
 * updateView fills them for each position.
 */
package se.dravavia.tesapp.fragments.lock.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.managers.lock.LockDevice;
import se.dravavia.tesapp.views.adapters.ViewHolderAdapter;

public class FoundLockListAdapter extends ViewHolderAdapter<LockDevice, FoundLockListAdapter.ViewHolder> {

    private static final String GEARLOCK_NAME = "Gearlock";

    public FoundLockListAdapter(Context context, List<LockDevice> lockList) {
        super(context, R.layout.list_item_two_lines, lockList);
    }

    @Override
    protected void updateView(LockDevice model, ViewHolder viewHolder, int position) {
        // The device's own name wins if it is non-empty; otherwise the type picks the fallback, so
        // an unnamed GEARLOCK shows "Gearlock" and an unnamed device of any other type keeps
        // "CareLock".
        String name = "CareLock";
        if (TextUtils.isEmpty(model.getDeviceName())) {
            if(model.getDeviceType() == LockDevice.DeviceType.GEARLOCK){
                name = GEARLOCK_NAME;
            }
        } else {
            name = model.getDeviceName();
        }
        viewHolder.lockName.setText(name);
        viewHolder.btAddress.setText(model.getDeviceAddress());
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.lockName = view.findViewById(R.id.item);
        holder.btAddress = view.findViewById(R.id.sub_item);
        return holder;
    }

    public static class ViewHolder {
        TextView lockName;
        TextView btAddress;
    }


}
