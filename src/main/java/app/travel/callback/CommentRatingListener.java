/*
 * Forwards rating-bar changes to WriteCommentActivity. The value is stored on the activity before
 * the activity re-checks whether publishing is allowed.
 */
package app.travel.callback;

import com.willy.ratingbar.BaseRatingBar;
import com.ralvalor.travel.ui.activity.WriteCommentActivity;

public final class CommentRatingListener implements BaseRatingBar.OnRatingChangeListener {
    public final WriteCommentActivity activity;

    public CommentRatingListener(WriteCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the chosen rating and re-checks whether the comment can be published.
     */
    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so programmatic rating changes are handled the same way as user
        // changes.
        activity.rating = rating;
        activity.updatePublishEnabled();
    }
}
