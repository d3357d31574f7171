/*
 * Robolectric tests cover the click point screen, which opens either for a new point (trace id and
 * coordinates in the intent) or for a stored point (its clickId). Each test registers itself on
 * the default EventBus before it runs and unregisters after, so onUpdate counts every UpdateEvent
 * the screen posts on an update or a delete. open waits until the nine tips have loaded into
 * tipAdapter before returning; assertions then read the server store's clocks table and its stored
 * files.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.SportTesting;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.event.UpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A click point: made during a session, edited and deleted from a result's marker. */
public class UpdateClickPointActivityTest extends AppTestCase {
    /**
     * JUnit builds a new test instance for each test method, so the count starts at 0 every time.
     */
    int updates;

    @Subscribe
    public void onUpdate(UpdateEvent event) {
        updates++;
    }

    @Before
    public void listen() {
        // Granted up front so tapping the add tile opens the picker without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // EventBus refuses to register an object with no @Subscribe method; onUpdate is that
        // method.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** The screen as the session opens it for a new point, or a result marker for a point. */
    static UpdateClickPointActivity open(Intent intent) {
        UpdateClickPointActivity screen = Robolectric.buildActivity(UpdateClickPointActivity.class, intent).setup().get();
        // tipAdapter stays null until the tips arrive, so both checks are needed.
        waitFor(() -> screen.tipAdapter != null && screen.tipAdapter.getItemCount() == 9);
        return screen;
    }

    static Intent newPoint(int traceId) {
        return new Intent().putExtra("traceId", traceId).putExtra("point", "120.150000,30.250000");
    }

    @Test
    public void pointIsCreatedWithTextAndPictureThenEditedAndDeleted() throws Exception {
        UserInfo me = logIn("13800000001");
        long now = System.currentTimeMillis();
        // storedRun puts a run on the server and returns its row; its id becomes the point's trace
        // id.
        int traceId = SportTesting.storedRun(me, 0, now, now, 0).getInt("id");

        // new: a tag, more text, one picture
        UpdateClickPointActivity create = open(newPoint(traceId));
        // A new point has nothing to delete, so the button is hidden.
        assertEquals(View.GONE, create.btDelete.getVisibility());
        SportTesting.layOut(create.mTipRecyclerView, 1080);
        // Tapping tip 4 puts its text, 挑战自我, into the content, which the append then extends.
        click(create.mTipRecyclerView.getChildAt(4).findViewById(R.id.tv_category));
        create.etContent.append("，山顶见");
        assertEquals("挑战自我，山顶见", create.etContent.getText().toString());
        // Text alone does not enable publishing on a new point; the picture below does.
        assertFalse(create.tvPublish.isEnabled());
        SportTesting.layOut(create.recyclerView, 1080);
        click(create.recyclerView.getChildAt(0).findViewById(R.id.dynamic_image));
        File picture = SportTesting.picture("summit.png");
        SportTesting.pick(picture);
        // The picked picture plus the add tile.
        assertEquals(2, create.imageBeans.size());
        assertTrue(create.tvPublish.isEnabled());
        click(create.tvPublish);
        waitFor(create::isFinishing);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        JSONArray clocks = server.store.table("clocks");
        JSONObject point = clocks.getJSONObject(clocks.length() - 1);
        assertEquals(traceId, point.getInt("trace_id"));
        // media_type 2 is what is stored for this point with a picture.
        assertEquals(2, point.getInt("media_type"));
        assertEquals("120.150000,30.250000", point.getString("point"));
        assertEquals("挑战自我，山顶见", point.getString("content"));
        String url = point.getJSONArray("images").getString(0);
        // The part of the URL after the server's files prefix is the key the uploaded bytes are
        // stored under.
        assertArrayEquals(Files.readAllBytes(picture.toPath()),
                server.store.files.get(url.substring((server.url() + "files/").length())));

        // edit: the point loads with its text and picture
        Intent byId = new Intent().putExtra("clickId", point.getInt("id"));
        UpdateClickPointActivity edit = open(byId);
        // The stored picture loads after the text, so the test waits for the picture plus the add
        // tile.
        waitFor(() -> edit.imageBeans.size() == 2);
        assertEquals("挑战自我，山顶见", edit.etContent.getText().toString());
        assertEquals(url, edit.imageBeans.get(0).getImageUrl());
        assertEquals(View.VISIBLE, edit.btDelete.getVisibility());
        edit.etContent.setText("山顶见");
        click(edit.tvPublish);
        waitFor(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // Saving an edit posts one UpdateEvent.
        assertEquals(1, updates);
        assertEquals("山顶见", point.getString("content"));
        assertEquals(url, point.getJSONArray("images").getString(0));

        // delete: asked first
        UpdateClickPointActivity delete = open(byId);
        click(delete.btDelete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认删除打点", ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button dismisses the question and keeps the screen open.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(delete.isFinishing());
        click(delete.btDelete);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(delete::isFinishing);
        // The confirmed delete posts the second UpdateEvent.
        assertEquals(2, updates);
        assertNull(server.store.find("clocks", point.getInt("id")));
    }

    @Test
    public void emptyTextIsNotSaved() throws Exception {
        UserInfo me = logIn("13800000001");
        long now = System.currentTimeMillis();
        int traceId = SportTesting.storedRun(me, 0, now, now, 0).getInt("id");
        // Taken before the attempt so the count can prove nothing was added.
        int before = server.store.table("clocks").length();

        // a new point without text or picture: the server refuses it, the screen stays
        UpdateClickPointActivity create = open(newPoint(traceId));
        click(create.tvPublish);
        waitFor(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        // After the refusal the progress dialog is closed and the screen stays open for another
        // attempt.
        assertFalse(create.progressDialog.isShowing());
        assertEquals(before, server.store.table("clocks").length());
        create.etContent.setText("溪");
        // Typing then clearing shows that publishing turns off again once the content is empty.
        create.etContent.setText("");
        assertFalse(create.tvPublish.isEnabled());

        // a text point (the seed's 1): clearing its text leaves nothing to save
        UpdateClickPointActivity edit = open(new Intent().putExtra("clickId", 1));
        // The edit screen loads the seed point's text asynchronously.
        waitFor(() -> "山顶的风景真美".contentEquals(edit.etContent.getText()));
        // Only the add tile: the seed point has no picture.
        assertEquals(1, edit.imageBeans.size());
        edit.etContent.setText("");
        assertFalse(edit.tvPublish.isEnabled());
    }
}
