// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.AMapTrackClient: keeps terminals, tracks and gathered points in process memory and answers queries from them.
package com.amap.api.track;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.entity.TrackPoint;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every terminal, track and point in the static STORE instead of sending them to AMap's
 * track service, so they are shared by all instances and lost with the process. Nothing is
 * uploaded, so the packing interval is stored but never read.
 */
public class AMapTrackClient {

    // status codes of the SDK that callers check
    private static final int START_TRACK_SUCCESS = 2005;
    private static final int START_TRACK_ALREADY_STARTED = 2007;
    private static final int START_GATHER_ALREADY_STARTED = 2009;
    private static final int START_GATHER_SUCCESS = 2010;
    private static final int STOP_GATHER_SUCCESS = 2013;
    private static final int STOP_TRACK_SUCCESS = 2014;
    // failure codes: this stand-in's own values, outside the success codes above
    private static final int INVALID_PARAMETER = 2101;
    private static final int TRACK_NOT_STARTED = 2102;
    private static final int GATHER_NOT_STARTED = 2103;
    private static final int NO_LOCATION_PERMISSION = 2104;

    private static final double EARTH_RADIUS_M = 6371008.8;

    /** service id -> terminal id -> track id -> fixes in gathering order; trid 0 holds fixes gathered without a track. */
    private static final Map<Long, Map<Long, LinkedHashMap<Long, List<Fix>>>> STORE = new HashMap<>();
    /**
     * Track ids come from this process-wide counter, starting at 1 in each process, rather than
     * from AMap's server.
     */
    private static long lastTrackId;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int gatherIntervalSec = 2;
    private int packIntervalSec = 20;
    private long trackId;
    private TrackParam service;
    private boolean gathering;

    private final LocationListener gatherListener = location -> record(location);

    public AMapTrackClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /**
     * Gathering interval (1 to 60 s) and packing interval (at least the gathering interval, s).
     */
    public void setInterval(int gatherIntervalSec, int packIntervalSec) {
        this.gatherIntervalSec = Math.max(1, Math.min(60, gatherIntervalSec));
        this.packIntervalSec = Math.max(this.gatherIntervalSec, packIntervalSec);
    }

