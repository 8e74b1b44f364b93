/*
 * Lists the .png and .jpg files in the app's files/img folder, newest first, in an ImageAdapter
 * that shares this fragment's imageFiles list. The manage and delete buttons go to
 * ImageFragmentClickListener with codes 0 and 1, which holds this fragment and so can reach
 * adapter, manageButton and actionPanel. confirmDelete asks before DialogClickListener with code 2
 * acts on this fragment.
 */
package com.welrorel.apps.calverel.galrivo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrorel.apps.calverel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.galrivo.ui.ImageFragmentClickListener;
import app.ui.DialogClickListener;

/**
 * The images tab: the photos under files/img, newest first, with select-and-delete.
 */
public class ImageListFragment extends Fragment {
    /**
     * Static, so one worker thread serves every instance of this fragment and outlives any view.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ImageAdapter adapter;
    public TextView manageButton;
    public View actionPanel;
    /** The same list object as adapter.files. */
    public List<File> imageFiles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The suffix test is case sensitive, so "a.JPG" is left out. listFiles returns null when
        // the folder is missing or unreadable, which leaves the list empty.
        File[] files = new File(requireContext().getFilesDir(), "img").listFiles(
                file -> file.getName().endsWith(".png") || file.getName().endsWith(".jpg"));
        // Cleared because the fragment instance, and this list with it, outlive a destroyed view,
        // and onViewCreated runs again on return.
        imageFiles.clear();
        if (files != null) {
            imageFiles.addAll(Arrays.asList(files));
            // Descending by lastModified: of two files changed at 10:00 and 11:00, the 11:00 one
            // comes first.
            imageFiles.sort(Comparator.comparingLong(File::lastModified).reversed());
        }
        adapter = new ImageAdapter(requireActivity(), imageFiles);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        manageButton = view.findViewById(R.id.btnManage);
        manageButton.setOnClickListener(new ImageFragmentClickListener(this, 0));
        actionPanel = view.findViewById(R.id.llManager);
        view.findViewById(R.id.btnDelete).setOnClickListener(new ImageFragmentClickListener(this, 1));
    }

    public void confirmDelete() {
        // Only the yes button acts; no just closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle("确认删除")
                .setMessage("你确定要永久删除吗？这将无法恢复!")
                .setPositiveButton(android.R.string.yes, new DialogClickListener(2, this))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
