/*
 * Static helpers that join strings, write debug logs, build a few camera and network value
 * objects, and append to lists and builders that the caller passes in. The methods share no state
 * and work only on their arguments, so list and builder parameters are changed in place and remain
 * the caller's. Methods that take a builder return its whole contents, not just the text they
 * appended. The last three methods only delegate to y.
 */
package app.helper;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import a.w.y;

import android.util.Log;

import app.main.framework.data.PreferenceStore;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.mob.tools.network.KVPair;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared one-line helpers for string building, logging and small list updates.
 */
public class CommonUtils {

    public static String stringAndStringPlusJavaStyle(String l, String r) {
        return l + r;
    }

    public static String stringAndStringAndStringPlusJavaStyle(String l, String m, String r) {
        return l + m + r;
    }

    public static String stringAndStringAndStringAndStringPlusJavaStyle(String l, String lm, String rm, String r) {
        return l + lm + rm + r;
    }

    /**
     * Subtracts m from l, scales the difference by r and adds offset; for l=5, m=2, r=3 and
     * offset=1 the result is (5-2)*3+1 = 10.
     */
    public static float floatPlusAndMultiplyJavaStyle(float l, float m, float r, float offset) {
        return (l - m) * r + offset;
    }

    /**
     * The config passed in is added to list, while the returned SurfaceConfig is a separate
     * instance built from type and size.
     */
    public static SurfaceConfig addSurfaceConfig(List list, SurfaceConfig config, SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size) {
        list.add(config);
        return SurfaceConfig.create(type, size);
    }

    /**
     * Concatenation uses the throwable's toString, which gives its class name and message; a null
     * error becomes the text null.
     */
    public static String stringAndRefreshErrorPlusJavaStyle(String msg, Throwable error) {
        return msg + error;
    }

    public static String stringAndObjectPlusJavaStyle(String s, ArrayList listener) {
        return s + listener;
    }

    /**
     * Appends to the caller's builder, so earlier content is kept and returned as well: a builder
     * holding w= with x=3 and str=px yields w=3px.
     */
    public static String stringAndIntegerAndStringPlusJavaStyle(StringBuilder builder, int x, String str) {
        builder.append(x);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwoAndBuild(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendThreeAndBuild(StringBuilder builder, String str1, String str2, String str3) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    /**
     * Writes the parser's current position description and then tips, after whatever the builder
     * already holds.
     */
    public static String stringAndXpPositionAndStringPlusJavaStyle(XmlPullParser xp, StringBuilder builder, String tips) {
        builder.append(xp.getPositionDescription());
        builder.append(tips);
        return builder.toString();
    }

    public static StringBuffer newStringStringBuffer(String s) {
        return new StringBuffer().append(s);
    }

    public static StringBuilder newStringStringBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newStringIntegerStringBuilder(String str1, int x, String str2) {
        return new StringBuilder().append(str1).append(x).append(str2);
    }

    public static StringBuilder newTwoStringStringBuilder(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    /**
     * item1 goes into list and item2 into listener; the returned combination is a new empty one,
     * not either argument.
     */
    public static SurfaceCombination addObjectAndObjectJavaStyle(List list, SurfaceConfig item1,
                                                 ArrayList listener, SurfaceCombination item2) {
        list.add(item1);
        listener.add(item2);
        return new SurfaceCombination();
    }

    public static void setWheelAdapter(int startYear, int endYear, WheelView wheelView) {
        wheelView.setAdapter(new NumericWheelAdapter(startYear, endYear));
    }

    /**
     * label is the log tag, and the message is str followed by x in decimal.
     */
    public static void debug(String str, int x, String label) {
        Log.d(label, str + x);
    }

    /**
     * Completes the pending future with a camera operation-cancelled exception carrying msg, so
     * whoever waits on it gets a failure instead of a value.
     */
    public static void cancelExecution(String msg, CallbackToFutureAdapter.Completer completer) {
        completer.setException(new CameraControl.OperationCanceledException(msg));
    }

    public static void addKVPair(String k, String v, ArrayList<KVPair> list) {
        list.add(new KVPair(k, v));
    }

    /**
     * The fragment's toString is appended to the builder before logging, and msg serves as the
     * tag.
     */
    public static void logFragmentInList(StringBuilder sb, Fragment fragment, String msg) {
        sb.append(fragment);
        Log.d(msg, sb.toString());
    }

    public static void appendCharacter(StringBuilder sb, String str1, char ch, String str2) {
        sb.append(str1);
        sb.append(ch);
        sb.append(str2);
    }

    public static void appendFourLetters(StringBuilder sb, String an, String en, String cn, String jp) {
        sb.append(an);
        sb.append(en);
        sb.append(cn);
        sb.append(jp);
    }

    /**
     * The boolean is written as true or false, ahead of str1 and str2.
     */
    public static void appendBoolean(boolean b, StringBuilder sb, String str1, String str2) {
        sb.append(String.valueOf(b));
        sb.append(str1);
        sb.append(str2);
    }

    /**
     * A relative path is resolved against the process working directory.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Adds a space, then the view, its adapter, its layout manager and its context, each through
     * toString, so a missing adapter or layout manager appears as null.
     */
    public static String recyclerViewException(RecyclerView rcv, StringBuilder sb) {
        sb.append(" " + rcv + ", adapter:" + rcv.getAdapter() + ", layout:" + rcv.getLayoutManager() + ", context:" + rcv.getContext());
        return sb.toString();
    }

    public static String concatStringInteger(String s, int i) {
        return s + i;
    }

    public static String concatStringLong(String s, long l) {
        return s + l;
    }

    public static String concatStringFragmentString(String s1, Fragment fragment, String s2) {
        return s1 + fragment + s2;
    }

    /** dp to px, on the app's display. */
    public static int dp2px(int dp) {
        return y.dp2px(dp);
    }

    /** The screen width in px. */
    public static int getScreenWidth() {
        return y.getScreenWidth();
    }

    /** The app's preference store. */
    public static PreferenceStore getPreferenceHelper() {
        return y.getPreferences();
    }
}
