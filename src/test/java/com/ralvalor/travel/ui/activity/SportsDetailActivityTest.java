/*
 * Robolectric tests drive the sport item detail against the test server: open builds the activity
 * from an intent carrying the item id and waits until both the item and its first comment page
 * have arrived. Comments are written through WriteCommentActivity, built from the very intent the
 * detail starts, whose result is then fed back with receiveResult. Pictures and videos go through
 * the picker helpers in SportTesting; openPicker waits 0.8 s before each tap, and server rows are
 * then read back with last, fetch and starsOf to compare against what was sent.
 */
package com.ralvalor.travel.ui.activity;

import static com.ralvalor.travel.SportTesting.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.Lists;
import com.ralvalor.travel.R;
import com.ralvalor.travel.SportTesting;
import com.ralvalor.travel.bean.CommentBean;
import com.ralvalor.travel.common.widget.ShareDialog;
import com.ralvalor.travel.ui.activity.account.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import app.network.ApiClient;
import server.Faults;

/** A sport item's detail: its content and comments, collecting, writing a comment, the entries and uploads. */
public class SportsDetailActivityTest extends AppTestCase {
    /**
     * The account that writes comments and uploads media in these tests.
     */
    static final String MOBILE = "13800000001";
    /** A user with no collections yet. */
    static final String NEW_USER = "13900000088";

