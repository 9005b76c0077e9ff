// Stand-in for the StickyDecoration library (com.gavin.com.library): names each item's group and
// makes the header view shown for it.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {

    String getGroupName(int position);

    View getGroupView(int position);
}
