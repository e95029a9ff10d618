/*
 * Adapts ItemTouchHelper to a listener that works with adapter positions, for drag reordering of
 * picture items. Items can be dragged vertically, or in every direction in a grid, and swiping is
 * turned off. onMove forwards the source and target positions, and clearView reports the end of a
 * drag as complete().
 */
package com.qualetia.plant.ui.view.ninePicture;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** 图片拖动排序回调 */
public class DefaultItemTouchHelpCallback extends ItemTouchHelper.Callback {

    private OnItemTouchCallbackListener mListener;

    public DefaultItemTouchHelpCallback(OnItemTouchCallbackListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Vertical drag always applies, and a GridLayoutManager adds left and right so items can
        // move across columns.
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            drag |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // Swipe flags are 0, so the helper starts no swipes and onSwiped is not triggered by
        // gestures.
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag is turned off, so a drag only starts when code calls startDrag on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returns false without a listener, so the helper treats the move as refused. Otherwise
        // the listener decides, and it should swap its data and notify the adapter.
        return mListener != null && mListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (mListener != null) {
            mListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base call resets the item's drag appearance before the listener is told the drag is
        // over.
        super.clearView(recyclerView, viewHolder);
        if (mListener != null) {
            mListener.complete();
        }
    }

    public interface OnItemTouchCallbackListener {
        void onSwiped(int adapterPosition);

        boolean onMove(int srcPosition, int targetPosition);

        void complete();
    }
}
