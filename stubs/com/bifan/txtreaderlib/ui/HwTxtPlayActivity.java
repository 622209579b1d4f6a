// Stand-in for txtreaderlib (com.bifan.txtreaderlib.ui.HwTxtPlayActivity): a reader screen that shows the text file
// it is given under its title. p(context, path, title, bookJson, fromLocal) opens it.
package com.bifan.txtreaderlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class HwTxtPlayActivity extends Activity {
    public static void p(Context context, String filePath, String title, String bookJson, boolean fromLocal) {
        Intent intent = new Intent(context, HwTxtPlayActivity.class)
                .putExtra("FilePath", filePath).putExtra("FileName", title).putExtra("BookJson", bookJson);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("FileName");
        setTitle(title);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(20);
        TextView text = new TextView(this);
        try (InputStream in = new FileInputStream(getIntent().getStringExtra("FilePath"))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) bytes.write(buf, 0, n);
            text.setText(bytes.toString("UTF-8"));
        } catch (IOException | RuntimeException e) {
            text.setText("无法打开文件：" + e.getMessage());
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad);
        page.addView(titleView);
        page.addView(text);
        // The whole text sits in one scrolling view in this stub, unlike the library's reader,
        // which lays the text out as pages to turn.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);
    }
}
