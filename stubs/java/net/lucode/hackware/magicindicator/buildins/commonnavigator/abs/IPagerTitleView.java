// Replacement for MagicIndicator (IPagerTitleView), written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title (a View). While the pager scrolls from one page to the next, the title being left
 * gets onLeave and the one being reached gets onEnter, with the fraction moved (0..1).
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
