// Stands in for ToastUtils (com.hjq.toast), the toast helper, which no registry serves. init() keeps the
// Application, setView() a layout for the toasts, and show() shows the text in an android.widget.Toast on the
// main thread: in the layout (its TextView android.R.id.message, else its first TextView) when one is set,
// else a plain Toast. A new toast replaces the one still showing. Only the members the app calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public final class ToastUtils {

    /** Texts longer than this stay for Toast.LENGTH_LONG. */
    private static final int SHORT_TEXT_LENGTH = 20;

    private static Application application;
    @LayoutRes private static int layoutId;
    private static Handler mainHandler;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(@Nullable Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** Toasts are shown in this layout from now on (0: the plain system toast). */
    public static void setView(@LayoutRes int id) {
        layoutId = id;
    }

    /** Shows [text] (nothing for null or empty text, or before init). */
    public static void show(@Nullable CharSequence text) {
        if (application == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            mainHandler.post(() -> showNow(text));
        }
    }

    @SuppressWarnings("deprecation")
    private static void showNow(CharSequence text) {
        int duration = text.length() > SHORT_TEXT_LENGTH ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = null;
        if (layoutId != 0) {
            View view = LayoutInflater.from(application).inflate(layoutId, null);
            TextView message = view.findViewById(android.R.id.message);
            if (message == null) {
                message = firstTextView(view);
            }
            if (message != null) {
                message.setText(text);
                toast = new Toast(application);
                toast.setView(view);
                toast.setDuration(duration);
            }
        }
        if (toast == null) {
            toast = Toast.makeText(application, text, duration);
        }
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
    }

    @Nullable
    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
