/*
 * Shows each Parameter's text in the single TextView of the list_item_tesitem row.
 * ViewHolderAdapter inflates rows and caches the holder built by createViewHolder, and updateView
 * fills it for each position.
 */
package se.dravavia.tesapp.views.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Parameter;

public class ParameterAdapter extends ViewHolderAdapter<Parameter, ParameterAdapter.ViewHolder> {

    public ParameterAdapter(Context context, List<Parameter> objects) {
        super(context, R.layout.list_item_tesitem, objects);
    }

    @Override
    protected void updateView(Parameter item, ViewHolder viewHolder, int position) {
        viewHolder.text.setText(item.getText());
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();

        holder.text = (TextView)view.findViewById(R.id.text);

        return holder;
    }

    /**
     * Holds the row's text view so rebinding a recycled row skips the lookup.
     */
    public class ViewHolder {
        TextView text;
    }
}
