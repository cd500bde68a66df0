/*
 * Inflates the pop_order_filtering_select layout, or wraps an inflated one, and exposes six
 * required views as final fields: a RecyclerView, three TextViews, a LinearLayout and a plain
 * View. Both inflate overloads funnel into bind. bind checks each id in declaration order and
 * builds the binding only when every view exists. The first absent id is turned into its resource
 * name and thrown as a NullPointerException. Callers keep the binding and reach the LinearLayout
 * it was built from through getRoot.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gotone.eagle.pos.R;

public final class PopOrderFilteringSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final View llOutter;

  @NonNull
  public final RecyclerView recyclerSelect;

  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectTitle;

  private PopOrderFilteringSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull View llOutter, @NonNull RecyclerView recyclerSelect, @NonNull TextView tvBtnSure,
      @NonNull TextView tvReset, @NonNull TextView tvSelectTitle) {
    this.rootView = rootView;
    this.ll = ll;
    this.llOutter = llOutter;
    this.recyclerSelect = recyclerSelect;
    this.tvBtnSure = tvBtnSure;
    this.tvReset = tvReset;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOrderFilteringSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrderFilteringSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The parent only supplies layout params, so the value passed to
    // bind is the new root itself.
    View root = inflater.inflate(R.layout.pop_order_filtering_select, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOrderFilteringSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_outter;
      View llOutter = rootView.findViewById(id);
      if (llOutter == null) {
        break missingId;
      }

      id = R.id.recycler_select;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of being reported as missing.
      RecyclerView recyclerSelect = rootView.findViewById(id);
      if (recyclerSelect == null) {
        break missingId;
      }

      id = R.id.tv_btn_sure;
      TextView tvBtnSure = rootView.findViewById(id);
      if (tvBtnSure == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = rootView.findViewById(id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. A root of another type fails the LinearLayout
      // cast here.
      return new PopOrderFilteringSelectBinding((LinearLayout) rootView, ll, llOutter,
          recyclerSelect, tvBtnSure, tvReset, tvSelectTitle);
    }
    // The labeled block is left only by a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
