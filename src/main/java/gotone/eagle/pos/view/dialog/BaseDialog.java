/*
 * A Builder collects the content view and the cancelable flag, and once show() has made the dialog
 * each setter also writes straight to it, so settings can change before or after showing. The type
 * parameter B is the concrete builder, which lets every setter return the subclass for chaining.
 * The builder finds the Activity behind its context once and uses it to skip showing over a
 * finishing or destroyed activity. setContentView must come before findViewById and before the
 * first show(), which throw otherwise.
 */
package gotone.eagle.pos.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialog of the AndroidProject-style dialog family. A {@link Builder} holds the content view and the
 * settings, creates one BaseDialog on its first {@link Builder#show()} and shows that same dialog again on
 * later calls.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
        // Window features must be requested before any content is added, so this runs in the
        // constructor, ahead of the setContentView that show() makes.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The (B) this casts hold because each concrete builder names itself as B, as
     * InputDialog.Builder does with CommonDialog.Builder<Builder>.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context mContext;
        private final Activity mActivity;
        private View mContentView;
        private boolean mCancelable = true;
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
            Context c = context;
            // Walks down the ContextWrapper chain until an Activity turns up; an application
            // context ends with null, and show() then has no activity to check.
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            mActivity = c instanceof Activity ? (Activity) c : null;
        }

        public B setContentView(@LayoutRes int id) {
            // The throwaway FrameLayout lets the layout root's layout_ attributes be read without
            // attaching the view to it.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            if (mDialog != null) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView() must be called first");
            }
            return mContentView.findViewById(id);
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
                mDialog.setCanceledOnTouchOutside(cancelable);
            }
            return (B) this;
        }

        /** Shows the dialog, creating it the first time; does nothing while the activity is finishing. */
        public BaseDialog show() {
            // Returns whatever dialog was made before, which is null if show() never got past this
            // check.
            if (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed())) {
                return mDialog;
            }
            if (mDialog == null) {
                if (mContentView == null) {
                    throw new IllegalStateException("setContentView() must be called first");
                }
                mDialog = new BaseDialog(mContext);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                mDialog.setCanceledOnTouchOutside(mCancelable);
            }
            // Keeps Dialog.show() from being called on a dialog already on screen.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        /** The dialog once shown, else null. */
        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        /** The activity behind the context, or null when there is none. */
        public Activity getActivity() {
            return mActivity;
        }

        public Resources getResources() {
            return mContext.getResources();
        }
    }
}
