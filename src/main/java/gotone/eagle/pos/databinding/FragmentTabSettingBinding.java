/*
 * Declares the binding surface for the fragment_tab_setting layout: public references to its
 * clickable rows, logo, texts and badge view, plus one bindable TabSettingFragment variable. The
 * static inflate overloads build the layout through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an already inflated root. Both return a concrete subclass,
 * FragmentTabSettingBindingImpl in this document. Callers hand over the fragment with setFf, and
 * the subclass then wires click listeners on its next binding pass.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;
import gotone.eagle.pos.ui.setting.TabSettingFragment;

public abstract class FragmentTabSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickFeedBack;

  @NonNull
  public final LinearLayout clickOther;

  @NonNull
  public final LinearLayout clickPayType;

  @NonNull
  public final LinearLayout clickPrint;

  @NonNull
  public final LinearLayout clickPsw;

  @NonNull
  public final LinearLayout clickRestart;

  @NonNull
  public final LinearLayout clickSpeak;

  @NonNull
  public final LinearLayout clickSystem;

  @NonNull
  public final LinearLayout clickUpdate;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View visitorRedPoint;

  /**
   * Fragment that clicks are forwarded to. It stays null until setFf is called, and the subclass
   * reads it on each binding pass.
   */
  @Bindable
  protected TabSettingFragment mFf;

  /**
   * Receives views the subclass has already resolved. _localFieldCount is the number of observable
   * fields the binding tracks, and FragmentTabSettingBindingImpl passes 0.
   */
  protected FragmentTabSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickFeedBack, LinearLayout clickOther, LinearLayout clickPayType,
      LinearLayout clickPrint, LinearLayout clickPsw, LinearLayout clickRestart,
      LinearLayout clickSpeak, LinearLayout clickSystem, LinearLayout clickUpdate,
      AppCompatImageView ivLogo, AppCompatImageView ivNext, RelativeLayout rlHead,
      TextView tvPhoneTitle, TextView tvUsername, TextView tvVersion, View visitorRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickFeedBack = clickFeedBack;
    this.clickOther = clickOther;
    this.clickPayType = clickPayType;
    this.clickPrint = clickPrint;
    this.clickPsw = clickPsw;
    this.clickRestart = clickRestart;
    this.clickSpeak = clickSpeak;
    this.clickSystem = clickSystem;
    this.clickUpdate = clickUpdate;
    this.ivLogo = ivLogo;
    this.ivNext = ivNext;
    this.rlHead = rlHead;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
    this.visitorRedPoint = visitorRedPoint;
  }

  /**
   * The implementation stores the fragment and schedules a rebind. Passing null later clears the
   * click listeners on the next pass.
   */
  public abstract void setFf(@Nullable TabSettingFragment ff);

  @Nullable
  public TabSettingFragment getFf() {
    return mFf;
  }

  /**
   * Uses DataBindingUtil's default component. root supplies layout params, and it becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabSettingBinding>inflateInternal(inflater, R.layout.fragment_tab_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the returned root is detached and gets no
   * parent-derived layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabSettingBinding>inflateInternal(inflater, R.layout.fragment_tab_setting, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_tab_setting layout, because the overload
   * below binds against that layout id.
   */
  public static FragmentTabSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabSettingBinding)bind(component, view, R.layout.fragment_tab_setting);
  }
}
