package gotone.eagle.pos.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import gotone.eagle.pos.databinding.DialogRechargeCouponBinding;
import gotone.eagle.pos.ui.home.RechargeCouponListAdapter;
import gotone.eagle.pos.util.bean.RechargeCoupon;

/** The coupons and discounts a recharge brings, listed in a dialog. */
public final class RechargeCouponDialog {

    private RechargeCouponDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final RechargeCouponListAdapter mAdapter = new RechargeCouponListAdapter();

        public Builder(Context context) {
            super(context);
            DialogRechargeCouponBinding binding = DialogRechargeCouponBinding.inflate(LayoutInflater.from(context));
            binding.rvShareList.setLayoutManager(new LinearLayoutManager(context));
            binding.rvShareList.setAdapter(mAdapter);
            setContentView(binding.getRoot());
        }

        public Builder submitList(List<RechargeCoupon> data) {
            mAdapter.submitList(data);
            return this;
        }

        /** How many entries the list holds (Java getter, so Kotlin may also read it as {@code dataList}). */
        public int getDataList() {
            return mAdapter.getItemCount();
        }
    }
}
