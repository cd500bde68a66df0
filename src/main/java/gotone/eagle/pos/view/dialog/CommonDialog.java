/*
 * The builder inflates the ui_dialog binding, makes its root the content view, puts default texts
 * on the cancel and confirm buttons and routes their clicks to onCancelClick and onConfirmClick,
 * which subclasses override; here both only dismiss. Callers fill the middle with setCustomView.
 */
package gotone.eagle.pos.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import gotone.eagle.pos.databinding.UiDialogBinding;

/** The ui_dialog frame: a title, a content view, and cancel and confirm buttons. */
public final class CommonDialog {

    private CommonDialog() {
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        private final UiDialogBinding mUi;

        public Builder(Context context) {
            super(context);
            mUi = UiDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(mUi.getRoot());
            mUi.tvUiCancel.setText("取消");
            mUi.tvUiConfirm.setText("确定");
            // The lambdas call the overridable methods at click time, so subclass overrides take
            // effect even though the listeners are set in the super constructor.
            mUi.tvUiCancel.setOnClickListener(v -> onCancelClick());
            mUi.tvUiConfirm.setOnClickListener(v -> onConfirmClick());
        }

        /** Puts the view into the frame, between the title and the buttons. */
        public B setCustomView(View view) {
            // Clearing first makes a second call replace the view instead of stacking another one.
            mUi.llUiContainer.removeAllViews();
            mUi.llUiContainer.addView(view);
            return (B) this;
        }

        public B setTitle(CharSequence text) {
            mUi.tvUiTitle.setText(text);
            return (B) this;
        }

        public B setConfirm(CharSequence text) {
            mUi.tvUiConfirm.setText(text);
            return (B) this;
        }

        public B setCancel(CharSequence text) {
            mUi.tvUiCancel.setText(text);
            return (B) this;
        }

        protected void onConfirmClick() {
            dismiss();
        }

        protected void onCancelClick() {
            dismiss();
        }
    }
}
