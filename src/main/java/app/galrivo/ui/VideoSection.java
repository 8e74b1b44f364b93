/*
 * Pairs a section title with its videos; both fields are fixed, and the list is stored as passed.
 */
package app.galrivo.ui;

import java.util.List;

import media.VideoMetadata;

public final class VideoSection {
    public final String title;
    public final List<VideoMetadata> videos;

    public VideoSection(String title, List<VideoMetadata> videos) {
        this.title = title;
        this.videos = videos;
    }
}
