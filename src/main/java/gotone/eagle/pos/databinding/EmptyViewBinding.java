/*
 * View binding for empty_view, a LinearLayout root holding an image view with id error_img and a
 * text view with id error_text. inflate inflates without attaching, adds the root to the parent
 * when asked and delegates to bind. bind resolves both children in a fixed order and throws on the
 * first one missing.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import gotone.eagle.pos.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView errorImg;

  @NonNull
  public final TextView errorText;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView errorImg,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added by the addView call below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when one fails the throw reports that view's id.
    missingId: {
      // error_img is checked first; if both views are absent, only error_img is named.
      id = R.id.error_img;
      AppCompatImageView errorImg = rootView.findViewById(id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded; a non-LinearLayout root still fails the cast.
      return new EmptyViewBinding((LinearLayout) rootView, errorImg, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
