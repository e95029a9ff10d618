/*
 * Callback interface with one method that takes an object of any type.
 */
package com.qualetia.plant.ui.view.pickerView.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
