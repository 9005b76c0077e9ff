// Stand-in for the MagicIndicator library: the line drawn under the titles. It follows the pager
// between two titles; titleViews are the laid-out title views in tab order.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset);
}
