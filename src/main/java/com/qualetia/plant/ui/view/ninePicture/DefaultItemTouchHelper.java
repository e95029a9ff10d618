/*
 * Builds an ItemTouchHelper that only accepts DefaultItemTouchHelpCallback, and is attached to a
 * RecyclerView in the usual way.
 */
package com.qualetia.plant.ui.view.ninePicture;

import androidx.recyclerview.widget.ItemTouchHelper;

/** 绑定 DefaultItemTouchHelpCallback 的 ItemTouchHelper */
public class DefaultItemTouchHelper extends ItemTouchHelper {

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback callback) {
        super(callback);
    }
}
