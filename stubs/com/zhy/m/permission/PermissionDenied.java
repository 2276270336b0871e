// Stand-in for MPermissions (com.zhy:mpermission-annotation) PermissionDenied: marks the method run when a
// permission of the request code is denied (routed by the class's `X$$PermissionProxy`).
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionDenied {
    int value();
}
