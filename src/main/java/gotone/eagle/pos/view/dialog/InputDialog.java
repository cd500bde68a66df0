/*
 * The builder inflates dialog_input_text into the frame's middle and keeps its EditText; the
 * button handlers dismiss the dialog and then hand the typed text, or the cancel, to the listener
 * if one is set.
 */
package gotone.eagle.pos.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import gotone.eagle.pos.R;

/** A one-line text input in the ui_dialog frame. */
public final class InputDialog {

    private InputDialog() {
    }

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final EditText mInputView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            View content = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_input_text, new FrameLayout(context), false);
            mInputView = content.findViewById(R.id.et_dialog_input);
            setCustomView(content);
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // Puts the cursor after the preset text, so typing appends to it.
            mInputView.setSelection(mInputView.length());
            return this;
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirmClick() {
            dismiss();
            if (mListener != null) {
                // The dialog was dismissed just before, but its EditText still holds the text read
                // here.
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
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

    /**
     * With onCancel defaulted, onConfirm is the only abstract method, so a lambda can serve as the
     * listener.
     */
    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
