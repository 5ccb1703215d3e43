/*
 * Both callbacks hand over the window itself, so one listener can serve several windows.
 */
package com.dalnolix.natasha.view;

/**
 * Callbacks of PubilcListWindow: a row was tapped, or cancel was.
 */
public interface OnPopListItemListener {
    void onPopItemClick(PubilcListWindow window, int position);

    void onCancleClick(PubilcListWindow window);
}
