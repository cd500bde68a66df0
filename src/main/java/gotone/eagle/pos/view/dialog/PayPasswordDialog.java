/*
 * The builder loads dialog_pay_password, wires ten digit keys, a delete key and a close key, and
 * collects the digits in mPassword; every change redraws the row of dots. The sixth digit clears
 * the buffer, dismisses, and hands a copy of the password to onCompleted, while the close key
 * clears, dismisses and calls onCancel. The title, subtitle and money setters hide their view when
 * given empty text.
 */
package gotone.eagle.pos.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import gotone.eagle.pos.R;

/** A six-digit password entered on a number pad; the sixth digit closes the dialog and reports the password. */
public final class PayPasswordDialog {

    private static final int PASSWORD_LENGTH = 6;

    private PayPasswordDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * The index of each id is the digit its key types, so the order must stay 0 to 9: index 7
         * types '7'.
         */
        private static final int[] KEY_IDS = {
                R.id.tv_pay_key_0, R.id.tv_pay_key_1, R.id.tv_pay_key_2, R.id.tv_pay_key_3, R.id.tv_pay_key_4,
                R.id.tv_pay_key_5, R.id.tv_pay_key_6, R.id.tv_pay_key_7, R.id.tv_pay_key_8, R.id.tv_pay_key_9,
        };

        private final TextView mTitleView;
        private final TextView mSubTitleView;
        private final TextView mMoneyView;
        private final TextView mPasswordView;
        /**
         * Lives as long as the builder, so it is cleared on completion and on close to let a later
         * show() start empty.
         */
        private final StringBuilder mPassword = new StringBuilder();
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay_password);
            mTitleView = findViewById(R.id.tv_pay_title);
            mSubTitleView = findViewById(R.id.tv_pay_sub_title);
            mMoneyView = findViewById(R.id.tv_pay_money);
            mPasswordView = findViewById(R.id.tv_pay_password);
            for (int i = 0; i < KEY_IDS.length; i++) {
                // A fresh local per pass gives each lambda its own digit; for i = 3 it is '0' + 3,
                // which is '3'.
                char digit = (char) ('0' + i);
                findViewById(KEY_IDS[i]).setOnClickListener(v -> input(digit));
            }
            findViewById(R.id.tv_pay_key_delete).setOnClickListener(v -> {
                // Delete on an empty buffer does nothing.
                if (mPassword.length() > 0) {
                    mPassword.deleteCharAt(mPassword.length() - 1);
                    showPassword();
                }
            });
            findViewById(R.id.tv_pay_close).setOnClickListener(v -> {
                clear();
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
            // Draws six hollow dots before any key is pressed.
            showPassword();
        }

        public Builder setTitle(CharSequence text) {
            return setText(mTitleView, text);
        }

        public Builder setSubTitle(CharSequence text) {
            return setText(mSubTitleView, text);
        }

        public Builder setMoney(CharSequence text) {
            return setText(mMoneyView, text);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        private Builder setText(TextView view, CharSequence text) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        private void input(char digit) {
            // Keys pressed while six digits are held are ignored.
            if (mPassword.length() >= PASSWORD_LENGTH) {
                return;
            }
            mPassword.append(digit);
            showPassword();
            if (mPassword.length() == PASSWORD_LENGTH) {
                // The copy is taken before clear() empties the buffer: typing 1 through 6 reports
                // "123456" and leaves six hollow dots.
                String password = mPassword.toString();
                clear();
                dismiss();
                if (mListener != null) {
                    mListener.onCompleted(getDialog(), password);
                }
            }
        }

        private void clear() {
            mPassword.setLength(0);
            showPassword();
        }

        /** One filled dot per digit entered, one hollow dot per digit still to come. */
        private void showPassword() {
            // With two digits entered the text is "● ● ○ ○ ○ ○", six dots joined by single spaces.
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < PASSWORD_LENGTH; i++) {
                if (i > 0) {
                    dots.append(' ');
                }
                dots.append(i < mPassword.length() ? '●' : '○');
            }
            mPasswordView.setText(dots);
        }
    }

    public interface OnListener {
        void onCompleted(BaseDialog dialog, String password);

        default void onCancel(BaseDialog dialog) {
        }
    }
}
