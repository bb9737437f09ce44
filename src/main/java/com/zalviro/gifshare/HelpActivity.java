/*
 * Shows help text from the raw resource helptext in a WebView, under the title Help, with a back
 * button labeled with the calling screen's name. onCreate reads the CurrentActivity extra before
 * initUI, because initUI puts that name on the back button. It then wraps readTxt's output in a
 * justified HTML paragraph and loads it. A touch listener turns the back button grey while pressed
 * and back to black on release.
 */
package com.zalviro.gifshare;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.zalviro.utils.ViewAnimationListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HelpActivity extends BaseActivity
{
    private WebView webView;
    private String helpText;
    public String strActivityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        strActivityName = getIntent().getStringExtra("CurrentActivity");

        initUI();

        String pad = "<html><body><p align=\"justify\">";
        String text = pad + readTxt() + "</p></body></html>";
        webView.loadData(text, "text/html", "utf-8");

        btnBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnBack.setTextColor(Color.parseColor("#000000"));
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnBack.setTextColor(Color.parseColor("#D3D3D3"));
                }

                // Returning false leaves the event unconsumed, so the button's normal click
                // handling still runs.
                return false;
            }
        });
    }

    /*
     * Web view text reading from the raw resource.
     */
    private String readTxt() {

        InputStream inputStream = getResources().openRawResource(R.raw.helptext);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toString();
    }

    public void initUI() {
        webView = (WebView) findViewById(R.id.webView1);

        btnBack.setText("< " + strActivityName);
        viewGroup.setBackgroundColor(Color.parseColor("#f8f8f8"));
        btnBack.setTextColor(Color.parseColor("#000000"));

        // Hides the help button, since this screen is the help itself.
        btnHelp.setVisibility(View.INVISIBLE);

        txtTitle.setText("Help");
        txtTitle.setTextColor(Color.parseColor("#000000"));

        ViewAnimationListener.setFlipSlideAnimation(HelpActivity.this);
    }
}
