/*
 * Tests the media screen for a content id. Its fragments list holds SportImageListFragment at
 * index 0 and SportVideoListFragment at index 1, and the isImage extra picks the starting tab. The
 * image list mixes one OfficialImageData entry, a TitleBean row and plain url strings for users'
 * images, and it loads more pages as it is scrolled. The video list pages through its refresh
 * layout. OfficialImageActivity shows a content's official images in two columns, and both screens
 * open an image in an ImageViewerDialogFragment tagged "ZQImageViewer". Data comes from the test
 * server's seed, with Faults adding one-off errors and delays.
 */
package com.ralvalor.travel.ui.activity;

import static com.ralvalor.travel.SportTesting.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.Lists;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.OfficialImageData;
import com.ralvalor.travel.bean.TitleBean;
import com.ralvalor.travel.bean.information.Image;
import com.ralvalor.travel.ui.fragment.SportImageListFragment;
import com.ralvalor.travel.ui.fragment.SportVideoListFragment;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.listeners.ImageViewerDialogFragment;
import server.Faults;

/** A content's images and videos, its official images, each opened full screen or played. */
public class SportImageVideoActivityTest extends AppTestCase {

    static SportImageVideoActivity open(int id, boolean images) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportImageVideoActivity.class)
                .putExtra("id", id).putExtra("isImage", images);
        return Robolectric.buildActivity(SportImageVideoActivity.class, intent).setup().get();
    }

    static String url(String file) {
        // Matches what the server sends for stored rows: "{server}files/broken.png" in a row
        // arrives as server.url() + "files/broken.png".
        return server.url() + "files/" + file;
    }

    @Test
    public void imagesTabZipsOfficialAndUsersImagesAndPages() {
        SportImageVideoActivity activity = open(1, true);
        assertEquals(2, activity.tlChannel.getTabCount());
        assertEquals("图片", activity.tlChannel.getTabAt(0).getText().toString());
        assertEquals("视频", activity.tlChannel.getTabAt(1).getText().toString());
        // isImage true opens on tab 0.
        assertEquals(0, activity.vpContainer.getCurrentItem());

        SportImageListFragment images = (SportImageListFragment) activity.fragments.get(0);
        // 12 entries: the official entry, the title row and a first page of 10 users' images.
        waitFor(() -> images.items.size() == 12);
        // two of the five official images, the title row, then a page of 10 users' images
        OfficialImageData official = (OfficialImageData) images.items.get(0);
        assertEquals(5, official.getCount());
        assertEquals(2, official.getImageList().size());
        assertEquals("网友图片", ((TitleBean) images.items.get(1)).getTitle());
        assertEquals(url("photo_3.png"), images.items.get(2));
        // Idling lets the recycler bind its first row before the count view is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = images.mRecyclerView.getChildAt(0).findViewById(R.id.tv_official_count);
        assertEquals("5", count.getText().toString());

        images.mRecyclerView.scrollBy(0, 100000);
        // Scrolling far past the end loads page 2, which adds 2 images: 12 + 2 = 14.
        waitFor(() -> images.items.size() == 14);
        assertEquals(2, images.page);
        // a users' image opens full screen
        images.mRecyclerView.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(images.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.civ_cover));
        ImageViewerDialogFragment viewer = (ImageViewerDialogFragment) images.getChildFragmentManager()
                .findFragmentByTag("ZQImageViewer");
        assertNotNull(viewer);
        // The viewer opened from a users' image gets a list of just that one image.
        assertEquals(1, ((ViewPager) viewer.getView().findViewById(R.id.vp_image)).getAdapter().getCount());
        assertEquals(images.items.get(2), ((Image) viewer.getArguments().getParcelableArrayList("imageList").get(0)).getSrc());
        viewer.dismiss();

        // the official images' count opens them all
        images.mRecyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(images.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_official_count));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfficialImageActivity.class.getName(), next.getComponent().getClassName());
        // The official count opens OfficialImageActivity with the same content id.
        assertEquals(1, next.getIntExtra("id", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void officialImagesInTwoColumnsOpenFullScreenAndRefresh() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficialImageActivity.class).putExtra("id", 1);
        OfficialImageActivity activity = Robolectric.buildActivity(OfficialImageActivity.class, intent).setup().get();
        waitFor(() -> activity.imageUrls.size() == 5);
        assertEquals("官方图片", activity.tvPageTitle.getText().toString());
        assertEquals(View.GONE, activity.statusView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        View first = activity.mRecyclerView.getChildAt(0);
        View second = activity.mRecyclerView.getChildAt(1);
        assertEquals(first.getTop(), second.getTop());
        // Equal tops, with the second starting at or right of the first's right edge, means they
        // sit side by side in two columns.
        assertTrue(second.getLeft() > first.getRight() - 1);

        click(activity.mRecyclerView.getChildAt(3).findViewById(R.id.civ_cover));
        ImageViewerDialogFragment viewer = (ImageViewerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ZQImageViewer");
        assertNotNull(viewer);
        ViewPager pages = viewer.getView().findViewById(R.id.vp_image);
        waitFor(() -> pages.getChildCount() > 0 && pages.getChildAt(0).findViewById(R.id.iv_image).getVisibility() == View.VISIBLE);
        // the page holds the decoded picture
        SubsamplingScaleImageView image = pages.getChildAt(0).findViewById(R.id.iv_image);
        // Each poll draws the view into a throwaway bitmap of its size, giving it draw passes
        // while the decode finishes.
        waitFor(() -> {
            image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
            return image.isImageLoaded();
        });
        // The fourth tile opens official_4.png, which comes first in the viewer's list.
        assertEquals(url("official_4.png"), ((Image) viewer.getArguments().getParcelableArrayList("imageList").get(0)).getSrc());
        viewer.dismiss();

        // a new official image shows after a refresh; one whose file no decoder reads still opens,
        // without a preview
        server.store.files.put("broken.png", "not a picture".getBytes());
        // A sixth official image for content 1, whose stored bytes aren't an image.
        server.store.insert("official_images", new org.json.JSONObject().put("content_id", 1).put("url", "{server}files/broken.png"));
        activity.refreshLayout.autoRefresh();
        waitFor(() -> activity.imageUrls.size() == 6);
        // The row is found by the new image's index in imageUrls, since the list is refreshed and
        // may have moved.
        click(Lists.item(activity.mRecyclerView, activity.imageUrls.indexOf(url("broken.png"))).findViewById(R.id.civ_cover));
        ViewPager brokenPages = ((ImageViewerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ZQImageViewer")).getView().findViewById(R.id.vp_image);
        // Polling ends when the page hides its placeholder, which happens for the broken file too.
        waitFor(() -> brokenPages.getChildCount() > 0
                && brokenPages.getChildAt(0).findViewById(R.id.iv_placeholder).getVisibility() == View.GONE);

        OfficialImageActivity none = Robolectric.buildActivity(OfficialImageActivity.class).setup().get();
        // Without an id the screen finishes at once.
        assertTrue(none.isFinishing());
    }

    @Test
    public void videosTabPagesTenAtATimeAndOpensThePlayer() {
        SportImageVideoActivity activity = open(1, false);
        // isImage false opens on tab 1.
        assertEquals(1, activity.vpContainer.getCurrentItem());
        SportVideoListFragment videos = (SportVideoListFragment) activity.fragments.get(1);
        waitFor(() -> videos.videos.size() == 10);
        // The first row is video 23, with its play and cover urls resolved against the server.
        assertEquals(23, videos.videos.get(0).getId());
        assertEquals(url("video_1.mp4"), videos.videos.get(0).getPlayUrl());
        assertEquals(url("video_cover_1.png"), videos.videos.get(0).getCover());
        shadowOf(Looper.getMainLooper()).idle();
        videos.mRecyclerView.scrollBy(0, 100000);
        // Page 2 adds one video, making 11.
        waitFor(() -> videos.videos.size() == 11);
        // the end of the list: an empty page, nothing more is asked for
        videos.mRecyclerView.scrollBy(0, 100000);
        // The third page comes back empty, yet pageIndex still moves to 3.
        waitFor(() -> videos.pageIndex == 3);
        shadowOf(Looper.getMainLooper()).idle();
        videos.mRecyclerView.scrollBy(0, -100000);
        videos.mRecyclerView.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling back and forth after the empty page asks for nothing more: pageIndex stays 3
        // and the list stays at 11.
        assertEquals(3, videos.pageIndex);
        assertEquals(11, videos.videos.size());

        videos.mRecyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(videos.mRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(23, play.getIntExtra("id", 0));
        // The player gets the video id and isSportMedia true.
        assertTrue(play.getBooleanExtra("isSportMedia", false));
    }

    @Test
    public void aFailedPageOfVideosIsAskedAgainAndARefreshDropsTheOldRowsAtOnce() {
        SportImageVideoActivity activity = open(1, false);
        SportVideoListFragment videos = (SportVideoListFragment) activity.fragments.get(1);
        waitFor(() -> videos.videos.size() == 10);
        // Pending work finishes first, so the fault below falls on the second page's request.
        settle();

        // the second page fails: a toast says so, and the next pull asks for that page again
        Faults.failOnce(server, "api/1.0/content/userMedia", 10001, "服务繁忙");
        Lists.pullUp(videos.refreshLayout);
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The next pull asks for page 2 again and brings it: 11 videos and pageIndex 2, so the
        // failed pull didn't move the index.
        Lists.pullUp(videos.refreshLayout);
        settle();
        assertEquals(11, videos.videos.size());
        assertEquals(2, videos.pageIndex);

        // while a refresh is on its way, the list shows none of the old videos; a scroll then does no harm
        Faults.slowOnce(server, "api/1.0/content/userMedia", 2000);
        videos.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, videos.mRecyclerView.getChildCount());
        // A scroll on the emptied list while the refresh is pending loads nothing extra: the
        // refresh ends with the first page of 10 and pageIndex 1.
        videos.mRecyclerView.scrollBy(0, 300);
        waitFor(() -> videos.videos.size() == 10);
        assertEquals(1, videos.pageIndex);
    }

    @Test
    public void anItemWithoutUsersMediaShowsOnlyItsOfficialImages() {
        SportImageVideoActivity activity = open(3, true);
        SportImageListFragment images = (SportImageListFragment) activity.fragments.get(0);
        waitFor(() -> images.items.size() == 1);
        // Content 3 has 3 official images and no users' images, so there is no title row either
        // and only the official entry remains.
        assertEquals(3, ((OfficialImageData) images.items.get(0)).getCount());
        SportVideoListFragment videos = (SportVideoListFragment) activity.fragments.get(1);
        // With no videos the video tab shows its status view.
        waitFor(() -> videos.statusView.getVisibility() == View.VISIBLE);
        assertTrue(videos.videos.isEmpty());
    }
}
