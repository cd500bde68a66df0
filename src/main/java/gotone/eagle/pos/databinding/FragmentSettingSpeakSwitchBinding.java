/*
 * Gives typed, final references to the views of the fragment_setting_speak_switch layout: the
 * included title binding, three RadioButtons with a RadioGroup, a RecyclerView and a SwitchButton.
 * Instances come only from the static inflate and bind overloads, all of which route to
 * ViewDataBinding with this layout's resource id. The class exposes no binding variables, so
 * callers work with the views directly.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gotone.eagle.pos.R;
import gotone.eagle.pos.view.widget.SwitchButton;

public abstract class FragmentSettingSpeakSwitchBinding extends ViewDataBinding {
  /**
   * Binding object for the included title layout rather than a plain View.
   */
  @NonNull
  public final CommonTitleBinding include;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radioGp;

  @NonNull
  public final RecyclerView recyclerSpeakList;

  /**
   * Typed as the project's SwitchButton widget.
   */
  @NonNull
  public final SwitchButton switchSpeak;

  /**
   * Forwards the first three arguments to ViewDataBinding and stores each view in its final field;
   * all of them must come from one inflated tree.
   */
  protected FragmentSettingSpeakSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding include,
      RadioButton radio1,
      RadioButton radio2,
      RadioButton radio3,
      RadioGroup radioGp,
      RecyclerView recyclerSpeakList,
      SwitchButton switchSpeak) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGp = radioGp;
    this.recyclerSpeakList = recyclerSpeakList;
    this.switchSpeak = switchSpeak;
  }

  @NonNull
  public static FragmentSettingSpeakSwitchBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSettingSpeakSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_setting_speak_switch under root and attaches the tree only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSettingSpeakSwitchBinding>inflateInternal(inflater, R.layout.fragment_setting_speak_switch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingSpeakSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingSpeakSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds the returned root view to a container itself.
    return ViewDataBinding.<FragmentSettingSpeakSwitchBinding>inflateInternal(inflater, R.layout.fragment_setting_speak_switch, null, false, component);
  }

  public static FragmentSettingSpeakSwitchBinding bind(@NonNull View view) {
    // Wraps an existing tree whose root must come from fragment_setting_speak_switch.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingSpeakSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding type from ViewDataBinding.bind to this class.
    return (FragmentSettingSpeakSwitchBinding)bind(component, view, R.layout.fragment_setting_speak_switch);
  }
}
