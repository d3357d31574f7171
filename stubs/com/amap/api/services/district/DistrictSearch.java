// Stand-in for AMap search SDK's com.amap.api.services.district.DistrictSearch: looks districts up in the bundled districts.txt.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers from the districts.txt resource beside the class instead of AMap's online service, and
 * ignores the Context. A missing or unreadable file just gives empty results rather than an error.
 */
public class DistrictSearch {

    private static List<DistrictItem> allDistricts;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the districts whose name contains the query's keywords (or whose adcode equals
     * them), exact names first, and hands them to the listener on the main thread.
     * A blank keyword finds nothing.
     */
    public void searchDistrictAsyn() {
        final DistrictSearchQuery q = query != null ? query : new DistrictSearchQuery();
        final OnDistrictSearchListener l = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The lookup, including the first read of the file, runs on the main thread inside
                // the posted task, unlike AMap, which searches off it and only calls back there.
                DistrictResult result = search(q);
                if (l != null) {
                    l.onDistrictSearched(result);
                }
            }
        });
    }

    private static DistrictResult search(DistrictSearchQuery q) {
        String keyword = q.getKeywords() == null ? "" : q.getKeywords().trim();
        List<DistrictItem> exact = new ArrayList<>();
        List<DistrictItem> partial = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (DistrictItem item : districts()) {
                if (item.getName().equals(keyword) || item.getAdcode().equals(keyword)) {
                    exact.add(item);
                } else if (item.getName().contains(keyword)) {
                    partial.add(item);
                }
            }
        }
        exact.addAll(partial);
        return new DistrictResult(new ArrayList<>(exact));
    }

    /**
     * districts.txt beside this class: one district a line, "name,adcode,latitude,longitude";
     * blank lines and lines starting with # are skipped.
     */
    private static synchronized List<DistrictItem> districts() {
        if (allDistricts != null) {
            return allDistricts;
        }
        List<DistrictItem> items = new ArrayList<>();
        InputStream in = DistrictSearch.class.getResourceAsStream("districts.txt");
        if (in != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] parts = line.split(",");
                    if (parts.length < 4) {
                        continue;
                    }
                    try {
                        LatLonPoint center = new LatLonPoint(Double.parseDouble(parts[2].trim()),
                                Double.parseDouble(parts[3].trim()));
                        items.add(new DistrictItem(parts[0].trim(), parts[1].trim(), center));
                    } catch (NumberFormatException e) {
                        // skip a malformed line
                    }
                }
            } catch (IOException e) {
                // keep what was read
            }
        }
        allDistricts = Collections.unmodifiableList(items);
        return allDistricts;
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
