/*
 * Base screen that replaces the action bar's title and home icon with a custom layout and exposes
 * its back button, help button and title text to subclasses. onCreate configures the action bar
 * and then calls initActinbarUI. Clicks on the back button are routed through onClick to
 * onBackPressed.
 */
package com.zalviro.gifshare;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseActivity extends Activity implements View.OnClickListener {

	ActionBar mActionBar;
	public Button btnHelp,btnBack;
	public TextView txtTitle;

	public View actionbar_CustomView;
	public RelativeLayout viewGroup;

	@Override

	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		mActionBar = getActionBar();
		mActionBar.setDisplayShowTitleEnabled(false);
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowCustomEnabled(true);
		initActinbarUI();

	}
	
	public void initActinbarUI()
	{
		
		actionbar_CustomView=LayoutInflater.from(this).inflate(R.layout.actiobar_layout_design,null);
		mActionBar.setCustomView(R.layout.actiobar_layout_design);
		// The container is found through the activity window after setCustomView attaches the
		// layout, so this lookup must follow that call.
		viewGroup=(RelativeLayout)findViewById(R.id.rl_actionbarcontainer);
		btnBack=(Button)viewGroup.findViewById(R.id.btn_back);
		btnHelp=(Button)viewGroup.findViewById(R.id.btn_help);
		txtTitle=(TextView)viewGroup.findViewById(R.id.txt_title);
		btnBack.setOnClickListener(this);
				
	}
   @Override
public void onBackPressed() {
	super.onBackPressed();
}
   

	@Override
	public void onClick(View v) {
		int ids=v.getId();
		switch (ids) {
		case R.id.btn_back:
			 onBackPressed();
			break;

		default:
			break;
		}
	}
}
