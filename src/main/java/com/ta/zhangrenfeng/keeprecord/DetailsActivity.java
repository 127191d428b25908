/*
 * Shows one record in detail by wrapping it in a single-item list that MemoryAdapter binds in a
 * vertical RecyclerView.
 */
package com.ta.zhangrenfeng.keeprecord;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ta.zhangrenfeng.keeprecord.adapter.MemoryAdapter;
import com.ta.zhangrenfeng.keeprecord.enity.TimeLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the record that TimelineAdapter passes under "timeline".
 */
public class DetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        List<TimeLine> list = new ArrayList<>();
        // getSerializableExtra gives null when the extra is absent, so the list then holds one
        // null element.
        list.add((TimeLine) getIntent().getSerializableExtra("timeline"));
        RecyclerView recyclerView = findViewById(R.id.recylerview);
        // Without a layout manager, RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MemoryAdapter(this, list, null));
    }
}
