/*
 * Turns a RecyclerView's touch stream into item-level tap, long-press and scroll callbacks, each
 * given the view holder under the gesture, which subclasses handle. Events are passed to a gesture
 * detector but never intercepted, so the list still scrolls and its children still get their
 * touches.
 */
package com.dalnolix.natasha.utils.EQ;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

abstract public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

  private final RecyclerView recyclerView;
  private final GestureDetectorCompat mGestureDetector;

  public RecyclerItemClickListener(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    // Returning false lets the list handle the event itself, while the detector still sees the
    // whole gesture from its down event.
    mGestureDetector.onTouchEvent(e);
    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    mGestureDetector.onTouchEvent(e);
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

  }

  private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
      if (child != null) {
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
        onItemClick(vh);
      }

      // A tap outside any child still counts as handled, though no callback fires.
      return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
      View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
      if (child != null) {
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
        onItemLongClick(recyclerView, vh);
      }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // The child is found from e1, the start of the gesture, so callbacks keep naming the item
      // where the scroll began as the finger moves.
      View child = recyclerView.findChildViewUnder(e1.getX(), e1.getY());
      if (child != null) {
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
        onItemScroll(vh, e1, e2);
      }

      return true;
    }
  }

  abstract public void onItemClick(RecyclerView.ViewHolder vh);

  abstract public void onItemLongClick(RecyclerView recyclerView, RecyclerView.ViewHolder vh);

  abstract public void onItemScroll(RecyclerView.ViewHolder vh, MotionEvent e1, MotionEvent e2);

}
