/*
 * Base adapter that keeps a context, a row layout id and a replaceable list of items. getView
 * reuses the recycled row when the list offers one and otherwise inflates the layout, then hands
 * the row and the item at that position to the subclass's bindView. getCount and getItem read the
 * list directly, so they reflect whatever setItems installed last.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list, inflating one layout per row; subclasses fill the row in bindView.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    public final Context context;
    public final int layout;
    public List<T> items;

    public SimpleListAdapter(final Context context, final int layout, final List<T> items) {
        this.context = context;
        this.layout = layout;
        this.items = items;
    }

    public void setItems(final List<T> items) {
        this.items = items;
    }

    public View newView(final ViewGroup parent, final int pos) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    public abstract void bindView(View view, Context context, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position serves as the id, so ids do not follow items across setItems or a reorder.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View view = convertView != null ? convertView : newView(parent, position);
        bindView(view, context, getItem(position));
        return view;
    }
}
