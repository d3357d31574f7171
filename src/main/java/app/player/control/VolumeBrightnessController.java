/*
 * Holds the system brightness and music volume read at construction, the window and AudioManager
 * used to change them, and an overlay whose icon and percent text showProgress fills in and hide
 * removes. The constructor does not set container, icon or percentText, so they must be assigned
 * before hide or showProgress is called. BrightnessRunnable reads brightness and window from here.
 */
package app.player.control;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalor.travel.R;

import java.text.NumberFormat;

public class VolumeBrightnessController {

    /**
     * 系统亮度
     */
    public int brightness = -1;
    public float level;

    /**
     * 音量
     */
    public float volume;
    public float maxVolume = 100.0f;
    /**
     * Top of the 0–255 scale of the system brightness setting.
     */
    public int maxBrightness = 255;

    /**
     * 容器
     */
    public ViewGroup container;
    public ImageView icon;
    public TextView percentText;

    public Window window;
    public AudioManager audioManager;


    /**
     * brightness is -1 when the system setting cannot be read.
     */
    public VolumeBrightnessController(Activity activity) {
        //得到当前屏幕的亮度
        brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        window = activity.getWindow();
        //获取系统AudioManager管理器，以及最大音量值和当前音量值
        if ((audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
                != null) {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // volume is ten times the stream volume, so 7 becomes 70. maxVolume stays
            // unscaled. Without an AudioManager, maxVolume stays 100 and volume stays 0.
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 10.0f;
        }

    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    /**
     * @param upOri true为音量控制, false为亮度控制
     */
    public final void showProgress(float delta, int maxLevel, boolean upOri) {
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(0);//设置百分比中小数位数
        // Float division; for example, 70 of 150 gives 0.4667, shown as 47%.
        double formatDouble = (delta / (maxLevel));//计算后的百分数
        numberFormat.format(formatDouble);//转换为百分数大小
        percentText.setText(numberFormat.format(formatDouble));//显示
        // Truncated, not rounded, so 0.4667 gives 46 here while the text says 47%.
        int deltaPercent = (int) (100 * (delta / (maxLevel)));//计算准确的百分比大小，用来判断音量级数，方便修改图标
        // Volume icon levels: 0 at 0%, 1 below 50, 2 below 100, and 3 at 100 or more.
        if (upOri) {//音量控制
            icon.setImageResource(R.drawable.ic_voice_level);
            if (deltaPercent == 0) {
                icon.setImageLevel(0);//设置音量图标显示
            } else if (deltaPercent > 0 && deltaPercent < 50) {
                icon.setImageLevel(1);
            } else if (deltaPercent >= 50 && deltaPercent < 100) {
                icon.setImageLevel(2);
            } else {
                icon.setImageLevel(3);
            }
        } else {//亮度控制
            // Brightness icon levels: 0 at 0%, then 1, 2 and 3 below 25, 50 and 100, and 4 at 100
            // or more; for example, 30% gives 2.
            icon.setImageResource(R.drawable.ic_light_level);
            if (deltaPercent == 0) {
                icon.setImageLevel(0);
            } else if (deltaPercent > 0 && deltaPercent < 25) {
                icon.setImageLevel(1);
            } else if (deltaPercent >= 25 && deltaPercent < 50) {
                icon.setImageLevel(2);
            } else if (deltaPercent >= 50 && deltaPercent < 100) {
                icon.setImageLevel(3);
            } else {
                icon.setImageLevel(4);
            }
        }
    }

}
