package media;

import java.util.Date;

/**
 * One row of the video_metadata table: a recorded segment, keyed by its file path.
 */
public class VideoMetadata {
    public String path;
    public String thumbnailPath;
    public String fileSize;
    public Date recordDate;
    /**
     * Milliseconds as text, or null if the file gave none.
     */
    public String duration;
    /**
     * "width*height", e.g. "1920*1080", or null.
     */
    public String resolution;
    public boolean selected;

    public VideoMetadata(String path, String thumbnailPath, String fileSize, Date recordDate, String duration, String resolution) {
        this.path = path;
        this.thumbnailPath = thumbnailPath;
        this.fileSize = fileSize;
        this.recordDate = recordDate;
        this.duration = duration;
        this.resolution = resolution;
    }
}
