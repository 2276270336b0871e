// Stand-in for MPermissions (com.zhy:mpermission-api) PermissionProxy: the per-class `X$$PermissionProxy`
// that routes a request code to the class's grant / denied methods.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
