/*
 * Callback through which a host passes InfoFgt a new result and its position.
 */
package com.qualetia.plant.ui.activity.discern;

import com.qualetia.plant.domain.Discern;

public interface ListenerInfo {
    void listenerInfoRefresh(int pos, Discern content);
}
