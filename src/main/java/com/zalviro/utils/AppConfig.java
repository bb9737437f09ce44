package com.zalviro.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Helper for styling views, loading images and video, validation and sharing intents. The context
 * field is null when built with the no-argument constructor; setupUI assigns it.
 */
public class AppConfig {
	public Context context;//Current activity context
	public static String yahooadsapiKey ="YOUR_YAHOO_ADS_API_KEY";
	public AppConfig(){
		
	}
	public AppConfig(Context Appcontext)
	{
		context= Appcontext;
	}
	Typeface custom_font;
	/**
	 * View-type codes for setFont and setViewTextColor, which switch on them.
	 */
	public static final int TXTVW = 1;
	public static final int EDTVW = 2;
	public static final int BTNVW = 3;
	public static final int CHKBXVW = 4;
	
	/**
	 * Only the value 1 makes showDebugToast show anything. It is static, so changing it affects
	 * every instance.
	 */
	public static int debugbuild=1;//0=> remove Debug toast

	/**
	 * Loads the typeface from assets on every call. An unknown viewType does nothing. A view that
	 * does not match its viewType throws ClassCastException, which is caught and printed.
	 */
	public void setFont(Context context, View view, String fontName,int viewType) {
		try {
			custom_font = Typeface.createFromAsset(context.getAssets(),
					fontName);
			switch (viewType) {
			case TXTVW:
				TextView txtvw = (TextView) view;
				txtvw.setTypeface(custom_font);
				break;
			case EDTVW:
				EditText edttxtvw = (EditText) view;
				edttxtvw.setTypeface(custom_font);
				break;
			case BTNVW:
				Button btn = (Button) view;
				btn.setTypeface(custom_font);
				break;
			case CHKBXVW:
				CheckBox chk = (CheckBox) view;
				chk.setTypeface(custom_font);
				break;

			default:
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * @param context
	 *            application context
	 * @param view
	 *            View whose you want to change text color
	 * @param txtcolor
	 *            color code eg. getResources().getColor(R.color.abc)
	 * @param viewtype
	 *            Set viewtype through the class variable (Like
	 *            for TextView viewtype=AppConfig.TXTVW)
	 */
	public void setViewTextColor(Context context, View view, int txtcolor,
			int viewtype) {

		// A viewtype outside 1 to 4 is ignored and the view keeps its color.
		switch (viewtype) {
		case TXTVW:
			try {

				TextView txtvw = (TextView) view;
				txtvw.setTextColor(txtcolor);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			break;
		case EDTVW:
			try {
				EditText edttxtvw = (EditText) view;
				edttxtvw.setTextColor(txtcolor);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			break;
		case BTNVW:
			try {
				Button btn = (Button) view;
				btn.setTextColor(txtcolor);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			break;

		case CHKBXVW:
			try {
				CheckBox chk = (CheckBox) view;
				chk.setTextColor(txtcolor);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			break;

		}
	}

	/**
	 * @param edtval
	 *            EditText whose value you want to clear
	 */
	public void clearInputs(EditText edtval) {
		try {
			edtval.setText("");
		} catch (Exception ex) {

		}
	}

	/**
	 * @param context
	 *            App context 
	 * @param view
	 *            View whose background you want to change
	 * @param bgcolor
	 *            drawable file id (eg. R.drawable.button_bg)
	 *
	 */
	public void setViewBackground(Context context, View view, int bgcolor) {
		try {

			view.setBackgroundResource(bgcolor);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Update ImageView by saved file from the MemoryStorage
	 *
	 * @param mContext
	 *            App context
	 * @param img
	 *          ImageView where you want to set image
	 * @param picpath
	 *            filename which you want to display for eg.-imagename.png
	 * @param width
	 *            ImageView width
	 * @param height
	 *           ImageView height
	 * @param defaultimg
	 *           Set Default Image if resource file retrieved failed
	 */
	public void setMemoryImage(Context mContext, ImageView img, String picpath,
			int width, int height, int defaultimg) {
		try {
			// Resolves to <external storage>/Android/data/<package>/Files/<picpath>. The folder
			// name "Files" is capitalised and must match where the images are saved.
			File f = new File(Environment.getExternalStorageDirectory() + "/"
					+ "Android/data/" + mContext.getPackageName() + "/"+"Files", picpath);
			// A missing, non-file or unreadable path shows defaultimg instead of decoding.
			if (f != null && (f.isFile()) && f.exists() && f.canRead()) {
				img.setImageBitmap(this.convertBitmapwithresize(
						f.getAbsolutePath(), width, height));
			} else {
				img.setImageResource(defaultimg);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			img.setImageResource(defaultimg);
		}
	}

	/**
	 * @param mContext
	 *            App context
	 * @param img
	 *          ImageView where you want to set image
	 * @param fileName
	 *            filename which you want to display for eg.-"images/abc.png"
	 * @param defaultimg
	 *           Set Default Image if resource file retrieved failed
	 */
	public void setAssectImage(Context mContext, ImageView img,
			String fileName, int defaultimg) {
		try {
			InputStream is = mContext.getAssets().open(
					fileName);
			// Any failure to open or read the asset falls through to defaultimg.
			Drawable d = Drawable.createFromStream(is, null);
			is.close();
			img.setImageDrawable(d);
		} catch (Exception ex) {
			ex.printStackTrace();
			img.setImageResource(defaultimg);
		}
	}

	/**
	 * @param mContext
	 *            App context
	 * @param img
	 *          ImageView where you want to set image
	 * @param defaultimg
	 *         Drawable file id eg.-(R.drawable.imgfile)
	 *           Set Default Image if resource file retrieved failed
	 */
	public void setDrawableImage(Context mContext, ImageView img,
			int defaultimg) {
		try {
			img.setImageResource(defaultimg);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * @param mContext
	 *            App context
	 * @param img
	 *          ImageView where you want to set image
	 * @param fileName
	 *            File id of raw image eg.(R.raw.imgfile)
	 * @param defaultimg
	 *           Set Default Image if resource file retrieved failed
	 */
	public void setRawImage(Context mContext, ImageView img, int fileName,
			int defaultimg) {
		try {
			// The resource id goes straight to openRawResource, so a non-raw id throws and
			// defaultimg is shown.
			InputStream is = mContext.getResources().openRawResource(fileName);
			Drawable d = Drawable.createFromStream(is, null);
			is.close();

			img.setImageDrawable(d);
		} catch (Exception ex) {
			ex.printStackTrace();
			img.setImageResource(defaultimg);
		}
	}

	/**
	 * @param mContext
	 *            App context
	 * @param myVideoView
	 *           Name of VideoView where the raw file gets deployed
	 * @param fileName
	 *          Raw file id eg.(R.raw.imgfile)
	 *           
	 */
	public void playRawVideo(Context mContext, VideoView myVideoView,
			int fileName) {
		try {
			MediaController mediaControls = new MediaController(mContext);
			// The dialog is not cancelable, so both the success path and the inner catch must
			// dismiss it.
			ProgressDialog progressDialog = new ProgressDialog(mContext);
			progressDialog.setTitle("Video view");
			progressDialog.setMessage("Loading...");
			progressDialog.setCancelable(false);
			progressDialog.show();
			try {
				myVideoView.setMediaController(mediaControls);
				myVideoView.setVideoURI(Uri.parse("android.resource://"
						+ mContext.getPackageName() + "/" + fileName));

				myVideoView.start();
				progressDialog.dismiss();
			} catch (Exception e) {
				Log.e("Error", e.getMessage());
				progressDialog.dismiss();
				e.printStackTrace();
			}
			// Runs whether or not setup succeeded.
			myVideoView.requestFocus();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * @param context
	 * @param message
	 *            Display toast for success case user
	 */
	public void showToast(Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * @param context
	 * @param message
	 *            Display toast on debug build
	 */
	public void showDebugToast(Context context, String message) {
		if (debugbuild == 1) {
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * @param contexts
	 * @return true==> Internet available Connectivity method
	 */
	public boolean isNetworkAvailable(Context contexts) {
		ConnectivityManager connectivityManager = (ConnectivityManager) contexts
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// A null active network means no connection.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * @param view
	 *            parent view of the application
	 * @param context1
	 *           Current activity context
	 *           "This method will hide the soft keyboard on user touch"
	 */
	public void setupUI(View view, final Context context1) {
		// Stores the context in the field. Every listener installed by setupUI reads this field at
		// touch time, so a later call with another context changes what existing listeners use.
		context=context1;
		try {

			// Set up touch listener for non-text box views to hide keyboard.
			if (!(view instanceof EditText)) {

				view.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						hideSoftKeyboard(context);
						// Returning false leaves the touch unconsumed, so the view's own click and
						// scroll handling still runs.
						return false;
					}
				});
			}

			// If a layout container, iterate over children and seed recursion.
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					View innerView = ((ViewGroup) view).getChildAt(i);

					setupUI(innerView,context);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * @param activity
	 *            Current activity
	 * 
	 */
	public void hideSoftKeyboard(Context activity) {
		try{
			InputMethodManager inputMethodManager = (InputMethodManager) activity
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			// Fails if the context is not an Activity or nothing has focus. Both cases are caught
			// and only printed.
			inputMethodManager.hideSoftInputFromWindow(((Activity) activity)
					.getCurrentFocus().getWindowToken(), 0);
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * @param options
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 * Reduce image size
	 */
	public int calculateInSampleSizes(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		// When the image already fits within reqWidth x reqHeight, the result is 1, a full-size
		// decode.
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			// Calculate ratios of height and width a
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	//Convert File image to bitmap image with image compression
	public Bitmap convertBitmapwithresize(String path, int reqWidth,
			int reqHeight) {
		Bitmap bmp = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, the first decode returns null and only fills outWidth and
		// outHeight for the sample-size calculation.
		options.inJustDecodeBounds = true;
		// Disables density scaling, so only inSampleSize changes the decoded size.
		options.inScaled = false;
		bmp = BitmapFactory.decodeFile(path, options);

		options.inSampleSize = new AppConfig().calculateInSampleSizes(options,
				reqWidth, reqHeight);
		// Must be reset before the second decode, or no pixels are loaded and null is returned.
		options.inJustDecodeBounds = false;
		bmp = BitmapFactory.decodeFile(path, options);
		return bmp;
	}

	/**
	 * @param email
	 *            Set emailid text for varification
	 * @return boolean value(1=True 0=False) eg. If the user set abc#gmail.com it
	 *         will return false because # is invalid carecter in the specified
	 *         abc format
	 */
	public boolean checkEmailCorrect(String email) {
		return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
	/**
	 * @param name
	 *            Set input string as parameter
	 * @return 0= no special character or space. 1=Only space allow 2=Other
	 *         special character found
	 */
	public int isAlpha(String name) {
		int flag = 0;
		// Stops at the first non-letter. Only that character decides between 1 (space) and 2
		// (anything else), so "ab c!" gives 1. An empty string gives 0.
		for (int cnt = 0; cnt < name.length(); cnt++) {
			char ch = name.charAt(cnt);
			if (Character.isLetter(ch)) {

			} else {
				if (String.valueOf(ch).equals(" ")) {
					// Only space allowed in the string
					flag = 1;
				} else {
					// Only other than space and character not allowed in the
					// string
					flag = 2;
				}
				break;
			}

		}
		return flag;
	}
	/**
	 * @param value
	 *            Set input string as parameter
	 * @return true if the string contains only letters and digits, false
	 *         otherwise
	 */
	public boolean alphanumeric_validation(String value) {
		boolean valid = false;
		try {
			// ASCII letters and digits only. The + requires at least one character, so "" is
			// false. A null value throws inside the try and returns false.
			if(value.matches("[A-Za-z0-9]+"))
			{
				valid=true;
			}
			else
			{
				valid=false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return valid;
	}

	/**
	 * @param name
	 *            Set input string as parameter
	 * @return Only used for username authentication
	 */
	public boolean isBlankSpace(String name) {
		boolean flag = true;
		// Only the plain space character counts. Tabs and other whitespace still return true.
		if (name.contains(" ")) {
			flag = false;
		}
		return flag;
	}

	/**
	 * @param str
	 *            Set any string from the editext where you want to apply
	 *            validation
	 * @return true -> numbers are set eg. True -> "1.08" "00.0" false -> except
	 *         float numbers eg. String value
	 */
	public boolean isNumeric(String str) {
		try {
			// Accepts anything Double.parseDouble accepts, including "NaN", "Infinity", "1e3" and
			// surrounding whitespace. A null value throws NullPointerException, which this catch
			// does not handle.
			Double.parseDouble(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * @param edttxtvw
	 * change input type of EditText
	 */
	public void setkeyboard(EditText edttxtvw) {
		try {
			// Adds this flag to the existing input type, so the field keeps its class.
			edttxtvw.setInputType(edttxtvw.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

		} catch (Exception ex) {

		}
	}
	/**
	 * @param filename File name with absolute path which you want to check
	 * @param type Digit 1-> check for image format 2-> check for pdf format
	 * @return If return 0 set default imageview or display appropriate message Digit 1-> Valid
	 *         image or valid pdf document
	 */
	public int checkforimageformat(String filename, int type) {
		// Returns 0 for a type other than 1 or 2, and also for a null filename, because the
		// exception is swallowed.
		int flag = 0;// for unsroted image format
		try {
			switch (type) {
			case 1:

				ArrayList<String> imgformats = new ArrayList<String>();
				imgformats.add(".png");
				imgformats.add(".jpg");
				imgformats.add(".jpeg");
				imgformats.add(".gif");
				for (int i = 0; i < imgformats.size(); i++) {
					// The match is case-insensitive and ignores surrounding whitespace, so "
					// PIC.JPG " counts as an image.
					if (filename.toLowerCase().trim()
							.endsWith(imgformats.get(i).trim())) {
						Log.i("Valid file format", "Set image to imageview");
						flag = 1;// for sorted image format
					}
				}

				break;
			case 2:
				if (filename.toLowerCase().trim().endsWith(".pdf")) {
					Log.i("Valid file format", "Set image to imageview");
					flag = 1;// for sorted image format
				}
				break;

			}

		} catch (Exception ex) {
		}
		return flag;
	}

	/**
	 * @param title
	 * @param description
	 * @param url
	 * @param context
	 * You can use this method to share content on twitter
	 */
	public void Share_tweet(String title, String description, String url,
			Context context) {
		try {
			String tweetUrl = String
					.format("https://twitter.com/intent/tweet?text=%s+%s&url=%s",
							urlEncodeString(title),
							urlEncodeString(description),
							urlEncodeString(url));
			Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));

			share.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

			String imagePath = Environment.getExternalStorageDirectory()
					+ "/temp.jpg";
			File imageFileToShare = new File(imagePath);
			Uri uri = Uri.fromFile(imageFileToShare);
			share.putExtra(Intent.EXTRA_STREAM, uri);

			final List<ResolveInfo> matches = context.getPackageManager()
					.queryIntentActivities(share, 0);
			// If several Twitter packages match, the last one wins. If none match, the intent
			// stays implicit and goes to any ACTION_VIEW handler for the URL.
			for (final ResolveInfo info : matches) {
				if (info.activityInfo.packageName.toLowerCase().startsWith(
						"com.twitter")) {
					share.setPackage(info.activityInfo.packageName);
				}
			}
			// Every failure, including no handler at all, is silently ignored.
			context.startActivity(share);
		} catch (Exception ex) {

		}
	}

	/**
	 * @param context
	 * @param title
	 * @param detail
	 * @param link
	 * Share content detail on Facebook
	 */
	public void Share_On_FB(Context context, String title, String detail,
			String link) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		String imagePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/temp.jpg";
		File imageFileToShare = new File(imagePath);
		Uri uri = Uri.fromFile(imageFileToShare);
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		shareIntent.putExtra(Intent.EXTRA_TEXT, detail + "\n" + link);
		Log.i("gtag", "url " + uri);
		List<ResolveInfo> activityList = context.getPackageManager()
				.queryIntentActivities(shareIntent, 0);
		for (final ResolveInfo app : activityList) {
			// Only an activity whose class name contains "facebook" is launched, and only the
			// first one found. With no match, nothing happens.
			if ((app.activityInfo.name).contains("facebook")) {
				final ActivityInfo activity = app.activityInfo;
				final ComponentName name = new ComponentName(
						activity.applicationInfo.packageName, activity.name);
				shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				shareIntent.setComponent(name);

				context.startActivity(shareIntent);
				break;
			}
		}

	}

	/**
	 * @param context
	 * @param Messagestring
	 * @param number
	 * Share on SMS send SMS to particular mobile number if number string is null then sms activity open for selecting particular contact to send SMS
	 */
	public void sendSmsIntent(Context context, String Messagestring,
			String number) {
		try {
			Intent smsVIntent = new Intent(android.content.Intent.ACTION_VIEW);
			smsVIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			smsVIntent.setType("vnd.android-dir/mms-sms");
			// A null number becomes an empty address, so the SMS app opens without a recipient.
			if (number != null) {
				smsVIntent.putExtra("address", number);
			} else {
				smsVIntent.putExtra("address", "");
			}
			smsVIntent.putExtra("sms_body", Messagestring);
			context.startActivity(smsVIntent);
		} catch (Exception ex) {
			Toast.makeText(context, "Unable to share the app detail with SMS.",
					Toast.LENGTH_LONG).show();
			ex.printStackTrace();
		}
	}

	/**
	 * @param context
	 * @param title
	 * @param detail
	 * @param link
	 * This method is used for share app detail or share url or data to gmail directly
	 */
	public void shareOnGmail(Context context, String title, String detail,
			String link) {
		// check to see if android user has google mail.
		try {

			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			sendIntent.setType("plain/text");
			// Targets the Gmail compose activity by explicit class. Only ActivityNotFoundException
			// is caught. Other exceptions reach the caller.
			sendIntent.setClassName("com.google.android.gm",
					"com.google.android.gm.ComposeActivityGmail");
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, detail + "\n" + link);
			context.startActivity(sendIntent);

		} catch (ActivityNotFoundException a) {
		
			Toast.makeText(context, "There is no email client installed.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * UTF-8 is always supported, so the RuntimeException is not expected. Spaces encode as '+', so
	 * "a b&c" becomes "a+b%26c".
	 */
	public static String urlEncodeString(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public static String urlDecodeString(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * @param year
	 * @param month
	 * @param day
	 * @param hour
	 * @param minute
	 * @return 
	 * convert date years dd/dd/dddd and time hr/min to long milisecond time.
	 */
	public long converDateLong(int year,int month,int day,int hour,int minute)
	{
		long time=-1;
		try{
			
			// The Date constructor adds year to 1900 and counts month from 0 (0 = January).
			// Out-of-range fields roll over rather than fail. The result is in the device's local
			// time zone.
			Date ldate=new Date(year, month, day,hour,minute);
			
			System.out.println("date:-"+ldate+"PUt values:-"+ldate.getTime());
			time=ldate.getTime();
		}catch (Exception ex) {
			ex.printStackTrace();
			time=-1;
		}
		return time;
	}
	
	public int valuetodownload=0;
	public static  String  getCategoryPreferences(Context context){
		// Returns "103" when no category has been saved. The key must keep the spelling
		// "catagory_id" to read stored values.
		return context.getSharedPreferences(StickTexting_Const.PREFERENCES_NAME, Context.MODE_PRIVATE).getString(StickTexting_Const.CATEGORY_ID,"103");
	}
	public void WebViewHandler(Context mContext,String Urls, final WebView customwebvw)
	{
		final ProgressBar youtubeprogress=new ProgressBar(mContext);
		customwebvw.addView(youtubeprogress);
		customwebvw.getSettings().setJavaScriptEnabled(true);
		// Shared by every load on this instance and set to 100 only when a page finishes.
		valuetodownload=0;
		customwebvw.setWebChromeClient(new WebChromeClient() {
		
		 @Override
	        public void onProgressChanged(WebView view, int newProgress) 
		 	{
			   
	            super.onProgressChanged(view, newProgress);
	            youtubeprogress.setProgress(newProgress);
	            if(newProgress==100)
	            {
	            	valuetodownload=newProgress;
	            	customwebvw.setEnabled(true);
	            	youtubeprogress.setVisibility(View.GONE); 
	            }
	            else
	            {
	            	// The WebView stays disabled while the page loads and is re-enabled at 100%.
	            	customwebvw.setEnabled(false);
	            	youtubeprogress.setVisibility(View.VISIBLE); 
	            }
	           
	        }
	       });
		if (valuetodownload < 100){
			customwebvw.loadUrl(Urls);
			customwebvw.setWebViewClient(new MyWebViewClient());
		}
	}
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			// Returning true after loading the URL in the same view keeps link navigation inside
			// this WebView.
			return true;
		}
	}
	
	
}
