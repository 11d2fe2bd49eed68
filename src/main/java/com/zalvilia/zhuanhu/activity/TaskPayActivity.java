/*
 * Only displays the activity_task_pay layout; it adds no fields, input handling or data loading of
 * its own.
 */
package com.zalvilia.zhuanhu.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalvilia.zhuanhu.R;

public class TaskPayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_pay);
    }
}
