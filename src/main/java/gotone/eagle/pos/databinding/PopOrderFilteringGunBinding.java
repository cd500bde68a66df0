/*
 * Inflates the pop_order_filtering_gun layout, or wraps one already inflated, and exposes its five
 * required child views as final fields. The included view at key_view is wrapped in its own
 * LayoutKeyViewBinding. Both inflate overloads end in bind. bind looks each view up by id in a
 * fixed order and builds the binding only if all are found. Otherwise it throws, naming the first
 * id that is absent. The root must be a LinearLayout, since bind casts it.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import gotone.eagle.pos.R;

public final class PopOrderFilteringGunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editGun;

  @NonNull
  public final LayoutKeyViewBinding keyView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final View llOutter;

  @NonNull
  public final AppCompatImageView rl;

  private PopOrderFilteringGunBinding(@NonNull LinearLayout rootView, @NonNull EditText editGun,
      @NonNull LayoutKeyViewBinding keyView, @NonNull LinearLayout ll, @NonNull View llOutter,
      @NonNull AppCompatImageView rl) {
    this.rootView = rootView;
    this.editGun = editGun;
    this.keyView = keyView;
    this.ll = ll;
    this.llOutter = llOutter;
    this.rl = rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOrderFilteringGunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOrderFilteringGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is done by hand
    // so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.pop_order_filtering_gun, parent, false);
    // Passing true with a null parent makes the addView call below throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOrderFilteringGunBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edit_gun;
      EditText editGun = rootView.findViewById(id);
      if (editGun == null) {
        break missingId;
      }

      id = R.id.key_view;
      View keyView = rootView.findViewById(id);
      if (keyView == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding before the remaining lookups run.
      LayoutKeyViewBinding binding_keyView = LayoutKeyViewBinding.bind(keyView);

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

      id = R.id.rl;
      AppCompatImageView rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PopOrderFilteringGunBinding((LinearLayout) rootView, editGun, binding_keyView, ll,
          llOutter, rl);
    }
    // Reached only through a break, so id still holds the lookup that failed. It is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
