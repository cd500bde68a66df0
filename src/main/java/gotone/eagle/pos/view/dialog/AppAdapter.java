/*
 * Keeps its own copy of the item list and hands binding to the view holders. onBindViewHolder just
 * calls the holder's onBindView with the position, and the holder reads its data back through
 * getItem. Holders are inner classes, so they inflate with the outer adapter's context and report
 * clicks through its dispatchItemClick.
 */
package gotone.eagle.pos.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter whose view holders bind themselves by position. */
public abstract class AppAdapter<T> extends BaseAdapter<AppAdapter<T>.AppViewHolder> {

    private final List<T> mData = new ArrayList<>();

    public AppAdapter(Context context) {
        super(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<T> data) {
        // Copies the given items, so later changes to the caller's list are not seen; null empties
        // the list, and the whole list is redrawn.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the live internal list, so editing it directly needs a matching notify call.
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        holder.onBindView(position);
    }

    public abstract class AppViewHolder extends RecyclerView.ViewHolder {

        public AppViewHolder(@LayoutRes int id) {
            // Inflated against the RecyclerView without attaching, so the layout root keeps its
            // XML layout params and RecyclerView adds the view itself.
            this(LayoutInflater.from(getContext()).inflate(id, getRecyclerView(), false));
        }

        public AppViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // NO_POSITION occurs when the item was removed, or the adapter data changed and
                // layout has not run yet; such clicks are dropped.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    dispatchItemClick(v, position);
                }
            });
        }

        public abstract void onBindView(int position);

        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }
}
