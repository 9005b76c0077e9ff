/*
 * Receives a page of collected discussions, or null when there are none.
 */
package com.pet.cnn.ui.collect.discuss;

import com.pet.cnn.base.baseview.IBaseView;

public interface CollectDiscussView extends IBaseView
{
    void getCollectDiscuss(CollectDiscussModel result);
}
