/*
 * View contract that receives a contact page with records, or null when there are none.
 */
package com.pet.cnn.ui.followAll.contact;

import com.pet.cnn.base.baseview.IBaseView;

public interface ContactUserAllView extends IBaseView{
    void getMailList(ContactUserAllModel data);
}
