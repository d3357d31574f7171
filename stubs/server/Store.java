// Stand-in for the app's API server: its data, in memory, seeded from the JSON files in
// stubs/server/data (one JSON array per table); every object carries a numeric "id".
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Store {
    /** The tables read from data/NAME.json on every reset; each part of the server names its own. */
    public final Set<String> seededTables = new LinkedHashSet<>();
    public final Map<String, JSONArray> tables = new HashMap<>();
    /** Session token -> user id. */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** Mobile number -> the last code sent and when it expires. */
    public final Map<String, String[]> smsCodes = new HashMap<>();
    /** Uploaded files by path, served back as they were stored. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The largest id each table has given since the reset: a removed object's id isn't given again. */
    final Map<String, Integer> lastIds = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    /** Names tables this part of the server keeps, read from their data files on each reset. */
    public void seed(String... names) {
        seededTables.addAll(Arrays.asList(names));
    }

    /** Forgets every change: the tables are read again from the data files. */
    public synchronized void reset() throws IOException {
        tables.clear();
        sessions.clear();
        smsCodes.clear();
        files.clear();
        lastIds.clear();
        for (String table : seededTables) {
            tables.put(table, read("data/" + table + ".json"));
        }
    }

    static JSONArray read(String resource) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) {
                return new JSONArray();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad data file " + resource, e);
        }
    }

    public JSONArray table(String name) {
        JSONArray table = tables.get(name);
        if (table == null) {
            table = new JSONArray();
            tables.put(name, table);
        }
        return table;
    }

    /** The object of the table with this id, or null. */
    public JSONObject find(String table, int id) {
        JSONArray rows = table(table);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && row.optInt("id") == id) {
                return row;
            }
        }
        return null;
    }

    /** The first object of the table whose key has this value, or null. */
    public JSONObject findBy(String table, String key, Object value) {
        JSONArray rows = table(table);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && String.valueOf(value).equals(String.valueOf(row.opt(key)))) {
                return row;
            }
        }
        return null;
    }

    /** Adds the object with the next free id of the table, and returns it. */
    public JSONObject insert(String table, JSONObject row) throws JSONException {
        JSONArray rows = table(table);
        int max = lastIds.getOrDefault(table, 0);
        for (int i = 0; i < rows.length(); i++) {
            max = Math.max(max, rows.getJSONObject(i).optInt("id"));
        }
        row.put("id", max + 1);
        lastIds.put(table, max + 1);
        rows.put(row);
        return row;
    }

    public boolean remove(String table, int id) {
        JSONArray rows = table(table);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).optInt("id") == id) {
                rows.remove(i);
                return true;
            }
        }
        return false;
    }

    public JSONObject userBySid(String sid) {
        Integer id = sid == null ? null : sessions.get(sid);
        return id == null ? null : find("users", id);
    }

    public String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    public String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }
}
