/*
 * Binds FontAnchorPointDialogFragment's views and implements both of its buttons. Save reads the
 * text field, takes the activity, point text and position from the anchor listener, and packs the
 * trace id, point, content and type into a JSON object. It passes that object with the position to
 * the activity's uploadClickPoint and then dismisses; cancel calls the fragment's onCancelClick.
 */
package com.ralvalor.travel.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.model.LatLng;
import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

import app.sport.listeners.SportBeginAnchorPointListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FontAnchorPointDialogFragment_ViewBinding implements Unbinder {
    public View saveView;
    public View cancelView;

    /**
     * Each findRequiredView throws when the id is absent from source, naming the field or method
     * in its message, and castView checks the view's class before it is assigned.
     */
    public FontAnchorPointDialogFragment_ViewBinding(final FontAnchorPointDialogFragment target, View source) {
        target.etContent = Utils.castView(Utils.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'", EditText.class);
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // quick double tap does not upload the point twice.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // With no anchor target set, save does nothing at all and the dialog stays open.
                if (target.anchorTarget != null) {
                    // Empty input shows a toast and leaves the dialog open, so the user can type
                    // and tap save again.
                    if (TextUtils.isEmpty(target.etContent.getText().toString())) {
                        Toast.makeText(view.getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    } else {
                        String content = target.etContent.getText().toString();
                        // Throws ClassCastException unless anchorTarget holds a
                        // SportBeginAnchorPointListener.
                        SportBeginAnchorPointListener listener = (SportBeginAnchorPointListener) target.anchorTarget;
                        SportBeginActivity activity = listener.activity;
                        String point = listener.text;
                        LatLng latLng = listener.position;
                        // 保存锚点内容
                        JSONObject object = new JSONObject();
                        try {
                            object.put("id", activity.traceId);
                            object.put("point", point);
                            object.put("content", content);
                            object.put("type", 1);
                            activity.uploadClickPoint(object, 1, latLng);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the try block even when putting a value into the JSON threw,
                        // so in that case the dialog closes without anything being uploaded.
                        target.dismiss();
                    }
                }
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    /**
     * Does nothing, so the fields and click listeners set above stay in place after unbinding.
     */
    @Override
    public void unbind() {
    }
}
