package com.welrorel.apps.calverel.galrivo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welrorel.apps.calverel.R;

import app.galrivo.ui.GroupPagerAdapter;

/**
 * The gallery: a videos tab and an images tab.
 */
public class MediaListActivity extends AppCompatActivity {
    public static int defaultValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_list);
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new GroupPagerAdapter(this));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Tab labels are chosen by position: 0 gets the video label, any other position the image
        // label. They must follow the page order GroupPagerAdapter uses.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(position == 0 ? "视频" : "图片")).attach();
        // The main screen stays under the list, so back just closes it.
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }
}
