package app.galrivo.ui;

import java.util.List;

/**
 * One titled group of videos. The list is stored as given, not copied.
 */
public final class VideoSection {
    public final String title;
    public final List videos;

    public VideoSection(String title, List videos) {
        this.title = title;
        this.videos = videos;
    }
}