    /**
     * Points gathered from now on belong to this track.
     */
    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    /**
     * Starts the track service for the param's service and terminal: 2005, or 2007 when it already
     * runs.
     */
    public void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        if (param == null || param.getSid() <= 0 || param.getTid() <= 0) {
            postLifecycle(listener, Callback.START_TRACK, INVALID_PARAMETER, "service id and terminal id must be positive");
            return;
        }
        if (service != null) {
            postLifecycle(listener, Callback.START_TRACK, START_TRACK_ALREADY_STARTED, "track service already started");
            return;
        }
        // No service is bound here, so onBindServiceCallback is never called, unlike AMap, which
        // reports the binding through it.
        service = param;
        synchronized (STORE) {
            tracksOf(param.getSid(), param.getTid(), true);
        }
        postLifecycle(listener, Callback.START_TRACK, START_TRACK_SUCCESS, "start track service success");
    }

    /**
     * Stops gathering if it runs and the track service: 2014.
     */
    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        if (service == null) {
            postLifecycle(listener, Callback.STOP_TRACK, TRACK_NOT_STARTED, "track service not started");
            return;
        }
        stopLocationUpdates();
        service = null;
        postLifecycle(listener, Callback.STOP_TRACK, STOP_TRACK_SUCCESS, "stop track service success");
    }

    /**
     * Records Android's GPS fixes, at the gathering interval, as points of the current track: 2010,
     * or 2009 when gathering already runs. Needs a started track service.
     */
    public void startGather(OnTrackLifecycleListener listener) {
        if (service == null) {
            postLifecycle(listener, Callback.START_GATHER, TRACK_NOT_STARTED, "track service not started");
            return;
        }
        if (gathering) {
            postLifecycle(listener, Callback.START_GATHER, START_GATHER_ALREADY_STARTED, "gather already started");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Fixes come straight from Android's GPS provider with no minimum distance, rather
            // than from AMap's own positioning. A device without that provider or the permission
            // fails here with status 2104.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, gatherIntervalSec * 1000L, 0f,
                    gatherListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            postLifecycle(listener, Callback.START_GATHER, NO_LOCATION_PERMISSION, "cannot read locations: " + e.getMessage());
            return;
        }
        gathering = true;
        postLifecycle(listener, Callback.START_GATHER, START_GATHER_SUCCESS, "start gather success");
    }

    /**
     * Stops recording fixes: 2013.
     */
    public void stopGather(OnTrackLifecycleListener listener) {
        if (!gathering) {
            postLifecycle(listener, Callback.STOP_GATHER, GATHER_NOT_STARTED, "gather not started");
            return;
        }
        stopLocationUpdates();
        postLifecycle(listener, Callback.STOP_GATHER, STOP_GATHER_SUCCESS, "stop gather success");
    }

    /**
     * Creates a new track for the request's service and terminal (the terminal is created on
     * first use) and replies with its id on the main thread.
     */
    public void addTrack(AddTrackRequest request, final OnTrackListener listener) {
        final AddTrackResponse response;
        if (request == null || request.getSid() <= 0 || request.getTid() <= 0) {
            response = new AddTrackResponse(false, "service id and terminal id must be positive", 0);
        } else {
            long trid;
            synchronized (STORE) {
                trid = ++lastTrackId;
                // Creates the terminal when it is missing, whereas AMap's service expects it to
                // have been added through addTerminal first.
                tracksOf(request.getSid(), request.getTid(), true).put(trid, new ArrayList<Fix>());
            }
            response = new AddTrackResponse(true, "OK", trid);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAddTrackCallback(response);
                }
            }
        });
    }

    /**
     * Answers on the main thread from the points kept for the request's service, terminal and
     * track (every track when trid is 0 or less) gathered between its start and end time,
     * returning the requested page of points. Invalid parameters go to onParamErrorCallback; an
     * unknown terminal or track gives an unsuccessful response.
     */
    public void queryTerminalTrack(final QueryTrackRequest request, final OnTrackListener listener) {
        final String paramError = checkQuery(request);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (paramError != null) {
                    listener.onParamErrorCallback(new ParamErrorResponse(false, paramError));
                } else {
                    listener.onQueryTrackCallback(query(request));
                }
            }
        });
    }

    private static String checkQuery(QueryTrackRequest r) {
        if (r == null) {
            return "request is null";
        }
        if (r.getSid() <= 0) {
            return "invalid service id: " + r.getSid();
        }
        if (r.getTid() <= 0) {
            return "invalid terminal id: " + r.getTid();
        }
        if (r.getStartTime() > r.getEndTime()) {
            return "start time is after end time";
        }
        if (r.getPage() < 1 || r.getPageSize() < 1) {
            return "page and page size must be positive";
        }
        return null;
    }

    private static QueryTrackResponse query(QueryTrackRequest r) {
        List<Track> result = new ArrayList<>();
        synchronized (STORE) {
            LinkedHashMap<Long, List<Fix>> tracks = tracksOf(r.getSid(), r.getTid(), false);
            if (tracks == null) {
                return new QueryTrackResponse(false, "terminal " + r.getTid() + " not found", result);
            }
            List<Long> trids = new ArrayList<>();
            if (r.getTrid() > 0) {
                if (!tracks.containsKey(r.getTrid())) {
                    return new QueryTrackResponse(false, "track " + r.getTrid() + " not found", result);
                }
                trids.add(r.getTrid());
            } else {
                for (Long trid : tracks.keySet()) {
                    if (trid > 0) {
                        trids.add(trid);
                    }
                }
            }
            for (Long trid : trids) {
                List<Fix> matched = new ArrayList<>();
                for (Fix p : tracks.get(trid)) {
                    boolean inWindow = p.time >= r.getStartTime() && p.time <= r.getEndTime();
                    boolean accurate = r.getThreshold() <= 0 || p.accuracy <= r.getThreshold();
                    if (inWindow && accurate) {
                        matched.add(p);
                    }
                }
                if (matched.isEmpty() && r.getTrid() <= 0) {
                    continue;
                }
                result.add(toTrack(trid, matched, r));
            }
        }
        return new QueryTrackResponse(true, "OK", result);
    }

    private static Track toTrack(long trid, List<Fix> matched, QueryTrackRequest r) {
        double distance = 0;
        for (int i = 1; i < matched.size(); i++) {
            distance += distance(matched.get(i - 1), matched.get(i));
        }
        TrackPoint start = null;
        TrackPoint end = null;
        if (!matched.isEmpty()) {
            start = new TrackPoint(copy(matched.get(0)));
            end = new TrackPoint(copy(matched.get(matched.size() - 1)));
        }
        ArrayList<Point> page = new ArrayList<>();
        if (r.getIspoints() == 1) {
            long from = (long) (r.getPage() - 1) * r.getPageSize();
            long to = Math.min(matched.size(), from + r.getPageSize());
            for (long i = from; i < to; i++) {
                page.add(copy(matched.get((int) i)));
            }
        }
        return new Track(trid, matched.size(), distance, start, end, page);
    }

    private void record(Location location) {
        TrackParam current = service;
        if (current == null || !gathering) {
            return;
        }
        // The time stamp is taken on arrival, and only latitude, longitude, time and accuracy are
        // kept, unlike AMap, whose points also carry speed, direction and height.
        Fix fix = new Fix(location.getLatitude(), location.getLongitude(), System.currentTimeMillis(),
                location.getAccuracy());
        long trid = trackId > 0 ? trackId : 0;
        synchronized (STORE) {
            LinkedHashMap<Long, List<Fix>> tracks = tracksOf(current.getSid(), current.getTid(), true);
            List<Fix> fixes = tracks.get(trid);
            if (fixes == null) {
                fixes = new ArrayList<>();
                tracks.put(trid, fixes);
            }
            fixes.add(fix);
        }
    }

    private void stopLocationUpdates() {
        if (gathering) {
            gathering = false;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(gatherListener);
        }
    }

    private static LinkedHashMap<Long, List<Fix>> tracksOf(long sid, long tid, boolean create) {
        Map<Long, LinkedHashMap<Long, List<Fix>>> terminals = STORE.get(sid);
        if (terminals == null) {
            if (!create) {
                return null;
            }
            terminals = new HashMap<>();
            STORE.put(sid, terminals);
        }
        LinkedHashMap<Long, List<Fix>> tracks = terminals.get(tid);
        if (tracks == null && create) {
            tracks = new LinkedHashMap<>();
            terminals.put(tid, tracks);
        }
        return tracks;
    }

    private static Point copy(Fix p) {
        Point c = new Point();
        c.setLat(p.lat);
        c.setLng(p.lng);
        return c;
    }

    /**
     * Gives the straight great-circle (haversine) length between consecutive matched points on a
     * mean Earth radius, without the road matching or denoising AMap's service can apply.
     */
    private static double distance(Fix a, Fix b) {
        double lat1 = Math.toRadians(a.lat);
        double lat2 = Math.toRadians(b.lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.atan2(Math.sqrt(h), Math.sqrt(Math.max(0, 1 - h)));
    }

    /** A gathered fix: where, when (ms since the epoch) and how accurate (metres). */
    private static final class Fix {
        final double lat;
        final double lng;
        final long time;
        final float accuracy;

        Fix(double lat, double lng, long time, float accuracy) {
            this.lat = lat;
            this.lng = lng;
            this.time = time;
            this.accuracy = accuracy;
        }
    }

    private enum Callback { START_TRACK, STOP_TRACK, START_GATHER, STOP_GATHER }

    private void postLifecycle(final OnTrackLifecycleListener listener, final Callback which, final int status,
            final String msg) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (which) {
                    case START_TRACK:
                        listener.onStartTrackCallback(status, msg);
                        break;
                    case STOP_TRACK:
                        listener.onStopTrackCallback(status, msg);
                        break;
                    case START_GATHER:
                        listener.onStartGatherCallback(status, msg);
                        break;
                    default:
                        listener.onStopGatherCallback(status, msg);
                        break;
                }
            }
        });
    }
}
