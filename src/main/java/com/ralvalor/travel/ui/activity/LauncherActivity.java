/*
 * Splash screen that asks the server for a launcher ad and starts a 2-second countdown at the same
 * time. When that countdown ends, it opens MainActivity unless a banner with a positive id has
 * been stored in bannerAd. With such a banner, it shows the ad image and a skip control and runs a
 * second, 4-tick countdown that then opens MainActivity. The current countdown's Disposable is
 * kept so onDestroy can stop it.
 */
package com.ralvalor.travel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.OutdoorBannerBean;

import app.travel.callback.LauncherAdClickListener;
import app.travel.callback.LauncherEnterClickListener;
import app.travel.callback.LauncherBannerCallback;
import app.network.ApiClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.civ_launch_ad)
    public CustomImageView civLaunchAd;
    @BindView(R.id.tv_countdown)
    public TextView tvCountdown;
    @BindView(R.id.ctl_jump)
    public ConstraintLayout ctlJump;

    public Disposable disposable;
    public OutdoorBannerBean bannerAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // When the activity arrives with FLAG_ACTIVITY_BROUGHT_TO_FRONT, it closes at once and
        // skips the layout, the ad request and the countdown.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }


        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this, getWindow().getDecorView());

        // fetch banner data
        ApiClient.getCommonService().fetchLauncherAD()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new LauncherBannerCallback(this));

        // start countdown
        startCountdown(2, false);
    }


    /**
     * seconds is the number of one-second ticks to show. shouldCountAfterAD marks the ad phase,
     * after which the screen always goes to MainActivity.
     */
    public final void startCountdown(int seconds, boolean shouldCountAfterAD) {

        // interval emits 0, 1, 2 and so on, starting at once, and take keeps the first seconds
        // values. With 2, ticks 0 and 1 arrive at about 0 s and 1 s, and the stream completes
        // right after the second tick.
        Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                .take(seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("interval", "onSubscribe");
                        // The second countdown overwrites this, so onDestroy disposes whichever
                        // countdown is current.
                        disposable = d;

                    }

                    @Override
                    public void onNext(Object value) {
                        Long countDown=(Long)value;
                        Log.d("interval", "onNext :" + String.valueOf(countDown.longValue()));
                        // The label shows 4 minus the tick, so the 2-tick first phase shows 4 then
                        // 3, and the 4-tick ad phase shows 4, 3, 2, 1.
                        tvCountdown.setText(String.valueOf(4 - Integer.parseInt(String.valueOf(countDown.longValue()))));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Log.d("interval", "onComplete ");
                        // It goes to MainActivity after the ad phase, or after the first phase
                        // when bannerAd is null or its id is 0 or less; otherwise it shows the ad.
                        if (shouldCountAfterAD || bannerAd == null || bannerAd.getId() <= 0) {
                            // jump to main page
                            Activity activity = LauncherActivity.this;
                            activity.startActivity(new Intent().setClass(activity, MainActivity.class));
                            // Calling finish removes the splash, so Back from MainActivity does
                            // not return to it.
                            activity.finish();
                        } else{
                            // display ad and jump
                            civLaunchAd.setVisibility(View.VISIBLE);
                            civLaunchAd.setImageURI(bannerAd.getCover());
                            // The ad image and skip control get their click listeners only here,
                            // once an ad is actually displayed.
                            civLaunchAd.setOnClickListener(new LauncherAdClickListener(LauncherActivity.this));
                            ctlJump.setVisibility(View.VISIBLE);
                            ctlJump.setOnClickListener(new LauncherEnterClickListener(LauncherActivity.this));
                            // Passing true makes this second countdown end in MainActivity, so the
                            // nested call happens at most once.
                            startCountdown(4, true);
                        }

                    }
                });
    }
    /**
     * Leaving the splash early ends the countdown, so it opens nothing after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

}
