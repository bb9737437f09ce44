/*
 * Home screen that lists the app's categories and opens the screen for the one tapped. onCreate
 * clears the app's external Files directory. InitUI then builds the list through
 * CategoryListManage and addcategories, wires the click handler and loads a banner ad. A tap
 * resets shared fields in StickTexting_Const and stores the category ID in shared preferences
 * before the next activity starts; onResume re-enables the list and clears the selected image
 * fields.
 */
package com.zalviro.gifshare;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zalviro.adapters.CategoryAdapter;
import com.zalviro.utils.AppConfig;
import com.zalviro.utils.CategoryDetails;
import com.zalviro.utils.StickTexting_Const;
import com.zalviro.utils.ViewAnimationListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Description		:	The purpose of this class is
 * 						to display the categories-list 
 * 						Item in Ui for selection
 *						
 */
public class CategoryActivity extends BaseActivity{

	//Class-Variable Declaration
	ArrayList<CategoryDetails> Appcategories;
	ListView list_category;
	AppConfig obj;
	private SharedPreferences sharedPreferences;
	/**
	 * Holds 0 until the first onResume and 1 after it, so the slide animation plays only on later
	 * resumes, when returning to this screen.
	 */
	int flag = 0;
	private File mediaStorageDir;
	TextView txtnocontent;

