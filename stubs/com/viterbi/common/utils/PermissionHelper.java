// Stand-in for the com.viterbi.common base framework (not served by any registry): asks for
// permissions, after explaining them, and reports whether all were granted.
package com.viterbi.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionHelper {
    private static final AtomicInteger nextKey = new AtomicInteger();

    public static void requestPermissions(Fragment fragment, boolean explain, boolean cancelable, String title,
            String message, boolean withPrompts, Map<String, String> prompts, PermissionCallback callback,
            String... permissions) {
        requestPermissions(fragment.requireActivity(), explain, cancelable, title, message, withPrompts, prompts,
                callback, permissions);
    }

    /**
     * Reports true at once when every permission is held. Otherwise, with explain set, a dialog
     * shows the title, the message and, with withPrompts set, the prompt of each missing
     * permission; refusing it reports false, accepting asks the system (all-files access through
     * its settings page) and reports whether all are held afterwards.
     */
    public static void requestPermissions(FragmentActivity activity, boolean explain, boolean cancelable, String title,
            String message, boolean withPrompts, Map<String, String> prompts, PermissionCallback callback,
            String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.requestResult(true);
            return;
        }
        if (!explain) {
            ask(activity, missing, callback);
            return;
        }
        StringBuilder text = new StringBuilder(message);
        if (withPrompts && prompts != null) {
            for (String permission : missing) {
                String prompt = prompts.get(permission);
                if (!TextUtils.isEmpty(prompt)) {
                    text.append("\n\n").append(prompt.trim());
                }
            }
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, title, text.toString(), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                ask(activity, missing, callback);
            }

            @Override
            public void cancel() {
                callback.requestResult(false);
            }
        });
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            } else if (Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
                return true;
            }
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean allGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static void ask(FragmentActivity activity, List<String> permissions, PermissionCallback callback) {
        String key = "PermissionHelper#" + nextKey.getAndIncrement();
        boolean allFiles = permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (allFiles && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<Intent> settings = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        callback.requestResult(allGranted(activity, permissions));
                    });
            launcher[0] = settings;
            settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            asked.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Manifest.permission.READ_EXTERNAL_STORAGE : permission);
        }
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> system = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    callback.requestResult(allGranted(activity, permissions));
                });
        launcher[0] = system;
        system.launch(asked.toArray(new String[0]));
    }

    public interface PermissionCallback {
        void requestResult(boolean granted);
    }
}
