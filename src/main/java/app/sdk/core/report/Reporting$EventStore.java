package app.sdk.core.report;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

public final class Reporting$EventStore {

    /**
     * Stores a copy of json, marked with tag as its upload_scene, in dir/name/requestId.
     *
     * @return the path of the stored copy, for remove
     */
    public static String save(File dir, String name, String requestId, JSONObject json, String tag)
            throws IOException, JSONException {
        File folder = new File(dir, name);
        folder.mkdirs();
        File file = new File(folder, requestId);
        JSONObject copy = new JSONObject(json.toString());
        copy.put("upload_scene", tag);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(copy.toString());
        }
        return file.getPath();
    }

    public static String read(File file) throws FileNotFoundException {
        try (Scanner scanner = new Scanner(file, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    public static void remove(String path) {
        new File(path).delete();
    }
}
