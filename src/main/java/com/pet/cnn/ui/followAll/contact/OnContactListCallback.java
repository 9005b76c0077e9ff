/*
 * Callback that receives a list of ContactUtils.ContactsBean entries.
 */
package com.pet.cnn.ui.followAll.contact;

import com.pet.cnn.util.ContactUtils;

import java.util.ArrayList;

public interface OnContactListCallback {
    void onContactList(ArrayList<ContactUtils.ContactsBean> contactsBeans);
}
