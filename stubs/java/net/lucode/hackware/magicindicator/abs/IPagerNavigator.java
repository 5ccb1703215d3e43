// Replacement for MagicIndicator (IPagerNavigator), written for this project.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: it follows the pager's scroll events. */
public interface IPagerNavigator {
    /**
     * Lacks the library's attach, detach and notifyDataSetChanged methods.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
