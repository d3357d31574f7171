package app.sport.listeners;

import a.w.y;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.TopSheetBehavior;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

public class SportBeginSheetCallback extends TopSheetBehavior.SheetCallback {
    public final SportBeginActivity activity;
    public final ConstraintLayout.LayoutParams mapSignalParams;
    public final ConstraintLayout.LayoutParams switchParams;

    public SportBeginSheetCallback(SportBeginActivity activity, ConstraintLayout.LayoutParams mapSignalParams, ConstraintLayout.LayoutParams switchParams) {
        this.activity = activity;
        this.mapSignalParams = mapSignalParams;
        this.switchParams = switchParams;
    }

    // Moves the map controls down along with the sheet
    @Override
    public void onSlide(View view, float offset) {
        // Both controls use one margin rule: 120 dp plus offset times 85 dp. So an
        // offset of 0 leaves only the base value.
        mapSignalParams.topMargin = y.dp2px(activity, 120) + (int) (offset * (y.dp2px(85)));
        activity.tvMapGpsSignal.setLayoutParams(mapSignalParams);
        switchParams.topMargin = y.dp2px(activity, 120) + (int) (offset * (y.dp2px(85)));
        activity.ivMapSwitch.setLayoutParams(switchParams);
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // A collapsed sheet shows the expand icon; every other state shows the collapsed icon.
        if (newState == TopSheetBehavior.STATE_COLLAPSED) {
            activity.ivExpandOrCollapsed.setImageResource(R.drawable.ic_expand);
        } else {
            activity.ivExpandOrCollapsed.setImageResource(R.drawable.ic_collapsed);
        }
    }
}
