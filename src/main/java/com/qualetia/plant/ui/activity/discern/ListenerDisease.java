/*
 * Callback through which a host passes DiseaseFgt a new result and its position.
 */
package com.qualetia.plant.ui.activity.discern;

import com.qualetia.plant.domain.Discern;

public interface ListenerDisease {
    void listenerDiseaRefresh(int pos, Discern content);
}
