/*
 * Gives typed access to the views of the fragment_setting_speak_edit layout plus one binding
 * variable holding a SettingSpeakEditFragment. FragmentSettingSpeakEditBindingImpl extends it:
 * once setFf receives a fragment, the EditText tvSupply stays in step with that fragment's
 * mSpeakSupply LiveData in both directions. The static inflate and bind overloads are the only
 * entry points, and all of them route through this layout's resource id.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.setting.SettingSpeakEditFragment;
import gotone.eagle.pos.view.widget.WrapLayout;

public abstract class FragmentSettingSpeakEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPreSpeak;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CommonTitleBinding include;

  /**
   * Typed as the project's WrapLayout, not a RecyclerView.
   */
  @NonNull
  public final WrapLayout recyclerLinear;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPreview;

  /**
   * An editable EditText; the Impl binds its text in both directions to ff's mSpeakSupply.
   */
  @NonNull
  public final EditText tvSupply;

  /**
   * Null until setFf runs; the Impl reads mSpeakSupply from it on each rebind and writes user
   * edits back through it.
   */
  @Bindable
  protected SettingSpeakEditFragment mFf;

  /**
   * The Impl passes 2 for _localFieldCount, one slot for the included title binding and one for
   * the observed mSpeakSupply LiveData.
   */
  protected FragmentSettingSpeakEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPreSpeak,
      TextView btnSave,
      CommonTitleBinding include,
      WrapLayout recyclerLinear,
      TextView tvContent,
      TextView tvPreview,
      EditText tvSupply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPreSpeak = btnPreSpeak;
    this.btnSave = btnSave;
    this.include = include;
    this.recyclerLinear = recyclerLinear;
    this.tvContent = tvContent;
    this.tvPreview = tvPreview;
    this.tvSupply = tvSupply;
  }

  /**
   * In the Impl this stores the fragment, sets a dirty bit and requests a rebind, so the text
   * refreshes later rather than inside this call.
   */
  public abstract void setFf(@Nullable SettingSpeakEditFragment ff);

  @Nullable
  public SettingSpeakEditFragment getFf() {
    return mFf;
  }

  @NonNull
  public static FragmentSettingSpeakEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   */
  @NonNull
  @Deprecated
  public static FragmentSettingSpeakEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentSettingSpeakEditBinding>inflateInternal(inflater, R.layout.fragment_setting_speak_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingSpeakEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingSpeakEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: null parent and attachToRoot false.
    return ViewDataBinding.<FragmentSettingSpeakEditBinding>inflateInternal(inflater, R.layout.fragment_setting_speak_edit, null, false, component);
  }

  public static FragmentSettingSpeakEditBinding bind(@NonNull View view) {
    // Binds an existing fragment_setting_speak_edit tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingSpeakEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding type that ViewDataBinding.bind returns.
    return (FragmentSettingSpeakEditBinding)bind(component, view, R.layout.fragment_setting_speak_edit);
  }
}
