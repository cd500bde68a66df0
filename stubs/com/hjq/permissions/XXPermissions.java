// Stands in for XXPermissions (com.hjq.permissions), the runtime-permission helper, which no registry serves.
// with(host).permission(...).request(callback) checks each permission with ContextCompat.checkSelfPermission;
// the missing ones are asked for through a headless androidx Fragment (registerForActivityResult with
// RequestMultiplePermissions) added to the host, and the answer goes to onGranted / onDenied. Below Android 13
// the READ_MEDIA_* permissions, which do not exist there yet, are checked and asked as READ_EXTERNAL_STORAGE.
// Also startPermissionActivity (the app's settings page) and isGranted. Only the members the app calls.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private static final String FRAGMENT_TAG = "com.hjq.permissions.XXPermissions.request";

    private final Context context;
    @Nullable private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context, @Nullable Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireContext(), fragment);
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                permission(permission);
            }
        }
        return this;
    }

    /** Asks for the permissions not yet granted, then answers [callback] on the main thread. */
    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        LinkedHashSet<String> toAsk = new LinkedHashSet<>();
        for (String permission : requested) {
            if (!isGranted(context, permission)) {
                toAsk.add(effective(permission));
            }
        }
        if (toAsk.isEmpty()) {
            callback.onGranted(requested, true);
            return;
        }
        FragmentManager manager = hostFragmentManager();
        if (manager == null) {
            // No live host to ask through: report the current state as it is.
            answer(context, null, requested, callback, false);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.requested = requested;
        request.toAsk = toAsk.toArray(new String[0]);
        request.callback = callback;
        manager.beginTransaction().add(request, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Opens the app's page in the system settings, where the user can grant [permissions]. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored in this stub, which always opens the app's details
        // page. XXPermissions picks the settings page that fits the given permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settings);
        }
    }

    /** Whether every one of [permissions] is granted. */
    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, effective(permission)) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permission to check and ask for on this device. */
    static String effective(String permission) {
        if (Build.VERSION.SDK_INT < 33 && permission.startsWith("android.permission.READ_MEDIA_")) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }

    @Nullable
    private FragmentManager hostFragmentManager() {
        if (fragment != null) {
            return fragment.isAdded() && !fragment.isRemoving() && !fragment.getChildFragmentManager().isStateSaved()
                    ? fragment.getChildFragmentManager() : null;
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        return manager.isStateSaved() ? null : manager;
    }

    @Nullable
    static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /** Splits [requested] by the current grants and calls onGranted and/or onDenied. */
    static void answer(Context context, @Nullable Activity activity, List<String> requested,
                       OnPermissionCallback callback, boolean asked) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : requested) {
            (isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            if (asked && activity != null) {
                // Refused just now and no rationale to show: the system will not ask again.
                for (String permission : denied) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, effective(permission))) {
                        doNotAskAgain = true;
                        break;
                    }
                }
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    /** Headless fragment that asks for the permissions once and answers the callback. */
    public static final class RequestFragment extends Fragment {

        List<String> requested = Collections.emptyList();
        String[] toAsk = new String[0];
        OnPermissionCallback callback;
        private boolean launched;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        public RequestFragment() {
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system after the request's owner went away: nobody to answer.
                removeSelf();
                return;
            }
            if (!launched) {
                launched = true;
                launcher.launch(toAsk);
            }
        }

        private void onResult(@NonNull Map<String, Boolean> result) {
            OnPermissionCallback answerTo = callback;
            callback = null;
            Activity activity = getActivity();
            removeSelf();
            if (answerTo != null && activity != null) {
                answer(activity, activity, requested, answerTo, true);
            }
        }

        private void removeSelf() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
