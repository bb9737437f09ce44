/*
 * Shows a grid of GIF images for the category stored in preferences and shares the selected image
 * by messaging, mail, a fixed messenger package or a general chooser. On the first resume after
 * onCreate resets a static flag, onResume reads the category rows from the database on a worker
 * thread and posts the adapter setup back to the main thread. A share tap copies the selected GIF
 * from assets into an external-storage folder, builds an ACTION_SEND intent with a file Uri to
 * that copy, and marks the image as recent in the database. The selection lives in the static
 * StickTexting_Const.golbimgdetls; while it is null, every share button only shows a toast.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Telephony;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalviro.adapters.CustomImageGrid;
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

public class GIFImageGridActivity extends BaseActivity implements View.OnClickListener, Animation.AnimationListener {

	GridView gridimagesVW;
	TextView txtinstr1, txtinstr2,tvnocontent;
	ImageView imgmms, imgmail, imgmsnger, imgshare_allmedia;
	ViewGroup.LayoutParams params;
	/**
	 * imagelists holds the rows read by getGridData and is handed to the adapter in addGridData.
	 */
	ArrayList<Image_Details> imagelists, ii;
	Animation leftanim, rightanim;
	/**
	 * Stays 0 until the first onResume, then becomes 1 so that later resumes play the flip
	 * animation.
	 */
	int oncreate = 0;
	/**
	 * longClick is read only in onAnimationEnd, where a value of 1 in category 101 keeps the
	 * current instruction text.
	 */
	int longClick = 0, x = 0;
	CustomImageGrid adapter;
	private File mediaStorageDir;
	private Animation animSlideUp;
	private AdRequest adRequest;
	private InterstitialAd interstitialAd;
	String CategoryID;
	public static int previsposi;
	public static String giffilenm;
	private AdView mAdView;
	/**
	 * Each share click sets this to 1. onResume clears it right after requesting an interstitial,
	 * so one share triggers at most one ad load.
	 */
	private int isFullScreenAds = 0;
	private LinearLayout linearLayout;
	private RecyclerView recyclerViewImageGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		initAds();
		// The category is read again in onResume, so the title and instruction lines follow any
		// change made while this screen was paused.
		CategoryID = AppConfig.getCategoryPreferences(getApplicationContext());
		// The flag is static, so each new instance loads its grid on its first resume even if an
		// earlier instance had set the flag to 1.
		StickTexting_Const.loadgridonstart = 0;
		InitUI();
		ViewAnimationListener.setLeftSlideAnimation(GIFImageGridActivity.this);

		// Both slide-out animations report to onAnimationEnd, which swaps in the second
		// instruction text.
		leftanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_out_left);
		leftanim.setAnimationListener(this);
		rightanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_out_right);
		rightanim.setAnimationListener(this);

	}

	public void InitUI() {
		// Shared copies go in this folder. If mkdirs fails, opening the output file later throws
		// an IOException, which copyFileAssets catches and logs.
		mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName()
				+ "/Files");
		if (!mediaStorageDir.exists()) {
			mediaStorageDir.mkdirs();
		}
		tvnocontent = (TextView) findViewById(R.id.txtnocontent);
		gridimagesVW = (GridView) findViewById(R.id.gridimages);
		txtinstr1 = (TextView) findViewById(R.id.txtviw_insrtruct1);
		txtinstr2 = (TextView) findViewById(R.id.txtviw_insrtruct2);

		imgmms = (ImageView) findViewById(R.id.imgvwmms);
		imgmail = (ImageView) findViewById(R.id.imgvwmail);
		imgmsnger = (ImageView) findViewById(R.id.imgvwmessnger);
		imgshare_allmedia = (ImageView) findViewById(R.id.imgviewallmedia);

		imgmms.setOnClickListener(this);
		imgmail.setOnClickListener(this);
		imgmsnger.setOnClickListener(this);
		imgshare_allmedia.setOnClickListener(this);

		// btnHelp is inherited. The switch maps categories 101 to 104 to help labels. Any other ID
		// sends a null CurrentActivity extra.
		btnHelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent helpIntent = new Intent(GIFImageGridActivity.this, HelpActivity.class);
				String currentActivity = null;
				switch (CategoryID) {
				case "101":
					currentActivity = "Favorites";
					break;
				case "102":
					currentActivity = "Recents";
					break;
				case "103":
					currentActivity = "With Punch";
					break;
				case "104":
					currentActivity = "Without Punch";
					break;
				default:
					break;
				}
				helpIntent.putExtra("CurrentActivity", currentActivity);
				startActivity(helpIntent);
			}
		});
	}

	/**
	 * Writes ID, Is_Recent = 1 and the current time in milliseconds as recent_datetime for the
	 * selected image. Keys and values pair by index. For example, image ID 7 at time 1000 gives
	 * the values "7", "1", "1000". The cached object's flag is set only when SetFavouriteImage
	 * returns 1.
	 */
	public void setIsRecent(int position) {
		Calendar cal = Calendar.getInstance();
		ArrayList<String> keydata = new ArrayList<String>();
		ArrayList<String> valuedata = new ArrayList<String>();
		keydata.add("ID");
		keydata.add("Is_Recent");
		keydata.add("recent_datetime");

		valuedata.add("" + StickTexting_Const.golbimgdetls.getImage_ID());
		Log.i("Date is", "" + cal.getTimeInMillis());
		valuedata.add("" + 1);
		valuedata.add("" + cal.getTimeInMillis());

		long l = new DBhandler().SetFavouriteImage(this, "Tbl_Image_reference", keydata, valuedata);
		if (l == 1) {
			StickTexting_Const.golbimgdetls.setIs_Recent(1);
		}
	}

	/**
	 * The output name comes from the selected image, not from filenm. An existing file is kept as
	 * it is, so sharing the same image again skips the copy.
	 */
	private void copyFileAssets(String filenm) {
		AssetManager assetManager = getAssets();
		InputStream in = null;
		OutputStream out = null;
		File outFile = new File(mediaStorageDir.getAbsolutePath(), StickTexting_Const.golbimgdetls.getImage_Name()
				+ ".gif");
		try {

			in = assetManager.open(filenm);

			if (!outFile.exists()) {
				out = new FileOutputStream(outFile);
				copyFile(in, out);
				// Each stream is set to null after a clean close, so the finally block does not
				// close it a second time.
				in.close();
				in = null;
				out.flush();
				out.close();
				out = null;
			} else {
				Log.i("==>", "img already exist");
			}

		} catch (IOException e) {
			Log.e("tag", "Failed to copy asset file: ", e);
			// A partial copy is removed, so the next share writes the file again.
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
	 * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read; a
	 * last chunk of 300 bytes writes 300. Neither stream is closed here.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	/**
	 * Every share failure in this class ends here under a fixed title. The dialog can be
	 * cancelled, and Close only dismisses it.
	 */
	public void showAlertDialog(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(GIFImageGridActivity.this);
		builder.setCancelable(true);
		builder.setTitle("Interface Error");
		builder.setInverseBackgroundForced(true);
		builder.setMessage(msg);
		builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * From KitKat on, the intent goes to the default SMS app when one is set; this branch neither
	 * checks the selection nor calls setIsRecent. Below KitKat, the method marks the image as
	 * recent, prefers com.android.mms, and otherwise uses whichever app handles smsto:.
	 */
	private void sendSMSNew(File filenm) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(this);
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("image/gif");
				sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filenm));

				sendIntent.putExtra("sms_body", "");
				if (defaultSmsPackageName != null)// Can be null in case that there is no default, then the user would be able
				// to choose
				// any app that support this intent.
				{
					sendIntent.setPackage(defaultSmsPackageName);
				}
				// Any exception, including ActivityNotFoundException when no app takes the intent,
				// ends in the alert dialog.
				startActivity(sendIntent);
			} catch (Exception e) {

				showAlertDialog("Messaging service not available on this device.");
			}
		} else {
			try {

				if (StickTexting_Const.golbimgdetls != null) {
					Log.i("image copied", "1");
					setIsRecent(StickTexting_Const.selectedimgpos);

					if (isPackageExisted("com.android.mms")) {
						// is mms supported
						sendMMS("com.android.mms", filenm);
					} else {
						// search for android supported app collection
						Intent intent = new Intent(Intent.ACTION_SENDTO);
						intent.setData(Uri.parse("smsto:"));

						// resolveActivity returns the single handler the system would use for
						// smsto:. When there is none, nothing is sent and no message is shown.
						if (intent.resolveActivity(getPackageManager()) != null) {
							Log.i("mess", "====>" + intent.resolveActivity(getPackageManager()).getPackageName());
							String pkgnm = intent.resolveActivity(getPackageManager()).getPackageName();
							sendMMS(pkgnm, filenm);
						}
					}
				} else {
					new AppConfig().showToast(getApplicationContext(), "Please select image to share");
				}
			} catch (Exception e) {
				showAlertDialog("Messaging service not available on this device.");
			}
		}
	}

	/**
	 * Scans every installed application and compares package names exactly. Flag 0 requests no
	 * extra metadata.
	 */
	public boolean isPackageExisted(String targetPackage) {
		PackageManager pm = getPackageManager();
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(targetPackage))
				return true;
		}
		return false;
	}

	/**
	 * Limits the share to pkgnm but still wraps it in a chooser with an empty title.
	 */
	public void sendMMS(String pkgnm, File filenm) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setPackage(pkgnm);
		sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		sendIntent.putExtra("sms_body", "");
		sendIntent.setType("image/gif");
		sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filenm));
		startActivity(Intent.createChooser(sendIntent, ""));
	}

	/**
	 * The image is marked as recent before the handoff, so it counts as recent even if the user
	 * then backs out of the mail app. The subject and body are empty.
	 */
	public void shareOnMail(File filenm) {

		try {
			if (StickTexting_Const.golbimgdetls != null) {
				setIsRecent(StickTexting_Const.selectedimgpos);
				sendEmail(this, "", "", filenm);
			} else {
				new AppConfig().showToast(getApplicationContext(), "Please select image to share");
			}
		} catch (Exception e) {
			showAlertDialog("Mailing service not available on this device.");
			e.printStackTrace();
		}
	}

	/**
	 * Looks first for activities handling a mailto: ACTION_SENDTO, and otherwise for those
	 * accepting message/rfc822 with ACTION_SEND_MULTIPLE. A single match is used directly. Among
	 * several, one flagged isDefault is used; if none is flagged, a list dialog asks the user and
	 * the method returns at once. With no matches, sending falls back to a system chooser.
	 */
	public void sendEmail(final Context p_context, final String p_subject, final String p_body,
			final File p_attachments) {
		try {
			PackageManager pm = p_context.getPackageManager();
			ResolveInfo selectedEmailActivity = null;
			final Intent emailDummyIntent = new Intent(android.content.Intent.ACTION_SENDTO);
			emailDummyIntent.setData(Uri.parse("mailto:some@emaildomain.com"));
			List<ResolveInfo> emailActivities = pm.queryIntentActivities(emailDummyIntent, 0);
			if (emailActivities == null || emailActivities.size() == 0) {
				final Intent emailDummyIntentRFC822 = new Intent(Intent.ACTION_SEND_MULTIPLE);
				emailDummyIntentRFC822.setType("message/rfc822");
				emailActivities = pm.queryIntentActivities(emailDummyIntentRFC822, 0);
			}
			if (emailActivities != null && emailActivities.size() > 0) {
				if (emailActivities.size() == 1) {
					selectedEmailActivity = emailActivities.get(0);
				} else {
					// The loop does not break, so if two entries are flagged isDefault, the later
					// one in the list wins.
					for (final ResolveInfo currAvailableEmailActivity : emailActivities) {
						if (currAvailableEmailActivity.isDefault) {
							// Default email activity
							selectedEmailActivity = currAvailableEmailActivity;
						}
					}
				}
				if (selectedEmailActivity == null) {
					// No default activity
					final String[] availableEmailAppsName = new String[emailActivities.size()];
					for (int i = 0; i < emailActivities.size(); i++) {
						availableEmailAppsName[i] = emailActivities.get(i).activityInfo.applicationInfo.loadLabel(pm)
								.toString();
					}
					// The names array and this list share indexes, so the tapped position "which"
					// maps back to the matching ResolveInfo.
					final List<ResolveInfo> emailActivitiesForDialog = emailActivities;
					final AlertDialog.Builder builder = new AlertDialog.Builder(p_context);
					builder.setTitle("Select Email Account to share");
					builder.setItems(availableEmailAppsName, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							sendEmailUsingSelectedEmailApp(p_context, p_subject, p_body, p_attachments,
									emailActivitiesForDialog.get(which));
						}
					});
					final AlertDialog alert = builder.create();
					alert.show();
					return;
				} else {
					// Only or default email app

					sendEmailUsingSelectedEmailApp(p_context, p_subject, p_body, p_attachments,
							selectedEmailActivity);
				}
			} else {
				// No Email activities
				sendEmailUsingSelectedEmailApp(p_context, p_subject, p_body, p_attachments, (ResolveInfo) null);
			}
		} catch (Exception ex) {

			Log.e("", "Can't send email", ex);
			showAlertDialog("Mailing service not available on this device.");
		}
	}

	/**
	 * Builds one ACTION_SEND_MULTIPLE intent whose EXTRA_STREAM is a one-element Uri list; a null
	 * subject or body becomes an empty string. A given app is targeted by its explicit component,
	 * while null goes through a chooser.
	 */
	protected void sendEmailUsingSelectedEmailApp(final Context p_context, final String p_subject,
			final String p_body, final File p_attachments, final ResolveInfo p_selectedEmailApp) {
		try {
			final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
			String emailAddressToSend = "";
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailAddressToSend);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, p_subject == null ? "" : p_subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, p_body == null ? "" : p_body);
			final ArrayList<Uri> attachmentsUris = new ArrayList<Uri>();
			final Uri currAttachemntUri = Uri.fromFile(p_attachments);
			attachmentsUris.add(currAttachemntUri);
			emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachmentsUris);
			if (p_selectedEmailApp != null) {
				// Found email app to open

				Log.d("", "Sending email using " + p_selectedEmailApp);
				emailIntent.setComponent(new ComponentName(p_selectedEmailApp.activityInfo.packageName,
						p_selectedEmailApp.activityInfo.name));
				p_context.startActivity(emailIntent);
			} else {
				// Couldn't find any email app to open - Let the user select
				final Intent emailAppChooser = Intent.createChooser(emailIntent, "Select Email app");
				p_context.startActivity(emailAppChooser);
			}
		} catch (Exception ex) {
			Log.e("", "Error sending email", ex);
			showAlertDialog("Mailing service not available on this device.");
		}
	}

	/**
	 * Targets one fixed package directly, with no chooser. If that package is absent,
	 * startActivityForResult throws and the alert is shown. Request code 2 is shared with
	 * shareOnAllMedia.
	 */
	public void shareOnFBMessenger(File filenm) {

		try {
			if (StickTexting_Const.golbimgdetls != null) {
				setIsRecent(StickTexting_Const.selectedimgpos);
				Log.i("files name", "" + filenm.toString());
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setPackage("com.facebook.orca");
				intent.putExtra("sms_body", "");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filenm));
				intent.setType("image/gif");
				startActivityForResult(intent, 2);
			} else {
				new AppConfig().showToast(getApplicationContext(), "Please select image to share");
			}
		} catch (Exception e) {
			showAlertDialog("Facebook Messenger service not available on this device.");
			e.printStackTrace();
		}
	}

	/**
	 * The first filtered intent becomes the chooser's main target and the rest go in
	 * EXTRA_INITIAL_INTENTS. For example, three handlers with one skipped leave two intents, one
	 * main and one initial. With none left, remove(0) throws and the catch shows the alert.
	 */
	public void shareOnAllMedia(File filenm) {
		try {
			if (StickTexting_Const.golbimgdetls != null) {
				setIsRecent(StickTexting_Const.selectedimgpos);
				Log.i("files name", "" + filenm.toString());
				List<Intent> targetShareIntents = getFilteredIntents(filenm);

				Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Send");

				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[] {}));
				startActivityForResult(chooserIntent, 2);
			} else {
				new AppConfig().showToast(getApplicationContext(), "Please select image to share");
			}
		} catch (Exception e) {
			showAlertDialog("Messaging service not available on this device.");
		}
	}

	/**
	 * Builds one explicit intent, carrying the file Uri and a read grant, for each activity that
	 * accepts ACTION_SEND of image/gif. Activities whose package matches either listed name,
	 * ignoring case, are skipped. The result may be empty.
	 */
	public List<Intent> getFilteredIntents(File filenm) {
		List<Intent> targetShareIntents = new ArrayList<Intent>();
		Intent shareIntent = new Intent();
		shareIntent.setAction(android.content.Intent.ACTION_SEND);
		shareIntent.setType("image/gif");
		List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(shareIntent, 0);
		if (!resInfos.isEmpty()) {
			System.out.println("Have package");
			for (ResolveInfo resInfo : resInfos) {
				String packageName = resInfo.activityInfo.packageName;
				Log.i("Package Name", packageName);
				if (packageName.equalsIgnoreCase("com.zalviro.gifshare")
						|| packageName.equalsIgnoreCase("com.sticktexting.gifshare"))
					continue;
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
				intent.setAction(android.content.Intent.ACTION_SEND);
				intent.setType("image/gif");
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filenm));
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setPackage(packageName);
				targetShareIntents.add(intent);
			}
			if (!targetShareIntents.isEmpty()) {
				return targetShareIntents;
			} else {
				return targetShareIntents;
			}
		} else {
			return targetShareIntents;
		}

	}

	/**
	 * Runs on the main thread after loadimages has filled imagelists. With rows, it sets a new
	 * adapter and restores the scroll state saved in onPause. With none, it shows the empty
	 * message, pushed below the top bar by a top margin equal to that dimension. Exceptions are
	 * only logged, which can leave the grid blank.
	 */
	public void addGridData() {
		try {
			if (imagelists != null && imagelists.size() > 0) {
				adapter = new CustomImageGrid(this, imagelists, txtinstr1, CategoryID);
				gridimagesVW.setAdapter(adapter);
				if (StickTexting_Const.state != null) {
					Log.d("==", "trying to restore listview state..");
					gridimagesVW.onRestoreInstanceState(StickTexting_Const.state);
				}
				tvnocontent.setVisibility(GridView.GONE);
			}else{
				android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
				int valueInPixels = (int) getResources().getDimension(R.dimen.activity_imagegrid_screen_topbar_height);
				params.setMargins(0, valueInPixels, 0, 0);
				tvnocontent.setLayoutParams(params);
				tvnocontent.setVisibility(GridView.VISIBLE);
			}

		} catch (Exception ex) {
			Log.i("Error while setting Adapter", "=======");
			ex.printStackTrace();

		}
	}

	/**
	 * Calls the inherited handler first for every click, then handles the four share buttons; all
	 * other IDs fall through.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int ids = v.getId();
		// Without a selection, no copy, ad flag or share happens.
		if (StickTexting_Const.golbimgdetls == null) {
			switch (ids) {
			case R.id.imgvwmms:
			case R.id.imgvwmail:
			case R.id.imgvwmessnger:
			case R.id.imgviewallmedia:
				new AppConfig().showToast(GIFImageGridActivity.this, "Please select image to share");
				break;
			}

		} else {

			switch (ids) {
			case R.id.imgvwmms:
				// Flags onResume to show an interstitial when the user returns from the share app.
				// writeImage waits for the background copy, so the share intent finds the whole file.
				isFullScreenAds = 1;
				writeImage();
				sendSMSNew(new File(mediaStorageDir.getPath(), StickTexting_Const.golbimgdetls.getImage_Name() + ".gif"));
				break;
			case R.id.imgvwmail:
				isFullScreenAds = 1;
				writeImage();
				shareOnMail(new File(mediaStorageDir.getPath(), StickTexting_Const.golbimgdetls.getImage_Name() + ".gif"));
				break;
			case R.id.imgvwmessnger:
				isFullScreenAds = 1;
				writeImage();
				shareOnFBMessenger(new File(mediaStorageDir.getPath(), StickTexting_Const.golbimgdetls.getImage_Name() + ".gif"));
				break;
			case R.id.imgviewallmedia:
				isFullScreenAds = 1;
				writeImage();
				shareOnAllMedia(new File(mediaStorageDir.getPath(), StickTexting_Const.golbimgdetls.getImage_Name()
						+ ".gif"));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The asset folder depends on the name's suffix: a name ending in _wp reads from WP, any other
	 * from WOP. For example, "cat_wp" gives "WP/cat_wp.gif". Exceptions from get, such as an
	 * interruption, are logged and the share still goes ahead with whatever file exists.
	 */
	private void writeImage() {
		String imagelocation;
		if (StickTexting_Const.golbimgdetls.getImage_Name().endsWith("_wp")) {
			imagelocation = "WP";
		} else {
			imagelocation = "WOP";
		}

		try {
			new ImageWriter()
					.execute(imagelocation + "/" + StickTexting_Const.golbimgdetls.getImage_Name().trim()
							+ ".gif").get();
		} catch (Exception e) {
			Log.e("tag", "Failed to copy asset file: ", e);
		}

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stored in static state, so addGridData can restore the scroll position after a reload,
		// even in a new instance.
		StickTexting_Const.state = gridimagesVW.onSaveInstanceState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {

			if (isFullScreenAds == 1) {
				fullScreenAds();
				isFullScreenAds = 0;

			}
			// The first resume after creation skips the flip animation; later resumes play it.
			if (oncreate == 1) {
				ViewAnimationListener.setFlipSlideAnimation(this);
			} else {
				oncreate = 1;
			}
			CategoryID = AppConfig.getCategoryPreferences(getApplicationContext());
			// Only favourites (101) shows the second instruction line. An unknown ID leaves the
			// title and that line as they were. An exception in this block is swallowed, and the
			// grid check below still runs.
			switch (CategoryID) {
			case "101":
				txtTitle.setText(getResources().getString(R.string.listitm_favorite));
				txtinstr2.setVisibility(TextView.VISIBLE);
				break;

			case "102":
				txtTitle.setText(getResources().getString(R.string.listitm_recents));
				txtinstr2.setVisibility(TextView.GONE);
				break;
			case "103":
				txtTitle.setText(getResources().getString(R.string.listitm_withpunch_actvity_name));
				txtinstr2.setVisibility(TextView.GONE);
				break;
			case "104":
				txtTitle.setText(getResources().getString(R.string.listitm_withoutpunch_actvity_name));
				txtinstr2.setVisibility(TextView.GONE);
				break;
			default:
				break;
			}
		} catch (Exception e) {
		}

		// The grid loads only while the shared flag is 0, as onCreate leaves it. Setting it to 1
		// first keeps later resumes of this instance from reloading.
		if (StickTexting_Const.loadgridonstart == 0) {
			StickTexting_Const.loadgridonstart = 1;
			loadimages();

		}
	}

	public ArrayList<Image_Details> getGridData() {

		// Called on the worker thread from loadimages. The category ID is parsed as an integer
		// key, so "103" gives 103. The list is assigned both here and by the caller.
		imagelists = new DBhandler().getCategoryData(this, Integer.parseInt(CategoryID));
		return imagelists;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// Either slide-out animation ends here. A long click in favourites keeps the current text;
		// otherwise the second instruction is set and slides in from the left.
		if (longClick == 1 && CategoryID.equals("101")) {

		} else {
			txtinstr1.setVisibility(TextView.INVISIBLE);
			txtinstr1.setText(getResources().getString(R.string.copy_instruction_text2));
			txtinstr1.setVisibility(TextView.VISIBLE);
			txtinstr1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_left));
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	/**
	 * Shows a spinner that cannot be cancelled and reads the rows on a new thread. It then posts
	 * addGridData and dismiss to a Handler bound to the calling thread, which is the main thread
	 * when called from onResume. The dialog stays up until that post runs.
	 */
	public void loadimages() {

		final Handler handler = new Handler();
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setCancelable(false);
		dialog.setMessage("Loading... please wait");
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.show();
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {

				imagelists = getGridData();
				handler.post(new Runnable() {

					@Override
					public void run() {
						addGridData();
						dialog.dismiss();
					}
				});
			}
		});
		thread.start();

	}

	public void initAds() {
		// Load the banner ad, then create the InterstitialAd and set the adUnitId.
		mAdView = (AdView) findViewById(R.id.adView);
		animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up2);
		// This request is local to the banner; fullScreenAds builds its own request on each call.
		AdRequest adRequest = new AdRequest.Builder().build();
		linearLayout = (LinearLayout) findViewById(R.id.ll_btm_btncontainer);
		mAdView.loadAd(adRequest);
		// Once the banner loads, it becomes visible and the parent layout plays the slide-up
		// animation.
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
				LinearLayout ll = (LinearLayout) findViewById(R.id.linear_layout_parent);
				ll.startAnimation(animSlideUp);
				super.onAdLoaded();
			}
		});
		// The interstitial is only created here and not loaded; fullScreenAds loads it when
		// needed.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
	}

	/**
	 * Each call builds a fresh request and replaces the listener. The ad shows as soon as it
	 * loads, not at a fixed point in the flow.
	 */
	public void fullScreenAds() {

		adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
	}

	/**
	 * Copies the asset off the UI thread, while writeImage waits for it. params[0] is the asset
	 * path built in writeImage.
	 */
	private class ImageWriter extends AsyncTask<String, String, String> {

		/**
		 * Returns null; copyFileAssets only logs whether the copy succeeded or failed.
		 */
		@Override
		protected String doInBackground(String... params) {
			copyFileAssets(params[0]);
			return null;
		}

		/**
		 * Logs the same message whether or not the copy succeeded.
		 */
		@Override
		protected void onPostExecute(String result) {
			Log.i("Image copied", "++++true");
			super.onPostExecute(result);
		}
	}
}
