// Replacement for MagicIndicator (IPagerIndicator), written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark (a View) drawn over the titles; it is given each title's bounds once laid out. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Takes Rects, where the library passes its own PositionData objects.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
