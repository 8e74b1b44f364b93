/*
 * Keeps videos observed for the model's whole life with observeForever, since a ViewModel has no
 * lifecycle owner. Each posted list reaches VideoSectionObserver to be regrouped into
 * groupedVideos, and onCleared removes that observer.
 */
package com.welrorel.apps.calverel.galrivo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.galrivo.ui.VideoSection;
import app.galrivo.ui.VideoSectionObserver;
import media.VideoMetadata;

/**
 * Holds the loaded rows and, regrouped by date, the sections the list shows.
 */
public class VideoViewModel extends ViewModel {
    public final MutableLiveData<List<VideoMetadata>> videos = new MutableLiveData<>();
    public final MutableLiveData<List<VideoSection>> groupedVideos = new MutableLiveData<>();
    private final VideoSectionObserver sectionObserver = new VideoSectionObserver(this);

    public VideoViewModel() {
        videos.observeForever(sectionObserver);
    }

    @Override
    protected void onCleared() {
        videos.removeObserver(sectionObserver);
    }
}
