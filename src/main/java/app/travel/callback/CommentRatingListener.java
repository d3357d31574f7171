package app.travel.callback;

import com.willy.ratingbar.BaseRatingBar;
import com.ralvalor.travel.ui.activity.WriteCommentActivity;

/**
 * Holds the comment screen so rating bar callbacks can reach it.
 */
public final class CommentRatingListener implements BaseRatingBar.a_2 {
    public final WriteCommentActivity activity;

    public CommentRatingListener(WriteCommentActivity activity) {
        this.activity = activity;
    }
}