	//Mainui Adview
	private AdRequest adRequest;
	private AdView adViewCategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		sharedPreferences = this.getSharedPreferences(StickTexting_Const.PREFERENCES_NAME, Context.MODE_PRIVATE);
		FacebookSdk.sdkInitialize(getApplicationContext());
		mediaStorageDir = new File(
				Environment.getExternalStorageDirectory() + 
				"/Android/data/" + getPackageName() + 
				"/Files"
				);
		// Runs on every creation of this activity, so files left under
		// Android/data/<package>/Files from earlier use are removed each time the home screen is
		// built.
		Log.i("files deleted", ""+deleteDirectory(mediaStorageDir));
		InitUI();
	}


	/**
	 * Deletes depth-first so each directory is empty before its own delete. The result is only
	 * that of the top-level delete, which is false when the path did not exist.
	 */
	public boolean deleteDirectory(File path) {
		if( path.exists() ) {
			File[] files = path.listFiles();
			for(int i=0; i<files.length; i++) {
				if(files[i].isDirectory()) {
					deleteDirectory(files[i]);
				}
				else {
					files[i].delete();
				}
			}
		}
		return( path.delete() );
	}


	public void InitUI(){

		list_category = (ListView)findViewById(R.id.categorylistvw);
		txtnocontent = (TextView)findViewById(R.id.txtnocontent);

		adViewCategory = (AdView) findViewById(R.id.adView_category);


		// The back and help buttons from BaseActivity are hidden here, and the title is set to
		// fixed text rather than a string resource.
		btnBack.setVisibility(View.INVISIBLE);
		btnHelp.setVisibility(View.INVISIBLE);

		txtTitle.setText("Stick Texting");
		CategoryListManage();


		list_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				StickTexting_Const.state = null;
				StickTexting_Const.loaditemindx=0;

				// The list stays marked unclickable from the tap until onResume sets it back to
				// true.
				list_category.setClickable(false);
				SharedPreferences.Editor editor = sharedPreferences.edit();

				// IDs up to 105 open the image grid, 107 opens the more screen and 106 the
				// keyboard settings, and each branch saves the ID as a string under CATEGORY_ID.
				// For example, tapping the with-punch row saves "103" and starts
				// GIFImageGridActivity.
				if(Appcategories.get(position).getCategoryID() <= 105){
					StickTexting_Const.loadgridonstart = 0;
					Intent mainactivity = new Intent(CategoryActivity.this, GIFImageGridActivity.class);
					editor.putString(StickTexting_Const.CATEGORY_ID, ""+Appcategories.get(position).getCategoryID());

					startActivity(mainactivity);
				}else if(Appcategories.get(position).getCategoryID() == 107){
					Intent moreActivity = new Intent(CategoryActivity.this, MoreActivity.class);
					editor.putString(StickTexting_Const.CATEGORY_ID, ""+Appcategories.get(position).getCategoryID());
					startActivity(moreActivity);
				}else if(Appcategories.get(position).getCategoryID() == 106){
					Intent keyboardActivity = new Intent(CategoryActivity.this, KeyboardSettingActivity.class);
					editor.putString(StickTexting_Const.CATEGORY_ID, ""+Appcategories.get(position).getCategoryID());
					startActivity(keyboardActivity);
				}

				// One commit covers every branch; an ID matching none of them commits an editor
				// with no changes.
				editor.commit();
			}
		});

		// A default AdRequest with no targeting is loaded into the banner, and the attached
		// listener overrides no callbacks.
		adRequest = new AdRequest.Builder().build();

		adViewCategory.loadAd(adRequest);
		adViewCategory.setAdListener(new AdListener() {});


	}

	@Override
	protected void onResume() {

		super.onResume();

		list_category.setClickable(true);

		//to set animation when grid activity will backpressesd
		if(flag ==1){
			ViewAnimationListener.setRightSlideAnimation(this);

		}else{
			flag =1;
		}
		// Clears the selected image position and ID so that no selection carries over from a
		// screen the user left.
		StickTexting_Const.selectedimgpos = -1;
		StickTexting_Const.SelectedimgID = 0;

		// Logs 'install' and 'app activate' App Events.
		AppEventsLogger.activateApp(this,getResources().getString(R.string.facebook_app_id));
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Logs 'app deactivate' App Event.
		AppEventsLogger.deactivateApp(this,getResources().getString(R.string.facebook_app_id));
	}

	public void CategoryListManage(){
		Appcategories = new ArrayList<CategoryDetails>();
		addcategories();

		// With the six entries from addcategories the adapter branch runs; an empty list would
		// instead clear the adapter and show txtnocontent.
		if(Appcategories != null && Appcategories.size() > 0){
			Log.i("Items available ->", "--->> "+Appcategories.size());
			txtnocontent.setVisibility(View.GONE);
			CategoryAdapter adapter = new CategoryAdapter(this, Appcategories);
			list_category.setAdapter(adapter);
		}else{
			list_category.setAdapter(null);
			Log.i("No Items available ->", "--->> ");
			txtnocontent.setVisibility(View.VISIBLE);
		}
	}

	//Add category to ArrayList
	public void addcategories(){

		// Entries are added in display order. The numeric ID is what the click handler branches
		// on, and the last argument is passed on to CategoryDetails.
		CategoryDetails tempcat0 = new CategoryDetails(this, 
				101, 
				getResources().getString(R.string.listitm_favorite),
				getResources().getString(R.string.listitm_favorites_text), 
				"favorite"
				);
		Appcategories.add(tempcat0);

		CategoryDetails tempcat1 = new CategoryDetails(this, 
				102, 
				getResources().getString(R.string.listitm_recents),
				getResources().getString(R.string.listitm_recent_text), 
				"recent"
				);
		Appcategories.add(tempcat1);

		CategoryDetails tempcat2 = new CategoryDetails(this, 
				103, 
				getResources().getString(R.string.listitm_withpunch),
				getResources().getString(R.string.listitm_with_punch_text), 
				"withpunch"
				);
		Appcategories.add(tempcat2);

		CategoryDetails tempcat3 = new CategoryDetails(this, 
				104, 
				getResources().getString(R.string.listitm_withoutpunch),
				getResources().getString(R.string.listitm_without_punch_text), 
				"withoutpunch"
				);
		Appcategories.add(tempcat3);

		CategoryDetails tempcat5 = new CategoryDetails(this, 
				106, 
				getResources().getString(R.string.listitm_keyboard), 
				getResources().getString(R.string.listitm_keyboard_text),
				"keyboard"
				);
		Appcategories.add(tempcat5);

		CategoryDetails tempcat6 = new CategoryDetails(this, 
				107, 
				getResources().getString(R.string.listitm_more), 
				getResources().getString(R.string.listitm_more_text),
				"more"
				);
		Appcategories.add(tempcat6);
	}
}
