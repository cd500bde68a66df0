/*
 * Typed view holder for the fragment_bind_read_card layout, exposing one image view. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * and the object returned from there exposes the image through imgDebug. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(), so callers normally use one of
 * the three short forms and never pass a component themselves.
 */
package gotone.eagle.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gotone.eagle.pos.R;

public abstract class FragmentBindReadCardBinding extends ViewDataBinding {
    /**
     * Image view from the layout, handed in by the subclass constructor; being final, it stays the
     * same view for the life of the binding.
     */
    public final AppCompatImageView imgDebug;

    protected FragmentBindReadCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatImageView imgDebug) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDebug = imgDebug;
    }

    @NonNull
    public static FragmentBindReadCardBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload; attachToParent decides whether the inflated
        // root is added to parent or parent only supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindReadCardBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent, boolean attachToParent,
                                                      @Nullable Object component) {
        return ViewDataBinding.<FragmentBindReadCardBinding>inflateInternal(inflater, R.layout.fragment_bind_read_card, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentBindReadCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBindReadCardBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Null parent and false attach: the root is created detached, so the caller must add
        // getRoot() to a view tree itself.
        return ViewDataBinding.<FragmentBindReadCardBinding>inflateInternal(inflater, R.layout.fragment_bind_read_card, null, false, component);
    }

    public static FragmentBindReadCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBindReadCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general result of the base bind and fits only a view that belongs
        // to fragment_bind_read_card.
        return (FragmentBindReadCardBinding)bind(component, view, R.layout.fragment_bind_read_card);
    }
}
