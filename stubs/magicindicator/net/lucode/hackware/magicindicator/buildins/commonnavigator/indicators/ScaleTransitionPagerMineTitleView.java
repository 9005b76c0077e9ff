// The app's own tab title for the "label (count)" tabs of the mine pages (not part of the
// MagicIndicator library): scales like ScaleTransitionRecordTitleView, a little less, since these
// tabs often share one colour for both states.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;

public class ScaleTransitionPagerMineTitleView extends ScaleTransitionRecordTitleView {

    public ScaleTransitionPagerMineTitleView(Context context) {
        super(context);
        mMinScale = 0.85f;
    }
}
