/*
 * Shows a screen of text links, each of which hands off to another app: a mail composer, the web
 * browser, or the YouTube app with a browser fallback. onCreate inflates the layout, and initUI
 * binds every link to the shared onClick, hides the help button and makes back close the screen.
 * onClick routes each link id to shareToGMail, openBrowser or playonYouTube, most of them after a
 * slide animation.
 */
package com.zalviro.gifshare;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zalviro.utils.AppConfig;
import com.zalviro.utils.ViewAnimationListener;

public class MoreActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Each link is bound in initUI to this activity's onClick, which tells them apart by view id.
     */
    TextView txtcontctus, txtaboutus, txtmorestcktxting,txttellfrnd, txtvidlinksticktxting,txtvidlinkcolgser, txtvidlnkgifdwnldmngr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more2);
        initUI();
    }

    //[initialize] all the ui components
    public void initUI(){
        //====Find control ID ==[TextView]
        txtcontctus =(TextView)findViewById(R.id.txtcontus);
        txtaboutus = (TextView)findViewById(R.id.txtaboutus);
        txtmorestcktxting =(TextView)findViewById(R.id.txtmorstictxting);
        txttellfrnd = (TextView)findViewById(R.id.txttellfrnd);
        txtvidlinksticktxting = (TextView)findViewById(R.id.txtvw_videolink_sticktxt);
        txtvidlinkcolgser =(TextView)findViewById(R.id.txtvw_videolink_colgseries);
        txtvidlnkgifdwnldmngr =(TextView)findViewById(R.id.txtvw_videolink_gifdownloadmanger);

        //====Handle click of Controls
        txtcontctus.setOnClickListener(this);
        txtaboutus.setOnClickListener(this);
        txtmorestcktxting.setOnClickListener(this);
        txttellfrnd.setOnClickListener(this);
        txtvidlinksticktxting.setOnClickListener(this);
        txtvidlinkcolgser.setOnClickListener(this);
        txtvidlnkgifdwnldmngr.setOnClickListener(this);

        // INVISIBLE hides the help button but keeps its space in the layout.
        btnHelp.setVisibility(View.INVISIBLE);

        txtTitle.setText("Sample Studio");
        //===Animatin
        ViewAnimationListener.setLeftSlideAnimation(this);
        //back button click
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply finishes this activity, returning to the screen that started it.
                finish();
            }
        });
    }

    //[structure][send a mail through an app chosen by the user]
    public void shareToGMail(String userEmailid, String messageSubject, String messageNote) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle mailto links; the address
        // goes into the URI, so an empty one opens a draft with no recipient.
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", userEmailid, null));

        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, messageSubject);
        // The body is parsed as HTML, so the <br> tags that callers pass become line breaks.
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(messageNote));
        // The chooser is given no title and is started with request code 1.
        startActivityForResult(Intent.createChooser(emailIntent, null), 1);
    }

    //[structure][global][open a link in external browser]
    public void openBrowser(String linkstr) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkstr));
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        startActivity(browserIntent);
    }
    public void playonYouTube(String strvideoid){
        // The vnd.youtube scheme opens the YouTube app directly; if nothing handles it,
        // startActivity throws and the catch below takes over.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + strvideoid));
            startActivity(intent);
        }catch(Exception err){
            // After a toast that tells the user why, falls back to the same video id on the
            // YouTube web page.
            new AppConfig().showToast(this, "YouTube Player is not installed. Redirecting to browser");
            openBrowser("https://www.youtube.com/watch?v="+strvideoid);
        }
    }
    /**
     * Passes straight through to the framework, so the mail chooser behaves as a normal
     * startActivityForResult call.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txtcontus:
                // The up-slide transition is set before the chooser opens; the invite link case
                // below skips it.
                ViewAnimationListener.setUpSlideAnimation(this);
                // The body begins with three <br> breaks and ends with the device model from
                // Build.MODEL.
                shareToGMail("contact@samplestudio.example","نسخه دمو گیف برای تلگرام","<br><br><br>Sent from my "+Build.MODEL);
                break;

            case R.id.txtaboutus:
                ViewAnimationListener.setUpSlideAnimation(this);
                openBrowser("http://www.samplestudio.example");
                break;

            case R.id.txtmorstictxting:
                openBrowser("https://telegram.me/joinchat/INVITE_CODE_PLACEHOLDER");
                break;

            case R.id.txttellfrnd:
                // Show the share dialog
                ViewAnimationListener.setUpSlideAnimation(this);
                // The device model is appended directly to the message with no separator.
                String sharestr = "حتما این برنامه رو نصب کن که برات میفرستم یا میخوای به این کانال تلگرامش  @gifcn سر بزن عالیه"+Build.MODEL;
                // An empty address leaves the recipient for the user to fill in, while the second
                // argument becomes the mail subject.
                shareToGMail("", "telegram.me/gifcn", sharestr);
                break;

            case R.id.txtvw_videolink_sticktxt:
                ViewAnimationListener.setUpSlideAnimation(this);
                // Each video link passes only an id, and playonYouTube builds the app or web
                // address from it.
                playonYouTube("PD5Ln5obI5U");
                break;

            case R.id.txtvw_videolink_colgseries:
                ViewAnimationListener.setUpSlideAnimation(this);
                playonYouTube("awj67qqax4o");
                break;

            case R.id.txtvw_videolink_gifdownloadmanger:
                ViewAnimationListener.setUpSlideAnimation(this);
                playonYouTube("QR6fq5YMC_w");
                break;
        }
    }
}
