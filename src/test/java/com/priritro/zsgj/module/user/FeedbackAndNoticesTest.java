/*
 * Covers feedback and notices: the unread-reply count on the user screen's badge, sending and
 * validating feedback, notices grouped by type and stepping between them. Both flows first load
 * server data into singletons (DataCenter for replies, NoticeService storing into NoticeHelper's
 * tables) and only then build the screens. Each test starts on a fresh device so the read and
 * unread state of one test does not carry over.
 */
package com.priritro.zsgj.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.core.model.temp.NoticeHelper;
import com.priritro.zsgj.service.DataCenter;
import com.priritro.zsgj.service.NoticeService;
import com.priritro.zsgj.service.UserCenter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.widget.rowview.BadgeView;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndNoticesTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void newDevice() {
        UserTests.newDevice();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that checks view itself first, then each child in order, returning the
     * first BadgeView found or null; for a view that is not a ViewGroup the loop never runs.
     */
    static BadgeView badge(View view) {
        if (view instanceof BadgeView) {
            return (BadgeView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            BadgeView found = badge(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Idles after sending so locally raised toasts show at once; replies from the server still
     * need waitUntil.
     */
    static void send(FeedbackActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_feedback)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        idle();
    }

    @Test
    public void feedbackIsSentAndTheRepliesAreShownAndRead() {
        // user 1001 of the server has an unread reply
        AtomicBoolean switched = new AtomicBoolean();
        // Switches the session to user 1001; the callback only flags that the switch has finished.
        UserCenter.getInstance().confirmUserLogin(1001, o -> switched.set(true));
        TestServer.waitUntil(switched::get);
        DataCenter.getInstance().checkFeedBack();
        // checkFeedBack loads unread replies into DataCenter, and that one reply is the count
        // shown on the feedback row's badge.
        TestServer.waitUntil(() -> DataCenter.getNewFeedback().size() == 1);
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals("1", badge(user.feedbackRow).getText().toString());

        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_feedback);
        // The adapter is set asynchronously, so null is checked before the count.
        TestServer.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View reply = list.getAdapter().getView(0, null, list);
        assertEquals("您的建议已转交运营部门，谢谢！", ((TextView) reply.findViewById(R.id.tv_message_right)).getText().toString());
        // Showing the reply marks it read, which empties DataCenter's list of new feedback.
        TestServer.waitUntil(() -> DataCenter.getNewFeedback().isEmpty());

        send(activity, "站牌字太小");
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 2);
        // The sent message becomes the second row and the input field is cleared.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_feedback)).getText().toString());

        // nothing typed: refused here; only spaces: refused by the server, nothing kept
        send(activity, "");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        send(activity, "   ");
        TestServer.waitUntil(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // The count stays at 2 after both refusals, so neither message was added.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void noticesAreListedByTypeAndShownOneByOne() {
        NoticeService.getInstance().checkNoticeUpdate(RuntimeEnvironment.getApplication());
        NoticeHelper helper = new NoticeHelper(RuntimeEnvironment.getApplication());
        // Notices are fetched and stored locally; the list screen is built only once two of type 0
        // are there.
        TestServer.waitUntil(() -> helper.getNoticeByType(0).size() == 2);

        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.exp_notice);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Five groups are expected, the first holding the two type-0 notices, labelled as bus
        // notices and both unread.
        TestServer.waitUntil(() -> adapter.getGroupCount() == 5 && adapter.getChildrenCount(0) == 2);
        View bus = adapter.getGroupView(0, false, null, list);
        assertEquals("公交", ((TextView) bus.findViewById(R.id.tv_notice_group_title)).getText().toString());
        assertEquals("2", ((TextView) bus.findViewById(R.id.tv_unread)).getText().toString());

        adapter.getChildView(0, 0, false, null, list).performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        NoticeDisplayActivity display = Robolectric.buildActivity(NoticeDisplayActivity.class, show).setup().get();
        TextView title = display.findViewById(R.id.tv_notice_title);
        TestServer.waitUntil(() -> title.getText().length() > 0);
        String first = title.getText().toString().trim();
        TextView next = display.findViewById(R.id.tv_next_notice);
        TextView last = display.findViewById(R.id.tv_last_notice);
        // On the first or last notice only one of next and previous is enabled; whichever it is
        // gets clicked, and the title must then change.
        assertTrue(next.isEnabled() != last.isEnabled());
        (next.isEnabled() ? next : last).performClick();
        assertTrue(!first.equals(title.getText().toString().trim()));
        // Having shown both notices marks them read, so no unread type-0 notice remains.
        TestServer.waitUntil(() -> new NoticeHelper(RuntimeEnvironment.getApplication()).getUnreadNoticeByType(0).isEmpty());
    }
}
