// Stand-in for the NIM UIKit's MPermission: asks Android for the permissions not yet held (all held: the
// granted method runs at once); the result calls, by reflection, the method of the fragment
// annotated @OnMPermissionGranted, @OnMPermissionDenied or @OnMPermissionNeverAskAgain with the request code.
package com.netease.nim.uikit.support.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MPermission {

    private final Fragment object;
    private String[] permissions;
    private int requestCode;

    private MPermission(Fragment object) {
        this.object = object;
    }

    /**
     * Only a Fragment is taken in this stub, while the NIM UIKit's MPermission also offers a
     * with(Activity) form for asking from an Activity.
     */
    public static MPermission with(Fragment fragment) {
        return new MPermission(fragment);
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(object.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            execute(object, OnMPermissionGranted.class, requestCode);
        } else {
            object.requestPermissions(denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        requestResult(fragment, requestCode, permissions, grantResults);
    }

    private static void requestResult(Fragment object, int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            execute(object, OnMPermissionGranted.class, requestCode);
            return;
        }
        // Android no longer shows a rationale for a permission denied with "don't ask again"
        boolean neverAskAgain = false;
        for (String permission : denied) {
            if (!object.shouldShowRequestPermissionRationale(permission)) {
                neverAskAgain = true;
            }
        }
        execute(object, neverAskAgain ? OnMPermissionNeverAskAgain.class : OnMPermissionDenied.class, requestCode);
    }

    /** Calls the method of object's class annotated with annotation(requestCode), if there is one. */
    private static void execute(Object object, Class<? extends Annotation> annotation, int requestCode) {
        for (Method method : object.getClass().getDeclaredMethods()) {
            Annotation found = method.getAnnotation(annotation);
            if (found != null && requestCodeOf(found) == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(object);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }

    private static int requestCodeOf(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        }
        if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        }
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }
}
