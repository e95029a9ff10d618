// Replaces AndPermission's RationaleListener: asked to explain a permission the user refused before
package com.yanzhenjie.permission;

public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
