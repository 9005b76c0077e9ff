// Stand-in for the MagicIndicator library: a tab title. onEnter and onLeave give how far (0..1) the
// pager has moved onto or away from this title, for colour and size transitions.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent);

    void onEnter(int index, int totalCount, float enterPercent);
}
