/*
 * Handles the result of a font-name request. The JSON array is parsed into strings and appended to
 * the dialog fragment's fontNames, and the list from this response is handed to the fragment's
 * adapter.
 */
package app.font.listeners;

import com.ralvalor.travel.ui.dialog.FontAnchorPointDialogFragment;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

import java.util.List;

import org.json.JSONArray;

public class FontListCallback extends ApiObserver<JSONArray> {
    public final FontAnchorPointDialogFragment fragment;

    public FontListCallback(FontAnchorPointDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONArray data) {
        List<String> fonts = JsonParser.parseArray(data, String.class);
        fragment.fontNames.addAll(fonts);
        // The adapter is updated only when this response holds at least one name. The adapter gets
        // this response's list, while fontNames keeps growing; InsertTextListener indexes
        // fontNames by position.
        if (fonts.size() != 0) {
            fragment.adapter.setItems(fonts);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable e) {
        // On failure the stack trace is printed, and fontNames and the adapter stay as they were.
        e.printStackTrace();
    }
}
