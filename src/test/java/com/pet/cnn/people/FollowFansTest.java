/*
 * Checks following from both sides: the follower's follow list, the followed member's fans list,
 * unfollowing after a confirmation, and following a fan back. The member the calls act as is
 * switched by logging in again with a number. The follow itself is sent through followsV103 with
 * status 1 before any screen opens. Results are read back through getFollowUser.
 */
package com.pet.cnn.people;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.fans.FansActivity;
import com.pet.cnn.ui.follow.FollowActivity;
import com.pet.cnn.ui.login.verify.LoginModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The following list of a member, the fans list of the member followed, unfollowing from one's own list, and following a fan back. */
public class FollowFansTest extends AppTestBase {

    @Test
    public void aFollowShowsInTheFollowersListAndInTheFansListOfTheOtherAndIsUndoneFromTheOwnList() {
        LoginModel other = login("13900000802");
        // me logs in last, so the follow below goes from me to other.
        LoginModel me = login("13900000803");
        ApiManager.getApiService().followsV103(People.map("memberId", other.result.memberInfo.id, "status", 1)).blockingFirst();

        // FollowActivity and FansActivity take the member whose list they show as userId.
        Activity follow = Robolectric.buildActivity(FollowActivity.class, new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class)
                .putExtra("userId", me.result.memberInfo.id)).setup().get();
        waitFor(() -> People.shows(follow.getWindow().getDecorView(), other.result.memberInfo.nickName));
        Activity fans = Robolectric.buildActivity(FansActivity.class, new Intent(RuntimeEnvironment.getApplication(), FansActivity.class)
                .putExtra("userId", other.result.memberInfo.id)).setup().get();
        waitFor(() -> People.shows(fans.getWindow().getDecorView(), me.result.memberInfo.nickName));

        // On one's own list the button reads as followed; unfollowing asks first.
        TextView button = follow.findViewById(R.id.myFollow);
        assertEquals("已关注", button.getText().toString());
        button.performClick();
        // Confirming in the latest dialog unfollows; with the only follow gone, the first page of
        // 10 comes back empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.mobileBlockAffirm).performClick();
        waitFor(() -> ApiManager.getApiService().getFollowUser(People.map("pageNo", 1, "pageSize", 10)).blockingFirst().result.records.isEmpty());
    }

    @Test
    public void aFanIsFollowedBackFromTheFansList() {
        LoginModel fan = login("13900000804");
        LoginModel me = login("13900000805");
        // Logging in as the fan again makes the follow below go from the fan to me. Logging in as
        // me afterwards opens my own fans list.
        login("13900000804");
        ApiManager.getApiService().followsV103(People.map("memberId", me.result.memberInfo.id, "status", 1)).blockingFirst();
        login("13900000805");
        Activity fans = Robolectric.buildActivity(FansActivity.class, new Intent(RuntimeEnvironment.getApplication(), FansActivity.class)
                .putExtra("userId", me.result.memberInfo.id)).setup().get();
        // The follow-back button exists only after a fan row is bound, so it is looked up before
        // clicking.
        waitFor(() -> fans.findViewById(R.id.myFansEachOther) != null);
        fans.findViewById(R.id.myFansEachOther).performClick();
        waitFor(() -> ApiManager.getApiService().getFollowUser(People.map("pageNo", 1, "pageSize", 10)).blockingFirst()
                .result.records.stream().anyMatch(m -> fan.result.memberInfo.id.equals(m.id)));
    }
}
