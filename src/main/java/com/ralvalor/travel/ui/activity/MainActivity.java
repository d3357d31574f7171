/*
 * Runs the home screen. Two tab fragments share one container and are switched by hiding one and
 * showing the other, so both stay alive and keep their state. The map icon checks location
 * permission first. It opens SportBeginActivity at once, or after the permission result arrives
 * under request code 1001. When started with an "ad" banner in its intent, it opens that banner's
 * target about one second after creation, choosing the screen from the banner type.
 */
package com.ralvalor.travel.ui.activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.OutdoorBannerBean;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;
import com.ralvalor.travel.ui.fragment.DiscoveryFragment;
import com.ralvalor.travel.ui.fragment.OutdoorCircleFragment;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tv_outdoor_circle)
    public TextView tvOutdoorCircle;
    @BindView(R.id.tv_discovery)
    public TextView tvDiscovery;

    /**
     * These are the two tab fragments. After recreation they point at the instances the fragment
     * manager restored, and both click handlers need them set.
     */
    public DiscoveryFragment discoveryFragment;
    public OutdoorCircleFragment outdoorCircleFragment;

    @Override
    public boolean isHomePage() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Fresh instances are made on every creation. When state is restored, the else branch
        // replaces them with the restored ones found by tag.
        outdoorCircleFragment = new OutdoorCircleFragment();
        discoveryFragment = new DiscoveryFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Both fragments go into the same container under the tags the restore path looks up.
            // Which one shows is settled by the click below.
            transaction.add(R.id.fl_container, outdoorCircleFragment, "outdoor");
            transaction.add(R.id.fl_container, discoveryFragment, "discovery");
            transaction.commit();
        } else {
            // Recreated: the fragments restored with the activity are taken, not added again.
            outdoorCircleFragment = (OutdoorCircleFragment) fragmentManager.findFragmentByTag("outdoor");
            discoveryFragment = (DiscoveryFragment) fragmentManager.findFragmentByTag("discovery");
        }
        // This goes through the bound click listener to onOutdoorCircleClick. So the outdoor tab
        // is selected and the discovery fragment hidden on every creation, restored or not.
        tvOutdoorCircle.performClick();

        if (getIntent().hasExtra("ad")) {
            // Opens the banner target 1000 ms later on the main thread, posted through the
            // discovery tab view.
            tvDiscovery.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OutdoorBannerBean banner = getIntent().getParcelableExtra("ad");
                    int type = banner.getType();
                    String value = banner.getJumpValue();
                    Intent intent = new Intent();
                    // 3 opens a sport detail, 8 opens a web page
                    switch (type) {
                        case 3:
                            intent.setClass(MainActivity.this, SportsDetailActivity.class);
                            try {
                                // A jump value that is not an integer, such as "abc", ends the
                                // runnable without opening anything; "42" passes 42 as the id.
                                intent.putExtra("id", Integer.valueOf(value));
                            } catch (NumberFormatException e) {
                                return;
                            }
                            break;
                        case 8:
                            intent.setClass(MainActivity.this, WebViewActivity.class);
                            intent.putExtra("title", banner.getTitle());
                            intent.putExtra("url", banner.getJumpValue());
                            break;
                        default:
                            // Any other banner type opens nothing.
                            return;
                    }
                    startActivity(intent);
                }
            }, 1000);
        }
    }

    @OnClick(R.id.iv_map)
    public void onMapClick(View v) {
        // Only coarse location is checked, but both coarse and fine are requested. The answer
        // comes back to onRequestPermissionsResult with the same 1001 code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    1001);
        } else {

            Intent intent = new Intent();
            intent.setClass(MainActivity.this, SportBeginActivity.class);
            startActivity(intent);
        }

    }
    @OnClick(R.id.tv_discovery)
    public void onDiscoveryClick(View v) {
        // The selected flags mark which tab label is current; the two tab handlers always set them
        // opposite each other.
        tvDiscovery.setSelected(true);
        tvOutdoorCircle.setSelected(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding instead of replacing keeps both fragments attached with their views and state.
        transaction.hide(outdoorCircleFragment);
        transaction.show(discoveryFragment);
        transaction.commit();
    }

    @OnClick(R.id.tv_outdoor_circle)
    public void onOutdoorCircleClick(View v) {

        tvDiscovery.setSelected(false);
        tvOutdoorCircle.setSelected(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(discoveryFragment);
        transaction.show(outdoorCircleFragment);
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        if (requestCode == 1001) {
            // Only the first result, the coarse location answer, decides. An empty result array
            // opens nothing.
            if (grantResults.length > 0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent();
                intent.setClass(MainActivity.this, SportBeginActivity.class);
                startActivity(intent);
            }
        }
    }


}
