/*
 * Callback through which a host passes ContentFgt a new result and its position.
 */
package com.qualetia.plant.ui.activity.discern;

import com.qualetia.plant.domain.Discern;

public interface ListenerDynamic {
    void listenerRefresh(int pos, Discern content);
}