    /**
     * The detail reads the item to show from the int extra "id".
     */
    static Intent detail(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), SportsDetailActivity.class).putExtra("id", id);
    }

    static SportsDetailActivity open(int id) {
        SportsDetailActivity activity = Robolectric.buildActivity(SportsDetailActivity.class, detail(id)).setup().get();
        // Both the item and at least one comment row must be in before the tests read the views.
        waitFor(() -> activity.sportsBean.getId() == id && activity.adapter.getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static JSONObject last(String table) throws Exception {
        JSONArray rows = server.store.table(table);
        // The newest row is the last one; an empty table makes the index -1 and getJSONObject
        // throws.
        return rows.getJSONObject(rows.length() - 1);
    }

    @Test
    public void detailAndPagedCommentsShownAndCollectTogglesOnTheServer() throws Exception {
        logIn(NEW_USER);
        SportsDetailActivity activity = open(1);
        assertEquals("西湖环线徒步", activity.tvSportTitle.getText().toString());
        assertEquals("杭州·西湖", activity.tvSportLocation.getText().toString());
        assertEquals("#徒步#", activity.tvTipSecond.getText().toString());
        assertEquals(View.VISIBLE, activity.tvSportTip.getVisibility());
        assertEquals("#最佳路线#", activity.tvSportTip.getText().toString());
        // 5 official and 12 users' images, 11 videos; the banner shows the content's pictures
        assertEquals("17", activity.tvImageCount.getText().toString());
        assertEquals("11", activity.tvVideoCount.getText().toString());
        // Three banner pictures come from the content itself, separate from the 17 counted above.
        assertEquals(3, activity.bannerAdapter.imageUrls.size());
        assertFalse(activity.ivCollect.isSelected());

        // a page of 10 comments, the pinned one first; the end of the list loads the last 2
        assertEquals(10, activity.commentList.size());
        assertEquals(View.GONE, activity.tvNoComment.getVisibility());
        // getIsTop 1 marks the pinned comment, which sorts ahead of the rest.
        assertEquals(1, activity.commentList.get(0).getIsTop());
        assertEquals("补给点不少，饮水很方便。", activity.commentList.get(0).getContent());
        assertEquals("第二次来，还是很喜欢。", activity.commentList.get(1).getContent());
        // Child 0 of the laid-out list is the first comment's row, so its name view shows that
        // comment's author.
        TextView firstName = activity.mRecyclerView.getChildAt(0).findViewById(R.id.tv_user_name);
        assertEquals("林间小鹿", firstName.getText().toString());
        activity.mRecyclerView.scrollBy(0, 100000);
        waitFor(() -> activity.commentList.size() == 12);
        assertEquals("环湖一圈风景很好，早上人少，推荐清晨出发。", activity.commentList.get(11).getContent());
        // past the last comment an empty page ends the list
        activity.mRecyclerView.scrollBy(0, 100000);
        // Past the 12 comments the list asks for page three, which is empty.
        waitFor(() -> activity.pageIndex == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Another idle after the empty page still leaves 12, so no further page is loaded.
        assertEquals(12, activity.commentList.size());

        click(activity.ivCollect);
        waitFor(activity.ivCollect::isSelected);
        JSONObject user = server.store.findBy("users", "mobile", NEW_USER);
        assertEquals(1, user.getInt("star_cnt"));
        // Reads the user's collect list straight through the API client; blockingFirst waits for
        // the answer on this thread.
        JSONArray mine = ApiClient.getCommonService().fetchCollectList(1, 10).blockingFirst().getJSONArray("list");
        assertEquals(1, mine.length());
        assertEquals(1, mine.getJSONObject(0).getInt("id"));
        assertEquals(1, mine.getJSONObject(0).getInt("is_star"));
        // opened again, the detail shows it collected
        assertTrue(open(1).ivCollect.isSelected());

        // The second tap uncollects: the user's star rows drop to zero and star_cnt goes back to
        // 0.
        click(activity.ivCollect);
        waitFor(() -> !activity.ivCollect.isSelected());
        assertEquals(0, starsOf(user.getInt("id")));
        assertEquals(0, user.getInt("star_cnt"));
    }

    @Test
    public void failedCommentPageIsLoadedByTheNextPull() throws Exception {
        // No login here; comment pages load without one.
        SportsDetailActivity activity = open(1);
        assertEquals(10, activity.commentList.size());
        Faults.failOnce(server, "api/1.0/comment/list", 10001, "服务繁忙");
        Lists.pullUp(activity.refreshLayout);
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, activity.commentList.size());
        // pageIndex stays 1, so the failed page is not counted as loaded.
        assertEquals(1, activity.pageIndex);
        // the next pull asks for the second page again
        Lists.pullUp(activity.refreshLayout);
        waitFor(() -> activity.commentList.size() == 12);
        assertEquals("环湖一圈风景很好，早上人少，推荐清晨出发。", activity.commentList.get(11).getContent());
    }

    @Test
    public void commentWrittenWithRatingAndPictureAppearsOnTheDetail() throws Exception {
        // With the camera already granted, tapping the add tile opens the picker without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn(MOBILE);
        SportsDetailActivity activity = open(2);
        // Item 2 starts with 2 comments.
        assertEquals(2, activity.commentList.size());

        click(activity.findViewById(R.id.tv_write_comment));
        // getNextStartedActivity hands back the intent the detail started, which is then used to
        // build the write screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WriteCommentActivity.class.getName(), intent.getComponent().getClassName());
        WriteCommentActivity write = Robolectric.buildActivity(WriteCommentActivity.class, intent).setup().get();
        assertFalse(write.tvPublish.isEnabled());
        write.etContent.setText("溪边很凉快，带上凉鞋。");
        // Text alone does not enable publishing; a rating is needed too.
        assertFalse(write.tvPublish.isEnabled());
        // The fourth star (index 3) gives a rating of 4.
        click(write.rbScore.getChildAt(3));
        assertEquals(4f, write.rating, 0f);
        assertTrue(write.tvPublish.isEnabled());

        // Laying the grid out at 1080 px width creates its child views, so getChildAt(0) finds the
        // add tile.
        SportTesting.layOut(write.recyclerView, 1080);
        openPicker(write.recyclerView.getChildAt(0).findViewById(R.id.dynamic_image));
        File picture = SportTesting.picture("stream.png");
        SportTesting.pick(picture);
        // The picked picture plus the add tile.
        assertEquals(2, write.imageList.size());
        click(write.tvPublish);
        waitFor(write::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());

        JSONObject comment = last("comments");
        assertEquals(2, comment.getInt("content_id"));
        assertEquals("溪边很凉快，带上凉鞋。", comment.getString("content"));
        // The server stores the rating doubled: 4 stars become a score of 8.
        assertEquals(8, comment.getInt("score"));
        assertEquals("山野行者", comment.getString("user_name"));
        String image = comment.getJSONArray("images").getString(0);
        // The stored URL serves the same bytes as the picked file.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(image));

        // back on the detail, the comments are loaded again with the new one first
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> activity.commentList.size() == 3);
        CommentBean shown = activity.commentList.get(0);
        assertEquals("溪边很凉快，带上凉鞋。", shown.getContent());
        assertEquals(8, shown.getScore());
        assertEquals(image, shown.getImages().get(0));
    }

    @Test
    public void nineCommentPicturesAtMostAndAllButTheAddTileAreSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn(MOBILE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class).putExtra("id", 2);
        WriteCommentActivity write = Robolectric.buildActivity(WriteCommentActivity.class, intent).setup().get();
        SportTesting.layOut(write.recyclerView, 1080);
        openPicker(write.recyclerView.getChildAt(0).findViewById(R.id.dynamic_image));
        // Each of the nine files gets a different second argument (i steps by 0x101010), so the
        // pictures differ from one another.
        File[] pictures = new File[9];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = SportTesting.picture("view" + i + ".png", 0xFF102030 + i * 0x101010);
        }
        SportTesting.pick(pictures);
        // nine pictures, and no tile to add more
        assertEquals(9, write.imageList.size());
        // Type 0 is a picture and type 1 is the add tile.
        assertEquals(0, write.imageList.get(8).getType());
        // Laid out again so the grid's children reflect the nine picked pictures.
        SportTesting.layOut(write.recyclerView, 1080);
        // Deleting the first picture keeps the size at 9: eight pictures and the returning add
        // tile, with pictures[1] moving to the front.
        click(write.recyclerView.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(9, write.imageList.size());
        assertEquals(1, write.imageList.get(8).getType());
        assertEquals(pictures[1].getAbsolutePath(), write.imageList.get(0).getImageUrl());

        write.etContent.setText("一路都是好风景。");
        click(write.rbScore.getChildAt(4));
        click(write.tvPublish);
        waitFor(write::isFinishing);
        JSONArray sent = last("comments").getJSONArray("images");
        // Eight entries: the add tile is not sent.
        assertEquals(8, sent.length());
        // The fifth star doubles to a score of 10.
        assertEquals(10, last("comments").getInt("score"));
        // The last sent entry is pictures[8], the last one left after the deletion.
        assertArrayEquals(Files.readAllBytes(pictures[8].toPath()), fetch(sent.getString(7)));
    }

    @Test
    public void afterThePermissionAnswerThePickerTakesOnlyWhatTheCommentHasRoomFor() throws Exception {
        logIn(MOBILE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteCommentActivity.class).putExtra("id", 2);
        WriteCommentActivity write = Robolectric.buildActivity(WriteCommentActivity.class, intent).setup().get();
        SportTesting.layOut(write.recyclerView, 1080);
        // With no camera grant, the tap asks for the permission instead of opening the picker at
        // once.
        click(write.recyclerView.getChildAt(0).findViewById(R.id.dynamic_image));
        // the camera denied, the picker opens without it
        SportTesting.answerPermission(write, false);
        // The grid is empty, so the picker may take all nine.
        assertEquals(9, SportTesting.pickerLimit());
        File[] pictures = new File[9];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = SportTesting.picture("lake" + i + ".png", 0xFF306090 + i * 0x080808);
        }
        SportTesting.pick(Arrays.copyOf(pictures, 8));
        // Eight pictures plus the add tile.
        assertEquals(9, write.imageList.size());

        // the add tile asks again; allowed, the picker takes the one picture left
        SportTesting.layOut(write.recyclerView, 1080);
        // The add tile sits at adapter position 8, after the eight pictures.
        click(write.recyclerView.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.dynamic_image));
        SportTesting.answerPermission(write, true);
        // 9 places minus 8 pictures leaves room for 1.
        assertEquals(1, SportTesting.pickerLimit());
        SportTesting.pick(pictures[8]);
        // Position 8 now holds a picture, so the add tile is gone.
        assertEquals(0, write.imageList.get(8).getType());

        // the camera taken back, a tap on a picture asks for it again: allowed then, the full grid
        // opens no picker
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(write.recyclerView.getChildAt(0).findViewById(R.id.dynamic_image));
        SportTesting.answerPermission(write, true);
        // The picker's listener left null shows that no picker was opened, since the grid is
        // already full.
        assertNull(PictureSelectionConfig.listener);
        assertEquals(9, write.imageList.size());
    }

    @Test
    public void loggedOutCollectCommentAndUploadsOpenTheLoginInstead() {
        SportsDetailActivity activity = open(1);
        // getNextStartedActivity removes each intent as it returns it, so every loop pass reads
        // the login started by its own tap.
        for (int id : new int[] {R.id.iv_collect, R.id.tv_write_comment, R.id.tv_upload_image, R.id.tv_upload_video}) {
            click(activity.findViewById(id));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.ivCollect.isSelected());
        // The stars table still holds only its 12 seed rows.
        assertEquals(12, server.store.table("stars").length()); // the seed data's, none added
    }

    @Test
    public void closedCommentsUnknownOrMissingItemAndEmptyComments() {
        logIn(MOBILE);
        // the camping site 6 takes no comments; it has none yet either
        SportsDetailActivity closed = Robolectric.buildActivity(SportsDetailActivity.class, detail(6)).setup().get();
        // Item 6 has no comments, so the empty-comments view shows.
        waitFor(() -> closed.tvNoComment.getVisibility() == View.VISIBLE);
        assertEquals("龙井茶园露营", closed.tvSportTitle.getText().toString());
        click(closed.findViewById(R.id.tv_write_comment));
        assertEquals("抱歉评论功能暂时关闭", ShadowToast.getTextOfLatestToast());
        // The closed-comments toast replaces the write screen; no activity is started.
        assertNull(shadowOf(closed).getNextStartedActivity());

        SportsDetailActivity unknown = Robolectric.buildActivity(SportsDetailActivity.class, detail(999)).setup().get();
        waitFor(unknown::isFinishing);
        // An id the server doesn't know ends the screen with this toast.
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());

        SportsDetailActivity none = Robolectric.buildActivity(SportsDetailActivity.class).setup().get();
        // Without an id extra, the screen finishes right after setup with no request to wait for.
        assertTrue(none.isFinishing());
    }

    @Test
    public void shareDialAndEntriesOpenTheirScreens() {
        SportsDetailActivity activity = open(1);
        click(activity.findViewById(R.id.iv_share));
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("http://sports.travel.example/h5/sport?id=1", share.shareUrl);
        assertEquals("西湖环线徒步", share.shareDescription);
        assertEquals(server.url() + "files/cover_hike.png", share.shareImageUrl);
        // Tapping a share target dismisses the dialog.
        click(EditProfileActivityTest.buttonWithText(share.getWindow().getDecorView(), "微信"));
        assertFalse(share.isShowing());

        click(activity.findViewById(R.id.tv_call_telephone));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0571-87960037"), dial.getData());

        click(activity.tvImageCount);
        Intent images = shadowOf(activity).getNextStartedActivity();
        assertEquals(SportImageVideoActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(1, images.getIntExtra("id", 0));
        // The defaults passed to getBooleanExtra are the opposite of the expected values, so a
        // missing extra fails the assertions here and at the video check.
        assertTrue(images.getBooleanExtra("isImage", false));
        click(activity.tvVideoCount);
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isImage", true));

        click(activity.findViewById(R.id.iv_location_background));
        Intent trail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuDaoDetailActivity.class.getName(), trail.getComponent().getClassName());
        assertEquals(1, trail.getIntExtra("id", 0));

        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uploadedPicturesAndVideoJoinTheItemsMedia() throws Exception {
        logIn(MOBILE);
        SportsDetailActivity activity = open(2);
        openPicker(activity.findViewById(R.id.tv_upload_image));
        File first = SportTesting.picture("peak.png");
        File second = SportTesting.picture("creek.png", 0xFF3D7BD9);
        SportTesting.pick(first, second);
        // Kept in a local so the same dialog can be checked for both the picture and the video
        // upload.
        ProgressDialog progress = activity.progressDialog;
        assertTrue(progress.isShowing());
        // The dialog closes once both pictures are uploaded.
        waitFor(() -> !progress.isShowing());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject image = last("media");
        assertEquals("IMAGE", image.getString("resource_type"));
        assertEquals(2, image.getInt("content_id"));
        // The second picked picture is the newest media row.
        assertArrayEquals(Files.readAllBytes(second.toPath()), fetch(image.getString("url")));

        // a video goes to the OSS bucket, then its public address to the item
        waitFor(() -> activity.ossHolder.ossClient != null);
        openPicker(activity.findViewById(R.id.tv_upload_video));
        File video = SportTesting.picture("ride.mp4");
        SportTesting.pick(video);
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject uploaded = last("media");
        assertEquals("VIDEO", uploaded.getString("resource_type"));
        String url = uploaded.getString("url");
        // The URL is passed as the message so a failure shows the address that was actually
        // stored.
        assertTrue(url, url.startsWith("http://sport-video.oss-cn-hangzhou.aliyuncs.com/original/videos/"));
        assertTrue(url, url.endsWith("/ride.mp4"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(url));
        SportsDetailActivity again = open(2);
        // The two pictures and one video are added to item 2's earlier 4 images and 2 videos.
        assertEquals("6", again.tvImageCount.getText().toString());
        assertEquals("3", again.tvVideoCount.getText().toString());
    }

    /** Taps what opens the picker; PictureSelector opens only 0.8 s after the last time it opened. */
    static void openPicker(View view) throws InterruptedException {
        Thread.sleep(800);
        click(view);
    }

    static byte[] fetch(String url) throws Exception {
        // Parsing into a URL first makes a malformed address throw MalformedURLException before
        // any fetch.
        return EditProfileActivityTest.fetch(new URL(url).toString());
    }

    /** How many contents the user has collected, on the server. */
    static int starsOf(int userId) {
        JSONArray stars = server.store.table("stars");
        int count = 0;
        for (int i = 0; i < stars.length(); i++) {
            // optInt gives 0 for a row without user_id, so such rows only count toward userId 0.
            count += stars.optJSONObject(i).optInt("user_id") == userId ? 1 : 0;
        }
        return count;
    }
}
