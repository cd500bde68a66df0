/*
 * The builder places a RecyclerView driven by SelectAdapter in the middle of the ui_dialog frame.
 * The adapter keeps the chosen positions in a sorted set that row clicks toggle and that each
 * bound row reads for its checkbox. Confirm turns the set into a position-to-text map; an empty
 * map shows a toast and leaves the dialog open, otherwise the dialog closes and the map goes to
 * onSelected.
 */
package gotone.eagle.pos.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import gotone.eagle.pos.databinding.SelectDialogBinding;
import gotone.eagle.pos.databinding.SelectItemBinding;
import gotone.eagle.pos.util.ToastUtil;

/** A list to pick from in the ui_dialog frame; confirm reports the picked positions and texts. */
public final class SingleMidSelectDialog {

    private SingleMidSelectDialog() {
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final SelectAdapter mAdapter;
        private OnListener<String> mListener;

        public Builder(Context context) {
            super(context);
            mAdapter = new SelectAdapter(context);
            SelectDialogBinding list = SelectDialogBinding.inflate(LayoutInflater.from(context));
            list.rvSelectList.setLayoutManager(new LinearLayoutManager(context));
            list.rvSelectList.setAdapter(mAdapter);
            setCustomView(list.getRoot());
        }

        public Builder setList(String[] data) {
            mAdapter.setData(Arrays.asList(data));
            return this;
        }

        public Builder setList(String first, String... more) {
            // Copies first and more into one array, so setList("A", "B", "C") gives ["A", "B",
            // "C"]; the separate first argument means at least one item is passed.
            String[] data = new String[more.length + 1];
            data[0] = first;
            System.arraycopy(more, 0, data, 1, more.length);
            return setList(data);
        }

        /** At most one item is selected; without this any number are. */
        public Builder setSingleSelect() {
            // Call this before setSelect, since select() trims to one position only when single
            // mode is already on: setSelect(1, 2) followed by setSingleSelect() leaves both
            // picked.
            mAdapter.mSingle = true;
            return this;
        }

        /** Preselects these positions; positions outside the list are ignored. */
        public Builder setSelect(int... positions) {
            // Negative positions are dropped here; positions past the end stay in the set but
            // getSelection leaves them out.
            mAdapter.select(positions);
            return this;
        }

        public Builder setListener(OnListener<String> listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirmClick() {
            HashMap<Integer, String> data = mAdapter.getSelection();
            if (data.isEmpty()) {
                ToastUtil.showToast("请选择");
                return;
            }
            dismiss();
            if (mListener != null) {
                mListener.onSelected(getDialog(), data);
            }
        }

        @Override
        protected void onCancelClick() {
            dismiss();
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    private static final class SelectAdapter extends AppAdapter<String> {

        /**
         * A TreeSet, so the positions come out in ascending order whenever the set is walked.
         */
        private final Set<Integer> mSelected = new TreeSet<>();
        private boolean mSingle;

        SelectAdapter(Context context) {
            super(context);
            setOnItemClickListener((recyclerView, itemView, position) -> toggle(position));
        }

        @SuppressLint("NotifyDataSetChanged")
        void select(int... positions) {
            // In single mode earlier picks are dropped and only the first non-negative position is
            // kept: select(-1, 2, 4) gives {2}, while in multi mode the same call adds 2 and 4 to
            // what is already picked.
            if (mSingle) {
                mSelected.clear();
            }
            for (int position : positions) {
                if (position >= 0) {
                    mSelected.add(position);
                    if (mSingle) {
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }

        private void toggle(int position) {
            if (mSingle) {
                // The old rows are refreshed before the set is cleared so their checkboxes redraw
                // unchecked; clicking the row already picked keeps it picked.
                for (int old : mSelected) {
                    notifyItemChanged(old);
                }
                mSelected.clear();
                mSelected.add(position);
            } else if (!mSelected.remove(position)) {
                mSelected.add(position);
            }
            notifyItemChanged(position);
        }

        HashMap<Integer, String> getSelection() {
            HashMap<Integer, String> data = new HashMap<>();
            for (int position : mSelected) {
                // With three items and the set {1, 5}, the result maps only 1 to the second item.
                if (position < getItemCount()) {
                    data.put(position, getItem(position));
                }
            }
            return data;
        }

        @NonNull
        @Override
        public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(SelectItemBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        private final class ItemHolder extends AppViewHolder {

            private final SelectItemBinding mBinding;

            ItemHolder(SelectItemBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
                // The row takes the click, the box only shows the state.
                binding.tvSelectCheckbox.setClickable(false);
                binding.tvSelectCheckbox.setFocusable(false);
            }

            @Override
            public void onBindView(int position) {
                // Text and check state are both set on every bind, so a recycled row never keeps
                // another row's state.
                mBinding.tvSelectText.setText(getItem(position));
                mBinding.tvSelectCheckbox.setChecked(mSelected.contains(position));
            }
        }
    }

    public interface OnListener<T> {
        void onSelected(BaseDialog dialog, HashMap<Integer, T> data);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
