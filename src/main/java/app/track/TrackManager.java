/*
 * Draws recorded sports tracks from the AMap track service onto a map, sharing all state through
 * public fields. Responses are handled only for tracks that already have a TrackProgress in
 * trackProgressById, keyed by track id. Each page response adds its points, draws them as one
 * polyline joined to the previous page, and requests the next page while points remain. After the
 * last page, a marker showing the sport's name is placed at a middle point and kept in markers
 * with its SportsBean attached.
 */
package app.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.SportsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 轨迹管理
 */
public class TrackManager {

    /**
     * Fixed service id, used for every query here and when TrackAddCallback starts collection.
     */
    public static final long SERVICE_ID = 162621L;

    /**
     * 上下文
     */
    public Context context;
    /**
     * 地图引擎
     */
    public AMap aMap;
    /**
     * 轨迹服务客户端
     */
    public AMapTrackClient trackClient;
    /**
     * Id of the track from the last successful add, written by TrackAddCallback.
     */
    public long trackId;
    /**
     * 轨迹监听
     */
    public OnTrackLifecycleListener lifecycleListener;
    /**
     * 运动数据
     */
    public List<SportsBean> sportsList = new ArrayList<>();
    /**
     * 轨迹查询
     */
    public Map<Long, TrackProgress> trackProgressById = new HashMap<>();
    /**
     * 已绘制的轨迹线
     */
    public List<Polyline> polylines = new ArrayList<>();
    /**
     * 图钉
     */
    public List<Marker> markers = new ArrayList<>();
    /**
     * 最近一次添加的图钉配置
     */
    public MarkerOptions pendingMarkerOptions;

    public TrackManager(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
        this.trackClient = new AMapTrackClient(context);
        // Sets the client's gather and pack intervals to 4 and 20 before any collection starts.
        this.trackClient.setInterval(4, 20);
    }

    /**
     * 加载轨迹
     */
    public final void loadTrackPage(int index, int page) {

        // index must be a valid position in sportsList, or get throws IndexOutOfBoundsException.
        SportsBean sports = sportsList.get(index);

        // Queries the sport's terminal and track between its start and end times, in pages of 500
        // points; page numbers start at 1, which the callback relies on.
        QueryTrackRequest request = new QueryTrackRequest(
                SERVICE_ID,
                sports.getTerminalId(),
                sports.getTrackId(),
                sports.getStartTime(),
                sports.getEndTime(),
                0,
                0,
                0,
                0,
                0,
                5000,
                1,
                page,
                500);

        // The reply arrives asynchronously in trackQueryListener, which finds its progress entry
        // by the returned track id, not by index.
        trackClient.queryTerminalTrack(request, trackQueryListener);
    }

