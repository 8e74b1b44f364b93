/*
 * Shows recordings read from the Room metadata table for a span of days, grouped into sections.
 * loadVideos queries on MediaHelper's executor and posts the rows to the view model's videos. The
 * model regroups them into groupedVideos, which VideoListObserver receives for this fragment's
 * view. The manage button, select-all box, delete button and four range labels go to click
 * handlers holding this fragment, and refreshVideos reloads selectedDays.
 */
package com.welrorel.apps.calverel.galrivo;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.R;
import com.welrorel.apps.calverel.videomanager.AppDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.galrivo.ui.VideoListClickListener;
import app.galrivo.ui.VideoListObserver;
import app.ui.ViewClickHandler;
import media.MediaHelper;
import util.TimeUtils;

/**
 * The videos tab: recordings grouped by day, a day-range filter, and select-and-delete.
 */
public class VideoListFragment extends Fragment {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final int REFRESH = 1;
    /**
     * Static, so its value outlives the fragment. It starts at 6, which loads today and the six
     * days before.
     */
    public static int selectedDays = 6;

    public AlertDialog deleteDialog;
    public VideoSectionAdapter adapter;
    public boolean allSelected;
    public boolean editMode;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public Context context;
    public TextView manageButton;
    public View editPanel;
    public MediaHelper mediaHelper;
    public String logTag = "VideoListFragment";
    public VideoViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = requireActivity();
        mediaHelper = new MediaHelper(context);
        // The flag is static, so a new view resets it rather than inheriting edit mode from an
        // earlier one.
        VideoSectionAdapter.isEditMode = false;
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        emptyView = view.findViewById(R.id.noVideosTextView);
        manageButton = view.findViewById(R.id.btnManage);
        manageButton.setOnClickListener(new ViewClickHandler(2, this));
        editPanel = view.findViewById(R.id.llManager);
        view.findViewById(R.id.cbSelectAll).setOnClickListener(new VideoListClickListener(this, 1));
        view.findViewById(R.id.btnDelete).setOnClickListener(new VideoListClickListener(this, 0));
        view.findViewById(R.id.tvToday).setOnClickListener(new VideoListClickListener(this, 2));
        view.findViewById(R.id.tvWeek).setOnClickListener(new VideoListClickListener(this, 3));
        view.findViewById(R.id.tvMonth).setOnClickListener(new VideoListClickListener(this, 4));
        view.findViewById(R.id.tvAllTime).setOnClickListener(new VideoListClickListener(this, 5));
        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed
        // while the fragment itself lives on.
        viewModel.groupedVideos.observe(getViewLifecycleOwner(), new VideoListObserver(this));
        loadVideos(selectedDays);
    }

    /**
     * Loads the recordings from the start of the day {@code days} days ago onwards, on the metadata
     * executor, so it reads after any row deletions queued there before it.
     */
    public void loadVideos(int days) {
        // Counts fixed 86,400,000 ms days back from today's start. With days 6 and today starting
        // at t, since is t minus 518,400,000; days 0 means from today's start only.
        long since = TimeUtils.dayStartMillis(System.currentTimeMillis()) - days * 86400000L;
        AppDatabase database = AppDatabase.getInstance(mediaHelper.context);
        VideoViewModel model = viewModel;
        // Uses postValue, not setValue, since this runs on the executor's thread. Long.MAX_VALUE
        // leaves the range open at the top.
        mediaHelper.executor.execute(() -> model.videos.postValue(database.metadataDao().getBetween(since, Long.MAX_VALUE)));
    }

    /** Reloads the current range; called from the delete task's thread. */
    public void refreshVideos(int what) {
        loadVideos(selectedDays);
    }
}
