// Stand-in for the LeanCloud SDK (in-process): saving a file copies it into the app's files
// directory (avoscloud/) and gives it an objectId and a file:// URL to the copy.
package com.avos.avoscloud;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AVFile {
    private final Map<String, Object> metaData = new HashMap<>();
    private String name;
    private String localPath;
    private String objectId;
    private String url;

    private AVFile() {
    }

    public static AVFile withAbsoluteLocalPath(String name, String absoluteLocalPath) throws IOException {
        if (!new File(absoluteLocalPath).isFile()) throw new FileNotFoundException(absoluteLocalPath);
        AVFile file = new AVFile();
        file.name = name;
        file.localPath = absoluteLocalPath;
        return file;
    }

    /**
     * The copy runs on the calling thread; only the callbacks are posted to the main thread. The
     * real SDK uploads in the background.
     */
    public void saveInBackground(SaveCallback cb, ProgressCallback progress) {
        String id = AVOSCloud.newId();
        File copy = new File(new File(AVOSCloud.context.getFilesDir(), "avoscloud"), id + "-" + name);
        try {
            copy.getParentFile().mkdirs();
            Files.copy(new File(localPath).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            AVCallback.deliver(cb, null, new AVException(-1, e.toString()));
            return;
        }
        objectId = id;
        url = Uri.fromFile(copy).toString();
        // Progress is reported once, as 100, after the copy. The real SDK reports it step by step
        // during the upload.
        AVCallback.deliver(progress, 100, null);
        AVCallback.deliver(cb, null, null);
    }

    public String getUrl() {
        return url;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Map<String, Object> getMetaData() {
        return metaData;
    }

    Map<String, Object> toMap() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__type", "File");
        m.put("name", name);
        m.put("objectId", objectId);
        m.put("url", url);
        return m;
    }

    static AVFile fromMap(Map<String, Object> m) {
        AVFile file = new AVFile();
        file.name = (String) m.get("name");
        file.objectId = (String) m.get("objectId");
        file.url = (String) m.get("url");
        return file;
    }
}
