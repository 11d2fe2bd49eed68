/*
 * Forwards the caller's "changetype" extra unchanged to whichever certification screen is picked.
 * It then finishes, so going back from that screen skips this chooser.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;

/**
 * Merchant join step 3: picks personal or company certification and opens that screen with the
 * same "changetype" it was given.
 */
public class CertificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_certification);
        ((TextView) findViewById(R.id.tv_title)).setText("资质认证");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_person).setOnClickListener(this);
        findViewById(R.id.btn_company).setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_person:
                open(PersonCertificationActivity.class);
                break;
            case R.id.btn_company:
                open(CompanyCertifationActivity.class);
                break;
        }
    }

    /**
     * Both buttons go through here, so the extra is forwarded the same way for either screen.
     * finish after startActivity removes this chooser from the back stack.
     */
    private void open(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // getStringExtra returns null when the extra is absent, and putExtra stores that null, so
        // the next screen sees the same missing value.
        intent.putExtra("changetype", getIntent().getStringExtra("changetype"));
        startActivity(intent);
        finish();
    }
}
