/*
 * Builds TimelineAdapter once in onCreate around an empty list and refills it in onResume with
 * every TimeLine row LitePal holds. Android runs onCreate before onResume, so the adapter field is
 * set by the first reload. The write button only starts WriteActivity and takes no result back.
 */
package com.ta.zhangrenfeng.keeprecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ta.zhangrenfeng.keeprecord.adapter.TimelineAdapter;
import com.ta.zhangrenfeng.keeprecord.enity.TimeLine;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Start screen: lists every stored record; the button opens WriteActivity.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Empty when handed to the adapter, so no row shows until the onResume reload.
     */
    private List<TimeLine> timeLines = new ArrayList<>();
    private TimelineAdapter timelineAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        timelineAdapter = new TimelineAdapter(this, timeLines, null);
        recyclerView.setAdapter(timelineAdapter);
        findViewById(R.id.bt_write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, WriteActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a record written in WriteActivity shows on return.
        timelineAdapter.updateData(LitePal.findAll(TimeLine.class));
    }
}
