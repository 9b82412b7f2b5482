// Stand-in for the com.viterbi.common base framework (not served by any registry): one audio file
// of the device's media store.
package com.viterbi.common.entity;

import java.io.File;

public class AudioItemBaseEntity {
    private long songId;
    private String name;
    private String singer;
    private String path;
    private String duration;
    private long size;
    private String type;
    private long lastModified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The file's own name, taken from its path.
     */
    public String getFileName() {
        return new File(path).getName();
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
