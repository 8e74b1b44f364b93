/*
 * Turns each new flat video list into date sections and posts them to the view model's
 * groupedVideos. Videos sharing a formatted record date form one section, and sections are ordered
 * by title in descending string order.
 */
package app.galrivo.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.welrorel.apps.calverel.galrivo.VideoViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import media.VideoMetadata;
import util.TimeUtils;

public final class VideoSectionObserver implements Observer {
    public final VideoViewModel viewModel;

    public VideoSectionObserver(VideoViewModel videoViewModel) {
        this.viewModel = videoViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        List list = (List) t;
        MutableLiveData grouped = this.viewModel.groupedVideos;
        if (list != null && !list.isEmpty()) {
            // A row without a date gets the empty key, as groupingBy rejects null keys.
            Map<String, List<VideoMetadata>> map = ((List<VideoMetadata>) list).stream().collect(
                    Collectors.groupingBy(video -> TimeUtils.formatDate(video.recordDate)));
            // groupingBy returns a map with no defined order, so only the sort fixes section
            // order; with titles "a" and "b", "b" comes first. Within a section videos keep their
            // input order.
            grouped.setValue(
                    map.entrySet().stream().
                            map(entry -> new VideoSection(entry.getKey(), entry.getValue())).
                            sorted(Comparator.comparing((VideoSection section) -> section.title,
                                    Comparator.reverseOrder()))
                            .collect(Collectors.toList()));
            return;
        }
        // A null or empty input still posts an empty list, so observers clear out old sections.
        grouped.setValue(new ArrayList());
    }
}
