// Stand-in for MPermissions (com.zhy:mpermission-api) MPermissions: grants at once when every permission is
// already held, else asks Android; results go to the `X$$PermissionProxy` class found by name.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    private static final String SUFFIX = "$$PermissionProxy";

    public static void requestPermissions(Fragment object, int requestCode, String... permissions) {
        List<String> denied = findDeniedPermissions(object.getActivity(), permissions);
        if (denied.isEmpty()) {
            doExecuteSuccess(object, requestCode);
        } else {
            object.requestPermissions(denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        requestResult(fragment, requestCode, grantResults);
    }

    private static List<String> findDeniedPermissions(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void requestResult(Object source, int requestCode, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                doExecuteFail(source, requestCode);
                return;
            }
        }
        doExecuteSuccess(source, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static void doExecuteSuccess(Object source, int requestCode) {
        findPermissionProxy(source).grant(source, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static void doExecuteFail(Object source, int requestCode) {
        findPermissionProxy(source).denied(source, requestCode);
    }

    @SuppressWarnings("rawtypes")
    private static PermissionProxy findPermissionProxy(Object source) {
        String name = source.getClass().getName() + SUFFIX;
        try {
            return (PermissionProxy) Class.forName(name).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(String.format("can not find %s , something when compiler.", name), e);
        }
    }
}
