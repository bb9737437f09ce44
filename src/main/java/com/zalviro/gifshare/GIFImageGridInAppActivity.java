/*
 * Shows the GIFs of the category saved in preferences as a four-column grid, and shares the
 * selected one through MMS, email, Facebook Messenger or a system chooser. onCreate reads the
 * category and sets up views and the title in InitUI. loadimages then fetches the category rows
 * from DBhandler on a worker thread and hands them to addGridData on the UI thread. The selected
 * image is read from the static StickTexting_Const.golbimgdetls, and a share click while it is
 * null only shows a toast. Each share click first runs writeImage, which waits until the matching
 * asset is copied into mediaStorageDir, then marks the image recent in the database and starts the
 * target app with a file URI to that copy.
 */
package com.zalviro.gifshare;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalviro.adapters.ImageGridRecyclerViewAdapter;
import com.zalviro.dbmanager.DBhandler;
import com.zalviro.utils.AppConfig;
import com.zalviro.utils.Image_Details;
import com.zalviro.utils.StickTexting_Const;
import com.zalviro.utils.ViewAnimationListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GIFImageGridInAppActivity extends BaseActivity implements View.OnClickListener, Animation.AnimationListener
{
    private RecyclerView recyclerViewImageGrid;
    ImageGridRecyclerViewAdapter adapter;
    ArrayList<Image_Details> ii;


    /*Defining Animation*/
    Animation leftanim, rightanim;

    /*Defining widgets*/
    TextView txtinstr1,txtinstr2;
    ImageView imgmms;
    ImageView imgmail;
    ImageView imgmsnger;
    ImageView imgshare_allmedia;
    TextView tvnocontent;

    /**
     * Stays 0 until the first onResume, so the flip animation is skipped on the resume that
     * directly follows onCreate and played on every later one.
     */
    int oncreate = 0;
    public static String giffilenm;

    /**
     * Category id read from preferences in onCreate. It is compared as a string in InitUI and
     * onAnimationEnd and parsed as an int by getGridData, so it must hold a decimal number before
     * loadimages runs.
     */
    String CategoryID;

    /**
     * Folder that receives the asset copies handed to other apps; copyFileAssets and onClick both
     * build <Image_Name>.gif inside it, so the two names must stay identical.
     */
    private File mediaStorageDir;

    /*
for long-click
 */
    int longClick = 0;
    /**
     * Written by the loader thread in loadimages and read by addGridData after the handler post,
     * so the grid only sees the list once the query has returned.
     */
    ArrayList<Image_Details> imagelists;
    ViewGroup.LayoutParams params;
    int x = 0;

    public static int previsposi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid_in_app);

        // Read before InitUI because the title switch there depends on it.
        CategoryID = AppConfig.getCategoryPreferences(getApplicationContext());
        InitUI();

        // Plays the entry transition for a fresh start; onResume plays the flip transition on
        // later returns.
        ViewAnimationListener.setLeftSlideAnimation(GIFImageGridInAppActivity.this);

      /* Slide-out animations*/
        leftanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_out_left);
        // Both slide-out animations report to this activity, so onAnimationEnd runs when either of
        // them finishes.
        leftanim.setAnimationListener(this);

        rightanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_out_right);
        rightanim.setAnimationListener(this);

        // Runs last so that the RecyclerView and tvnocontent looked up in InitUI already exist
        // when addGridData is posted back.
        loadimages();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (oncreate == 1) {
            ViewAnimationListener.setFlipSlideAnimation(GIFImageGridInAppActivity.this);
        } else {
            oncreate = 1;
        }
    }

    public void InitUI() {
        // mkdirs also creates missing parent folders; its result is not checked, and a failure
        // only surfaces as the IOException that copyFileAssets logs.
        mediaStorageDir = new File(
                Environment.getExternalStorageDirectory() + "/Android/data/"
                        + getPackageName() + "/Files");

        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        tvnocontent = (TextView) findViewById(R.id.txtnocontent);
        recyclerViewImageGrid = (RecyclerView) findViewById(R.id.recyclerView);

        txtinstr1 = (TextView) findViewById(R.id.txtviw_insrtruct1);
        txtinstr2 = (TextView) findViewById(R.id.txtviw_insrtruct2);
        imgmms = (ImageView) findViewById(R.id.imgvwmms);
        imgmail = (ImageView) findViewById(R.id.imgvwmail);
        imgmsnger = (ImageView) findViewById(R.id.imgvwmessnger);
        imgshare_allmedia = (ImageView) findViewById(R.id.imgviewallmedia);

        // Switching on a null String throws NullPointerException, so a missing category is only
        // logged and leaves the title unchanged. An unknown id matches no case and also leaves the
        // title and txtinstr2 as they are. Only favorites ("101") shows the second instruction
        // line.
        try {
            switch (CategoryID) {
                case "101":
                    txtTitle.setText(getResources().getString(
                            R.string.listitm_favorite));
                    txtinstr2.setVisibility(View.VISIBLE);
                    break;
                case "102":
                    txtTitle.setText(getResources().getString(
                            R.string.listitm_recents));
                    txtinstr2.setVisibility(View.GONE);
                    break;
                case "103":
                    txtTitle.setText(getResources().getString(
                            R.string.listitm_withpunch));
                    txtinstr2.setVisibility(View.GONE);
                    break;
                case "104":
                    txtTitle.setText(getResources().getString(
                            R.string.listitm_withoutpunch));
                    txtinstr2.setVisibility(View.GONE);
                    break;
                case "105":
                    txtTitle.setText(getResources().getString(R.string.listitm_New));
                    txtinstr2.setVisibility(View.GONE);
                    break;
            }
        } catch (NullPointerException e) {
            Log.d("GIFImageGridInAppActivity", e.toString());
        }

        // All four share icons send their clicks to this activity's onClick.
        imgmms.setOnClickListener(this);
        imgmail.setOnClickListener(this);
        imgmsnger.setOnClickListener(this);
        imgshare_allmedia.setOnClickListener(this);
    }

    /**
     * Marks the image held in StickTexting_Const.golbimgdetls as recent. It passes the image ID,
     * Is_Recent = 1 and the current time in milliseconds as parallel key and value lists for
     * Tbl_Image_reference to DBhandler.SetFavouriteImage. The in-memory flag is set only when that
     * call returns 1, so the object does not claim a change that the table did not get.
     */
    public void setIsRecent(int position) {
        Calendar cal = Calendar.getInstance();

        ArrayList<String> keydata = new ArrayList<String>();
        ArrayList<String> valuedata = new ArrayList<String>();

        keydata.add("ID");
        keydata.add("Is_Recent");
        keydata.add("recent_datetime");
        valuedata.add("" + StickTexting_Const.golbimgdetls.getImage_ID());
        valuedata.add("1");
        valuedata.add("" + cal.getTimeInMillis());

        long flg = new DBhandler().SetFavouriteImage(this, "Tbl_Image_reference", keydata,
                valuedata);
        if (flg == 1) {
            StickTexting_Const.golbimgdetls.setIs_Recent(1);
        }
    }

    /**
     * Copies one asset to mediaStorageDir as <Image_Name>.gif. The asset path comes from the
     * argument, while the output name comes from the selected image. An existing file is kept and
     * not rewritten, so sharing the same image again skips the copy. IOException is only logged,
     * and a partial copy is removed so that the next share writes it again.
     */
    private void copyFileAssets(String filenm) {
        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;
        // Output name is Image_Name plus .gif without trimming, the same name onClick uses for the
        // File it shares.
        File outFile = new File(mediaStorageDir.getAbsolutePath(),StickTexting_Const.golbimgdetls.getImage_Name() + ".gif");
        try
        {
            in = assetManager.open(filenm);
            if (!outFile.exists()){
                out = new FileOutputStream(outFile);
                copyFile(in, out);
                in.close();
                in = null;
                out.flush();
                out.close();
                out = null;
            }else{
                Log.i("==>","img already exist");
            }
        } catch(IOException e)       {
            Log.e("tag", "Failed to copy asset file: ", e);
            if (out != null) {
                outFile.delete();
            }
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Log.e("tag", "Failed to close asset file: ", e);
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; the caller opens and closes both streams.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }

    /*Show Alert message */
    public void showAlertDialog(String msg)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so back or a tap outside closes the dialog as well as the Close button.
        builder.setCancelable(true);
        builder.setTitle("Interface Error");
        builder.setInverseBackgroundForced(true);
        builder.setMessage(msg);
        builder.setNegativeButton("Close",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /*Share image on MMS*/
    public void shareOnMMS(File filenm)
    {
        try
        {
            if (StickTexting_Const.golbimgdetls != null)
            {
                Log.i("image copied", "1");
                setIsRecent(StickTexting_Const.selectedimgpos);

                if(isPackageExisted("com.android.mms"))
                {
                    sendMMS("com.android.mms",filenm);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"This service is not available on this device.",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("smsto:"));

                    // resolveActivity gives the preferred handler for smsto:, or null when no app
                    // handles it; in that case nothing is sent after the toast.
                    if (intent.resolveActivity(getPackageManager()) != null)
                    {
                        Log.i("mess", "====>" + intent.resolveActivity(getPackageManager()).getPackageName());
                        String pkgnm = intent.resolveActivity(getPackageManager()).getPackageName();
                        sendMMS(pkgnm,filenm);
                    }
                }
            }
            else
            {
                new AppConfig().showToast(getApplicationContext(),"Please select image to share");
            }
        }
        catch (Exception e)
        {
            showAlertDialog("Messaging service not available on this device.");
        }
    }

    /**
     * Scans every installed application for an exact package-name match and stops at the first
     * hit; returns false when none matches.
     */
    public boolean isPackageExisted(String targetPackage)
    {
        boolean toret=false;
        PackageManager pm = getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages)
        {
            if(packageInfo.packageName.equals(targetPackage))
            {
                toret=true;
                break;
            }
        }
        return toret;
    }

    /*MMS sending*/
    public void sendMMS(String pkgnm,File filenm)
    {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setPackage(pkgnm);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra("sms_body", "");
        sendIntent.setType("image/gif");
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filenm));
        startActivity(Intent.createChooser(sendIntent, ""));
    }

    /*Share image on Mail*/
    public void shareOnMail(File filenm)
    {
        try {
            if (StickTexting_Const.golbimgdetls != null) {
                setIsRecent(StickTexting_Const.selectedimgpos);
                sendEmail(GIFImageGridInAppActivity.this, "", "",filenm);
            } else {
                new AppConfig().showToast(getApplicationContext(),"Please select image to share");
            }
        } catch (Exception e) {
            showAlertDialog("Mailing service not available on this device.");
            e.printStackTrace();
        }
    }

    /**
     * Picks an email app. It first queries activities that answer mailto:. If there are none, it
     * queries those that accept message/rfc822 through ACTION_SEND_MULTIPLE. One match is used
     * directly. With several, the one flagged isDefault is used; without a default, a dialog lists
     * the app labels and its callback sends the mail. Any exception is logged and shown in the
     * alert dialog.
     */
    public void sendEmail(Context p_context, String p_subject,String p_body, File p_attachments)
    {
        try {
            PackageManager pm = p_context.getPackageManager();

            ResolveInfo selectedEmailActivity = null;
            // The mailto address only serves to find apps that handle mailto; it is never put into
            // the intent that is sent.
            Intent emailDummyIntent = new Intent(Intent.ACTION_SENDTO);
            emailDummyIntent.setData(Uri
                    .parse("mailto:some@emaildomain.com"));
            List<ResolveInfo> emailActivities = pm.queryIntentActivities(
                    emailDummyIntent, 0);

            // try with other intent code
            if (emailActivities == null || emailActivities.size() == 0) {
                Intent emailDummyIntentRFC822 = new Intent(
                        Intent.ACTION_SEND_MULTIPLE);
                emailDummyIntentRFC822.setType("message/rfc822");
                emailActivities = pm.queryIntentActivities(
                        emailDummyIntentRFC822, 0);
            }

            if (emailActivities != null && emailActivities.size() > 0) {
                if (emailActivities.size() == 1) {
                    selectedEmailActivity = emailActivities.get(0);
                    // if more than one email managing app exists
                } else {
                    // .. look for the default one
                    for (ResolveInfo currAvailableEmailActivity : emailActivities) {
                        // The loop does not break, so if several entries are flagged default the
                        // last one wins.
                        if (currAvailableEmailActivity.isDefault) {
                            selectedEmailActivity = currAvailableEmailActivity;
                        }
                    }

                    // .. if a default is not defined, show a dialog to choose the email
                    // application
                    if (selectedEmailActivity == null) {
                        // Copied into a final local so the callback can index it. Labels are built
                        // in the same order, so the tapped position which maps straight back to
                        // its ResolveInfo.
                        final List<ResolveInfo> emailActivitiesForDialog = emailActivities;

                        String[] availableEmailAppsName = new String[emailActivitiesForDialog
                                .size()];
                        for (int i = 0; i < emailActivitiesForDialog.size(); i++) {
                            availableEmailAppsName[i] = emailActivitiesForDialog
                                    .get(i).activityInfo.applicationInfo.loadLabel(
                                            pm).toString();
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                p_context);
                        builder.setTitle("Select Email Account to share");
                        builder.setItems(availableEmailAppsName,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        ResolveInfo selectedEmailActivityOnCallback = emailActivitiesForDialog
                                                .get(which);
                                        sendEmailUsingSelectedEmailApp(p_context,
                                                p_subject, p_body, p_attachments,
                                                selectedEmailActivityOnCallback);
                                    }
                                });
                        AlertDialog emailAppsChooserAlertDialog = builder
                                .create();

                        emailAppsChooserAlertDialog.show();

                        return;// the email is sent from the dialog callback
                    }
                }
            }

            // send using the selected app, or a chooser when none was found
            sendEmailUsingSelectedEmailApp(p_context, p_subject, p_body,p_attachments,selectedEmailActivity);
        }
        catch (Exception ex) {
            Log.e("", "Can't send email", ex);
            showAlertDialog("Mailing service not available on this device.");
        }
    }

    /**
     * Always uses ACTION_SEND_MULTIPLE, which takes EXTRA_STREAM as an ArrayList of Uris, here
     * holding a single item. A null subject or body becomes "". With a selected app, its activity
     * is targeted directly through ComponentName; otherwise the user gets a system chooser. Errors
     * are logged and shown in the alert dialog.
     */
    protected void sendEmailUsingSelectedEmailApp(Context p_context,
                                                  String p_subject, String p_body,File p_attachments,
                                                  ResolveInfo p_selectedEmailApp) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

            emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
            emailIntent
                    .putExtra(Intent.EXTRA_SUBJECT, p_subject == null ? "" : p_subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, p_body == null ? ""
                    : p_body);

            ArrayList<Uri> attachmentsUris = new ArrayList<Uri>();
            // For attachment
            Uri currAttachemntUri = Uri.fromFile(p_attachments);
            attachmentsUris.add(currAttachemntUri);
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                    attachmentsUris);

            if (p_selectedEmailApp != null) {
                Log.d("", "Sending email using "
                        + p_selectedEmailApp);
                // Naming both the package and the activity class sends the intent to exactly that
                // activity, with no chooser.
                emailIntent.setComponent(new ComponentName(
                        p_selectedEmailApp.activityInfo.packageName,
                        p_selectedEmailApp.activityInfo.name));
                p_context.startActivity(emailIntent);
            } else {
                // if no mail application is selected
                Intent emailAppChooser = Intent.createChooser(emailIntent,"Select Email app");
                p_context.startActivity(emailAppChooser);
            }
        } catch (Exception ex) {
            Log.e("", "Error sending email", ex);
            showAlertDialog("Mailing service not available on this device.");
        }
    }

    /*Share image on FB Messenger*/
    public void shareOnFBMessenger(File filenm){
        try {
            if (StickTexting_Const.golbimgdetls != null) {
                setIsRecent(StickTexting_Const.selectedimgpos);
                Log.i("files name", "" + filenm.toString());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage("com.facebook.orca");

                intent.putExtra("sms_body", "");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filenm));
                intent.setType("image/gif");
                startActivityForResult(intent, 2);
            } else {
                new AppConfig().showToast(getApplicationContext(),
                        "Please select image to share");
            }
        } catch (Exception e) {
            showAlertDialog("Facebook Messenger service not available on this device.");
            e.printStackTrace();
        }
    }

    /*Share image on All media*/
    public void shareOnAllMedia(File filenm)
    {
            try
            {
                if (StickTexting_Const.golbimgdetls != null)
                {
                    setIsRecent(StickTexting_Const.selectedimgpos);
                    Log.i("files name", "" + filenm.toString());

                    List<Intent> targetShareIntents=getFilteredIntents(filenm);

                    Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Send");
                    chooserIntent.putExtra( Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray( new Parcelable[] {} ) );
                    startActivityForResult(chooserIntent, 2);
                    
                }
                else
                {
                    new AppConfig().showToast(getApplicationContext(),"Please select image to share");
                }
            }
            catch (Exception e)
            {
                showAlertDialog("Messaging service not available on this device.");
            }
    }

    /*Builds one share intent per app able to receive a GIF, excluding this app*/
    public List<Intent> getFilteredIntents(File filenm)
    {
        List<Intent> targetShareIntents = new ArrayList<Intent>();

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/gif");

            List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(shareIntent, 0);

        if(!resInfos.isEmpty())
        {
            System.out.println("Have package");
            for(ResolveInfo resInfo : resInfos)
            {
                String packageName = resInfo.activityInfo.packageName;
                Log.i("Package Name", packageName);
                // Case-insensitive match on this app's own package keeps it out of its own share
                // list.
                if(packageName.equalsIgnoreCase("com.zalviro.gifshare"))
                {
                    continue;
                }
                else
                {
                    Intent intent = new Intent();
                    // Component and package together pin each intent to one activity; an app with
                    // two GIF-accepting activities yields two intents.
                    intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/gif");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filenm));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setPackage(packageName);
                    targetShareIntents.add(intent);
                }
            }

            if (!targetShareIntents.isEmpty())
            {
                return targetShareIntents;
            }
            else
            {
                return targetShareIntents;
            }
        }
        else
        {
            return targetShareIntents;
        }
    }


    /*Adding grid images*/
    public void addGridData()
    {
        try {
            if (imagelists != null && imagelists.size() > 0) {
                adapter = new ImageGridRecyclerViewAdapter(this, imagelists, txtinstr1,CategoryID);
                // Tells the RecyclerView that its own size does not change with the adapter
                // contents, so item changes do not force it to measure itself again.
                recyclerViewImageGrid.setHasFixedSize(true);
                GridLayoutManager mLayoutManager = new GridLayoutManager(this, 4);
                recyclerViewImageGrid.setLayoutManager(mLayoutManager);
                recyclerViewImageGrid.setAdapter(adapter);
                tvnocontent.setVisibility(View.GONE);

            }
            else
            {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                int val=(int)getResources().getDimension(R.dimen.activity_imagegrid_screen_topbar_height);
                param.setMargins(0,val, 0, 0);

                tvnocontent.setLayoutParams(param);
                tvnocontent.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex) {
            Log.i("Error while setting Adapter", "=======");
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        int ids = v.getId();
        // With nothing selected only the four share icons react, each with the same toast; other
        // ids are left to super.onClick.
        if (StickTexting_Const.golbimgdetls == null)
        {
            if (ids == R.id.imgvwmms || ids == R.id.imgvwmail || ids == R.id.imgvwmessnger || ids == R.id.imgviewallmedia) {
                new AppConfig().showToast(GIFImageGridInAppActivity.this, "Please select image to share");
            }
        }
        else
            {
            switch (ids) {

                case R.id.imgvwmms:
                    // The share path must match the one copyFileAssets writes:
                    // mediaStorageDir/<Image_Name>.gif. writeImage waits until the copy is done.
                    writeImage();
                    shareOnMMS(new File(mediaStorageDir.getPath(), StickTexting_Const.golbimgdetls.getImage_Name() + ".gif"));
                    break;
                case R.id.imgvwmail:
                    writeImage();
                    shareOnMail(new File(mediaStorageDir.getPath(), StickTexting_Const.golbimgdetls.getImage_Name() + ".gif"));
                    break;
                case R.id.imgvwmessnger:
                    writeImage();
                    shareOnFBMessenger(new File(mediaStorageDir.getPath(), StickTexting_Const.golbimgdetls.getImage_Name() + ".gif"));
                    break;
                case R.id.imgviewallmedia:
                    writeImage();
                    shareOnAllMedia(new File(mediaStorageDir.getPath(), StickTexting_Const.golbimgdetls.getImage_Name() + ".gif"));
                    break;
            }
        }
    }

    /**
     * Copies one asset path off the UI thread, while writeImage waits for it. The result is not
     * used.
     */
    private class  ImageWriter extends AsyncTask<String ,String ,String>{
        @Override
        protected String doInBackground(String... params) {
            // params[0] is the asset path built by writeImage.
            copyFileAssets(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            Log.i("Image copied", "++++" +true);
            super.onPostExecute(s);
        }
    }
    /**
     * Chooses the asset folder from the name suffix: a name ending in _wp maps to WP and any other
     * name maps to WOP. For example, Image_Name "smile_wp" gives the asset path "WP/smile_wp.gif",
     * and "smile" gives "WOP/smile.gif". get() blocks the calling thread until copyFileAssets
     * returns. The copy has therefore finished or failed before onClick builds the share intent.
     */
    private void writeImage() {
        String imagelocation;
        if(StickTexting_Const.golbimgdetls.getImage_Name().endsWith("_wp")){
            imagelocation = "WP";
        }else{
            imagelocation = "WOP";
        }
        try {
            new ImageWriter().execute(imagelocation+"/"+StickTexting_Const.golbimgdetls.getImage_Name().trim()+".gif").get();
        } catch (Exception e) {
            Log.e("tag", "Failed to copy asset file: ", e);
        }
    }

    /**
     * Runs on the loader thread; Integer.parseInt throws NumberFormatException if CategoryID is
     * null or not a number.
     */
    public  ArrayList<Image_Details> getGridData() {
        imagelists=new DBhandler().getCategoryData(this, Integer.parseInt(CategoryID));
        return imagelists;
    }

    /**
     * Handles the end of both slide-out animations. Unless longClick is 1 while favorites (101) is
     * shown, it swaps txtinstr1 to copy_instruction_text2 and slides it in from the left. Because
     * of the && short-circuit, CategoryID.equals is reached only when longClick is 1.
     */
    @Override
    public void onAnimationEnd(Animation animation)
    {
        if (!(longClick == 1 && CategoryID.equals("101")))
        {
            txtinstr1.setVisibility(View.INVISIBLE);
            txtinstr1.setText(getResources().getString(
                            R.string.copy_instruction_text2));
            txtinstr1.setVisibility(View.VISIBLE);
            txtinstr1.startAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.anim_slide_in_left));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


    /**
     * Shows a non-cancelable spinner, runs the category query on a new thread and posts the result
     * handling back. The Handler binds to the thread that calls loadimages, which is the UI thread
     * when called from onCreate. addGridData and dismiss therefore run on the thread that owns the
     * views.
     */
    public void loadimages()
    {
        final Handler handler = new Handler();
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("Loading... please wait");

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();

        Thread thread=new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                imagelists = getGridData();
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        addGridData();
                        dialog.dismiss();
                    }
                });
            }
        });

        thread.start();
    }
}
