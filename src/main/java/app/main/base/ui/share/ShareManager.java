package app.main.base.ui.share;

import com.ralvalor.travel.common.widget.ShareDialog;

/**
 * Second name of the share dialog's callback type, kept for the callback that imports it.
 */
public class ShareManager {

    /**
     * The same marker as ShareDialog.ShareCallback: an implementation of this one can be set as a
     * ShareDialog's callback.
     */
    public interface ShareCallback extends ShareDialog.ShareCallback {
    }
}
