/*
 * Callbacks through which the presenter delivers each new-follower list reply; each gets null when
 * the reply has no records.
 */
package com.pet.cnn.ui.main.message.newlyFans;

import com.pet.cnn.base.baseview.IBaseView;

public interface NewlyFansView extends IBaseView {

    void getNewlyFans(NewlyFansModel tNewlyFans);

    void newlyFansRefresh(NewlyFansModel tNewlyFans);

    void newlyFansUnread(NewlyFansModel tNewlyFans);

    void newlyFansRead(NewlyFansModel tNewlyFans);


}
