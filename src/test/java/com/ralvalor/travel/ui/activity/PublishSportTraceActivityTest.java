package com.ralvalor.travel.ui.activity;

import static com.ralvalor.travel.SportTesting.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.SportTesting;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.ui.activity.sport.SportResultActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Publishing a finished trace: title, description, pictures, upload, publish. */
public class PublishSportTraceActivityTest extends AppTestCase {

    /** The server's copy of an uploaded file, by its address. */
    static byte[] held(String url) {
        // The server address plus "files/" is cut off by length, not matched, so the url must have
        // come from this server: server.url() + "files/clock_1.png" gives the key "clock_1.png".
        return server.store.files.get(url.substring((server.url() + "files/").length()));
    }

    @Test
    public void publishWithTwoPicturesFromTheResultIsHeldByTheServer() throws Exception {
        // The camera and fine location are granted before any screen opens, so the tap on the add
        // tile below goes straight to the picker with no permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        UserInfo me = logIn("13800000001");
        long now = System.currentTimeMillis();
        // A run for the logged-in user that lasts from 1,800,000 ms (30 minutes) ago until now.
        JSONObject trace = SportTesting.storedRun(me, 0, now - 1800_000, now, 0);
        SportResultActivity result = Robolectric.buildActivity(SportResultActivity.class,
                SportTesting.fresh(trace)).setup().get();

        // publishing saves the trace with the map as its cover first
        click(result.tvPublish);
        // Saving the trace and uploading the cover run asynchronously, so the test polls. peek
        // leaves the intent queued for getNextStartedActivity on the next line.
        waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent intent = shadowOf(result).getNextStartedActivity();
        assertEquals(PublishSportTraceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(trace.getInt("id"), intent.getIntExtra("id", 0));
        assertEquals(1, trace.getInt("status"));
        assertTrue(held(trace.getString("cover_image_url")).length > 0);

        PublishSportTraceActivity publish = Robolectric.buildActivity(PublishSportTraceActivity.class, intent).setup().get();
        // no click point pictures: only the add tile
        waitFor(() -> publish.imageBeans.size() == 1);
        // The grid is laid out at 1080 px wide so that its child views exist and can be clicked.
        SportTesting.layOut(publish.mRecyclerView, 1080);
        click(publish.mRecyclerView.getChildAt(0).findViewById(R.id.dynamic_image));
        File first = SportTesting.picture("first.png");
        File second = SportTesting.picture("second.png", 0xFFFF7341);
        // Picked pictures go in before the add tile: two pictures plus the tile gives 3 entries,
        // with the first picture at index 0.
        SportTesting.pick(first, second);
        assertEquals(3, publish.imageBeans.size());
        assertEquals(first.getAbsolutePath(), publish.imageBeans.get(0).getImageUrl());

        publish.etTitle.setText("九溪烟树");
        // A title alone leaves publish disabled. The button turns on only once the description is
        // filled too.
        assertFalse(publish.tvPublish.isEnabled());
        publish.etDescription.setText("沿九溪一路到龙井，溪水清澈。");
        assertTrue(publish.tvPublish.isEnabled());
        click(publish.tvPublish);
        // Uploading the pictures and posting run asynchronously, and the screen finishing marks
        // the end of both.
        waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());

        JSONArray published = server.store.table("published");
        JSONObject post = published.getJSONObject(published.length() - 1);
        assertEquals(trace.getInt("id"), post.getInt("trace_id"));
        assertEquals("九溪烟树", post.getString("title"));
        assertEquals("沿九溪一路到龙井，溪水清澈。", post.getString("content"));
        // Both pictures are in the post in pick order. The bytes the server holds behind each url
        // equal the local file's bytes.
        assertEquals(2, post.getJSONArray("images").length());
        assertArrayEquals(Files.readAllBytes(first.toPath()), held(post.getJSONArray("images").getString(0)));
        assertArrayEquals(Files.readAllBytes(second.toPath()), held(post.getJSONArray("images").getString(1)));
        assertEquals(1, trace.getInt("published"));
    }

    /** The picture tile at the position, as the grid shows it. */
    static View tile(PublishSportTraceActivity publish, int position) {
        // The grid is laid out again before each look-up because its contents may have changed.
        // findViewHolderForAdapterPosition gives null for a position that isn't laid out, and that
        // null would throw here.
        SportTesting.layOut(publish.mRecyclerView, 1080);
        return publish.mRecyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.dynamic_image);
    }

    @Test
    public void pickerTakesOnlyWhatTheGridHasRoomForUpToTheTenthPicture() throws Exception {
        logIn("13800000001");
        // the seed's trace 3 has two click point pictures; the camera isn't allowed yet
        PublishSportTraceActivity publish = Robolectric.buildActivity(PublishSportTraceActivity.class,
                new Intent().putExtra("id", 3)).setup().get();
        // Two click point pictures plus the add tile make 3 entries.
        waitFor(() -> publish.imageBeans.size() == 3);
        click(tile(publish, 2));
        // denied, the camera is left out of the picker, which takes what the grid has room for
        SportTesting.answerPermission(publish, false);
        // The limit is 8: ten grid entries less the two pictures already there.
        assertEquals(8, SportTesting.pickerLimit());
        File[] pictures = new File[8];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = SportTesting.picture("trail" + i + ".png", 0xFF204060 + i * 0x080808);
        }
        // Seven of the eight are picked: 2 + 7 = 9 pictures plus the add tile gives 10 entries,
        // with the tile still at index 9.
        SportTesting.pick(Arrays.copyOf(pictures, 7));
        assertEquals(10, publish.imageBeans.size());
        assertEquals(1, publish.imageBeans.get(9).getType());

        // the camera allowed, the add tile, tenth in the grid, takes the last picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SportsDetailActivityTest.openPicker(tile(publish, 9));
        // One picture fits: 9 pictures in a ten-entry grid.
        assertEquals(1, SportTesting.pickerLimit());
        SportTesting.pick(pictures[7]);
        // The tenth picture takes the add tile's place, so the size stays 10.
        assertEquals(10, publish.imageBeans.size());
        assertEquals(pictures[7].getAbsolutePath(), publish.imageBeans.get(9).getImageUrl());

        // the camera taken back, a tap on a picture asks for it again: allowed then, the full grid
        // opens no picker
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(tile(publish, 0));
        SportTesting.answerPermission(publish, true);
        // No picker listener was set, which is how the test tells that no picker opened.
        assertNull(PictureSelectionConfig.listener);
        assertEquals(10, publish.imageBeans.size());
    }

    @Test
    public void clickPointPicturesAreOfferedAndLeavingAsksFirst() throws Exception {
        logIn("13800000001");
        // the seed's trace 3 has two click point pictures
        PublishSportTraceActivity publish = Robolectric.buildActivity(PublishSportTraceActivity.class,
                new Intent().putExtra("id", 3)).setup().get();
        waitFor(() -> publish.imageBeans.size() == 3);
        assertEquals(server.url() + "files/clock_1.png", publish.imageBeans.get(0).getImageUrl());
        // Index 0 is the first click point picture, served from the test server's files. Index 2
        // is the add tile that follows the two pictures.
        assertEquals(1, publish.imageBeans.get(2).getType());

        click(publish.findViewById(R.id.tv_cancel));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否确认取消发布路线", shadowOf(ask).getTitle().toString());
        // The negative button keeps the screen open; the positive button further down finishes it.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(publish.isFinishing());
        click(publish.findViewById(R.id.tv_cancel));
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(publish.isFinishing());
    }
}
