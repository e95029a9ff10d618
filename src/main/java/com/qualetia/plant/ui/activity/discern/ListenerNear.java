/*
 * Callback that takes a result's position and the result itself, through listenerNearRefresh.
 */
package com.qualetia.plant.ui.activity.discern;

import com.qualetia.plant.domain.Discern;

public interface ListenerNear {
    void listenerNearRefresh(int pos, Discern content);
}
