/*
 * Routes permission results for request code 101 to PersonnelFragment: a grant calls
 * requestBasicPermissionSuccess and a denial calls requestBasicPermissionFailed. Any other code is
 * ignored, needShowRationale always returns false, and rationale does nothing.
 */
package com.example.administrator.free_will_android.fragment;

import com.zhy.m.permission.PermissionProxy;

public class PersonnelFragment$$PermissionProxy implements PermissionProxy<PersonnelFragment> {
    @Override
    public void grant(PersonnelFragment source, int requestCode) {
        // 101 has to equal BASIC_PERMISSION_REQUEST_CODE in the fragment.
        if (requestCode == 101) {
            source.requestBasicPermissionSuccess();
        }
    }

    @Override
    public void denied(PersonnelFragment source, int requestCode) {
        if (requestCode == 101) {
            source.requestBasicPermissionFailed();
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {

        return false;
    }

    @Override
    public void rationale(PersonnelFragment source, int requestCode) {

    }
}