    /**
     * 查询轨迹监听
     */
    public OnTrackListener trackQueryListener = new OnTrackListener() {
        // Handles one page of results. A failed response, an empty track list or a track with no
        // progress entry is ignored, and no further page is requested for it.
        @Override
        public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
            if (queryTrackResponse.isSuccess()) {
                List<Track> mlist = queryTrackResponse.getTracks();
                if (mlist != null && mlist.size() > 0) {
                    // Only the first track in the response is used.
                    Track track = mlist.get(0);
                    ArrayList<Point> points = track.getPoints();
                    ArrayList<LatLng> latLngList = new ArrayList<>();
                    for (Point point : points) {
                        LatLng latlng = new LatLng(point.getLat(), point.getLng());
                        latLngList.add(latlng);
                    }

                    TrackProgress progress = trackProgressById.get(track.getTrid());
                    if (progress == null) {
                        return;
                    }

                    // The page number recorded before the request, i.e. the page this response
                    // answers.
                    int index = progress.page;

                    int sport = progress.sportIndex;

                    // Points are collected across all pages so the final step can pick a point
                    // from the whole track.
                    progress.points.addAll(points);

                    // From page 2 on, the previous page's last point is put first so this polyline
                    // joins the last one without a gap; page 2 then draws 501 points, the joint
                    // plus 500 new.
                    if (index > 1) {
                        Point p = progress.lastPoint;
                        latLngList.add(0, new LatLng(p.getLat(), p.getLng()));
                    }

                    PolylineOptions options = new PolylineOptions()
                            .addAll(latLngList)
                            .width(10)
                            .color(Color.argb(255, 255, 115, 65));

                    // Each page becomes its own polyline, kept in polylines together with earlier
                    // pages and other tracks.
                    Polyline polyline = aMap.addPolyline(options);
                    polylines.add(polyline);

                    // Guarded so an empty page keeps the previous lastPoint.
                    if (points.size() > 0) {
                        progress.lastPoint = points.get(points.size() - 1);
                    }

                    // Paging goes on while the total count exceeds pages fetched times 500: a
                    // count of 1200 fetches pages 1, 2 and 3, since 1200 > 500 and 1200 > 1000,
                    // then stops at 1200 <= 1500.
                    if (track.getCount() > index * 500) {

                        // The page is advanced before the request so the next response reads its
                        // own page number.
                        progress.page = index + 1;
                        loadTrackPage(sport, index + 1);
                    } else {

                        // The marker sits at the middle of all collected points: count 1200 gives
                        // index 600. progress.points must already hold more points than that
                        // index; a track without points gets no marker.
                        if (progress.points.isEmpty()) {
                            return;
                        }
                        // The midpoint comes from the count the server reports, not from the size
                        // of the collected list.
                        int getIndex = track.getCount() / 2;
                        Point lastPoint = progress.points.get(getIndex);

                        SportsBean sportsBean = sportsList.get(sport);

                        // The marker icon is drawn from a layout that is inflated without a parent
                        // and never shown on screen.
                        View view = View.inflate(context, R.layout.mark_sport_layout, null);

                        TextView textView = view.findViewById(R.id.tv_sport_name);

                        textView.setText(sportsBean.getSportsName());

                        // An UNSPECIFIED spec with size 0 lets the view take its natural size.
                        int width = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);

                        int height = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);

                        view.measure(width, height);

                        // The view must be measured and laid out first; otherwise the drawing
                        // cache has nothing to capture.
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

                        view.buildDrawingCache();

                        Bitmap bitmap = view.getDrawingCache();

                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(new LatLng(lastPoint.getLat(), lastPoint.getLng()))
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

                        // Holds the most recent marker configuration; each finished track
                        // overwrites it.
                        pendingMarkerOptions = markerOptions;

                        Marker marker = aMap.addMarker(markerOptions);

                        // The bean is attached so it can be read back from the marker with
                        // getObject.
                        marker.setObject(sportsBean);

                        markers.add(marker);
                    }
                }
            }
        }

        // This and the callbacks below are empty, so a parameter error or any other reply
        // delivered here is dropped and paging for that track stops.
        @Override
        public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

        }

        @Override
        public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

        }

        @Override
        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

        }

        @Override
        public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

        }

        @Override
        public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

        }

        @Override
        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

        }

        @Override
        public void onDistanceCallback(DistanceResponse distanceResponse) {

        }
    };

    /**
     * 运动类型与处理进度关联
     */
    public static class TrackProgress {
        /**
         * 当前处理到第几页
         */
        public int page;
        /**
         * 该运动类型轨迹点集合
         */
        public List<Point> points = new ArrayList<Point>();
        /**
         * 运动数据列表中的位置
         */
        public int sportIndex;
        /**
         * 上一页最后一个点对象
         */
        public Point lastPoint;

        /**
         * page must equal the page first passed to loadTrackPage, because the callback reads it to
         * know which page arrived and adds the joining point only above page 1.
         */
        public TrackProgress(int sportIndex, int page) {
            this.sportIndex = sportIndex;
            this.page = page;
        }
    }

}
