// Replaces AndPermission's Rationale: go on asking (resume) or give up (cancel) after the rationale was shown
package com.yanzhenjie.permission;

public interface Rationale {
    void cancel();

    void resume();
}
