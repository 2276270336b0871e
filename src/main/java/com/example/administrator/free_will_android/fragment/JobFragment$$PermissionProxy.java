/*
 * The permission library calls this proxy after JobFragment makes a request. It turns the result
 * into a direct call on the fragment, so requestBasicPermissionSuccess and
 * requestBasicPermissionFailed must stay reachable from this package.
 */
package com.example.administrator.free_will_android.fragment;

import com.zhy.m.permission.PermissionProxy;

/**
 * Sends permission results for request code 101 to the fragment's handlers and ignores all other
 * codes.
 */
public class JobFragment$$PermissionProxy implements PermissionProxy<JobFragment> {
    @Override
    public void grant(JobFragment source, int requestCode) {
        if (requestCode == 101) {
            source.requestBasicPermissionSuccess();
        }
    }

    @Override
    public void denied(JobFragment source, int requestCode) {
        if (requestCode == 101) {
            source.requestBasicPermissionFailed();
        }
    }

    /**
     * Returning false for every code means the rationale step never runs.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(JobFragment source, int requestCode) {

    }
}
