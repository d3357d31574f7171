/*
 * Reads an animation-list XML resource into Frame objects, one per item element, each holding the
 * raw bytes of its drawable and its duration. It then decodes only the first frame and posts an
 * ApplyFramesRunnable to the target's handler to begin playback. The target must be a
 * DrawableTarget, since run casts it to one. Its view supplies the resources used for decoding,
 * and its handler the thread that receives the list.
 */
package app.player.control;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AnimationParseRunnable implements Runnable {

    public final Context context;
    public final FrameTarget target;
    /**
     * XML resource parsed by run; each item's drawable attribute refers to a raw resource opened
     * through the same Context.
     */
    public final int resId;

    public AnimationParseRunnable(Context context, int resId, FrameTarget target) {
        this.context = context;
        this.resId = resId;
        this.target = target;
    }

    @Override
    public void run() {
        List<Frame> frames = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(resId);
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("item")) {
                            // Defaults for an item whose attribute is missing: no bytes and a
                            // duration of 1000.
                            byte[] data = new byte[0];
                            int duration = 1000;
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                if (parser.getAttributeName(i).equals("drawable")) {
                                    // Compiled XML reports a resource reference as '@' followed by
                                    // the decimal id, so "@12345" becomes 12345.
                                    int id = Integer.parseInt(parser.getAttributeValue(i).substring(1));
                                    InputStream stream = context.getResources().openRawResource(id);
                                    // 读取原始资源的全部字节
                                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                                    IOUtils.copy(stream, output);
                                    data = output.toByteArray();
                                } else if (parser.getAttributeName(i).equals("duration")) {
                                    // getAttributeIntValue returns the 1000 default when the value
                                    // is not an int.
                                    duration = parser.getAttributeIntValue(i, 1000);
                                }
                            }
                            // An item without a drawable attribute still adds a frame, with no
                            // data, which decodes to an empty drawable.
                            Frame frame = new Frame();
                            frame.data = data;
                            frame.duration = duration;
                            frames.add(frame);
                        }
                        break;
                }
                // Advancing after every event, handled or not, is what lets the loop reach
                // END_DOCUMENT.
                event = parser.next();
            }
        } catch (IOException | XmlPullParserException e) {
            // A failure ends parsing early; frames collected before it still go on to the target
            // below.
            e.printStackTrace();
        }

        if (target != null) {
            DrawableTarget drawableTarget = (DrawableTarget) target;
            // With no frames, nothing is posted to the target's handler.
            if (frames.size() != 0) {
                // 先解码第一帧，再交给主线程开始播放
                Frame first = frames.get(0);
                first.drawable = new BitmapDrawable(drawableTarget.view.getContext().getResources(),
                        BitmapFactory.decodeByteArray(first.data, 0, first.data.length));
                first.loaded = true;
                drawableTarget.handler.post(new ApplyFramesRunnable(drawableTarget, frames));
            }
        }
    }


}
