/*
 * Draws a recorded track on the track detail map, page by page. Of the OnTrackListener callbacks,
 * only onQueryTrackCallback does any work. For a successful response with at least one track, it
 * takes the first track and draws its points as a polyline. It then either asks
 * BuDaoDetailActivity.queryTrack for the next page or ends with a camera move and an end marker.
 * queryPage, currentPoint and trackPoints on the activity carry state between pages. queryPage
 * must be 1 for the first page, since only then are the length and start marker shown.
 */
package app.travel.callback;

import android.graphics.Color;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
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
import com.amap.api.track.query.model.QueryTrackResponse;
import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.BuDaoDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrackQueryListener implements OnTrackListener {

    public final BuDaoDetailActivity activity;

    public TrackQueryListener(BuDaoDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
        //添加轨迹回调
    }

    @Override
    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
        //创建终端回调
    }

    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
        //查询终端信息回调
    }

    @Override
    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
        //历史轨迹查询回调
    }

    @Override
    public void onDistanceCallback(DistanceResponse distanceResponse) {

    }

    @Override
    public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

    }

    @Override
    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
        //轨迹查询响应回调
        if (queryTrackResponse.isSuccess()) {
            List<Track> tracks = queryTrackResponse.getTracks();
            if (tracks!=null&&tracks.size()>0) {
                Track track = tracks.get(0);
                //显示全长
                if (activity.queryPage == 1) {
                    // Shown only on the first page: the track distance is divided by 1000 and
                    // printed with two decimals, so 12345 gives 全长12.35km.
                    activity.tvBuDaoIntroduce.setText(String.format(Locale.getDefault(), "全长%.2fkm", track.getDistance() / 1000d));
                    //开始点
                    BuDaoDetailActivity.addTrackMarker(activity, track.getStartPoint().getLocation(), R.drawable.ic_track_start);
                }
                ArrayList<Point> pointList = track.getPoints();
                //每次最多返回500个点信息
                List<LatLng> latLngs = new ArrayList<>();
                for (Point point : pointList) {
                    LatLng latLng = new LatLng(point.getLat(), point.getLng());
                    latLngs.add(latLng);
                }
                // trackPoints collects every page's points for the final camera move. It is filled
                // before the joining point below is prepended, so no point is stored twice.
                activity.trackPoints.addAll(latLngs);
                //再添加到点集合前添加开始点
                if (activity.queryPage > 1) {
                    // Later pages start their polyline at the last point of the previous page, so
                    // consecutive segments join without a gap.
                    latLngs.add(0, new LatLng(activity.currentPoint.getLat(), activity.currentPoint.getLng()));
                }

                //绘制轨迹
                activity.aMap.addPolyline(new PolylineOptions().
                        addAll(latLngs).width(10).color(Color.argb(255, 0xff, 0x73, 0x41)));
                // currentPoint becomes this page's last point, ready for the next page's join.
                if (pointList.size() > 0) {
                    //末尾点
                    activity.currentPoint = pointList.get(pointList.size() - 1);
                }

                int count = track.getCount();//当前轨迹的总点数
                // With 1200 points, page 1 checks 1200 > 500 and page 2 checks 1200 > 1000, so
                // both request more. Page 3 checks 1200 > 1500, which is false, so it finishes. A
                // count of exactly 1000 finishes on page 2. queryPage is incremented before
                // queryTrack is called again.
                if (count > activity.queryPage * 500) {
                    activity.queryPage++;
                    //继续查询下一页轨迹
                    BuDaoDetailActivity.queryTrack(activity);
                } else {
                    //没有更多数据了
                    a.w.y.moveCameraToPoints(activity.trackPoints, activity.aMap);
                    //结束点
                    BuDaoDetailActivity.addTrackMarker(activity, track.getEndPoint().getLocation(), R.drawable.ic_track_end);
                }
            }
        }
    }

    @Override
    public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
        //参数错误回调
    }

}
