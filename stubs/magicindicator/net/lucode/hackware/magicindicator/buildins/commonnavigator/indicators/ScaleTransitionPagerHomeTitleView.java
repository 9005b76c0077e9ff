// The app's own tab title for the user record page (not part of the MagicIndicator library):
// scales and blends like ScaleTransitionRecordTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;

public class ScaleTransitionPagerHomeTitleView extends ScaleTransitionRecordTitleView {

    public ScaleTransitionPagerHomeTitleView(Context context) {
        super(context);
    }
}
