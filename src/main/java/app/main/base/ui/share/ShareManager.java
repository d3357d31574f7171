package app.main.base.ui.share;

/**
 * Sharing through the share dialog.
 */
public class ShareManager {

    /**
     * Callback of a share; it declares no methods, implementations keep what the share needs.
     */
    public interface ShareCallback {
    }
}
