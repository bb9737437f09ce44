/*
 * Walks the user through a six-step setup guide, pairing each image in a ViewPager with an
 * instruction text and a row of round indicator buttons in the footer. onCreate binds the views,
 * attaches the adapter and calls setPhoto, which builds one indicator per image and installs the
 * pager's page-change listener. Every way of changing page ends in setPageIndicators: swiping,
 * tapping an indicator, or pressing the previous and next buttons. setPageIndicators shows the
 * instruction text, tints the main layout, moves the pager and highlights the matching indicator.
 * The current index lives in the static viewpgrpositin, which the button handlers and the pager
 * listener both read and write.
 */
package com.zalviro.gifshare;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviro.adapters.ImageAdapter;

public class KeyboardSettingActivity extends BaseActivity implements View.OnClickListener {

    ImageAdapter mCustomPagerAdapter;
    ViewPager mViewPager;
    private TextView txtTitle;
    TextView txtinstr;
    TextView btnprev;
    TextView btnnxt;
    /**
     * Background tint passed to setPageIndicators for even page indices; colr2 below goes with odd
     * indices.
     */
    String color1 = "#75adff"; //blue
    String colr2 = "#ff5959"; // red
    /**
     * Holds the indicator buttons built by setPhoto, one per image, each with a view id equal to
     * its page index.
     */
    LinearLayout footer;
    /**
     * Root layout whose background setPageIndicators recolors on every page change.
     */
    RelativeLayout mainrl;
    /**
     * Static, so the current index is shared by every instance; setPhoto sets it back to the first
     * page that it shows. It is kept within 0..images.length-1.
     */
    static  int viewpgrpositin = 0;
    static int click;
    static int viewpagerposition;
    /**
     * Six page images; the indicator count and the valid page range 0..5 both come from this
     * length.
     */
    int images[]={R.drawable.s1,
                 R.drawable.s2,
                 R.drawable.s3,
                 R.drawable.s4,
                 R.drawable.s5,
                 R.drawable.s6};


    /**
     * Instruction text for each page, read by setPageIndicators at the same index as images, so
     * both arrays must keep the same length; a shorter array would throw
     * ArrayIndexOutOfBoundsException on the last pages.
     */
    String instructions[] ={"-اگر تلگرام روی گوشی خود دارید آن را به آخرین نسخه آپدیت کنید واگر ندارید ابتدا تلگرام را دانلود و نصب کنید برای این کار از گوگل مارکت عبارت تلگرام را جستجو کنید سپس آن را دانلود و نصب کنید",
            "- حال وارد نرم افزار تلگرام شوید و ثبت نام کنید کافیست شماره تلفن خود را وارد کنید و فعال سازی کنید",
            "- حال بعد از فعال سازی کافیست در قسمت نوشتن متن یا چت عبارت ادساین گیف سی ان را بنویسین یعنی @gifcn.",
            "- بعد از نوشتن عبارت به صورت صحیح گزینه آبی رنگ میشود حال بر روی آن کلیک کنید تا وارد کانال تلگرام ما شوید مجددا اعلام میکنیم که لینک کانال ما به این صورت است"+Html.fromHtml("<A href = \"@gifcn"),
            "- حال شما عضو کانال ما شده اید و از کانال ما لذت ببرید",
            "1. ما به شما یک پیشنهاد برای شب عید داریم\u00a0\n" +
            "2. برای مسافرت از نرم افزار جهان نما برای گردشگری استفاده کنید\u00a0\n" +
            "3. کافیست جهان نما را از مارکت های ایرانی خرید و دانلود کنید"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_keyboard_setting_layout);

        // The title view is looked up inside viewGroup rather than through the activity's own
        // findViewById.
        txtTitle        = (TextView) viewGroup.findViewById(R.id.txt_title);
        mCustomPagerAdapter = new ImageAdapter(this,images);
        txtinstr        = (TextView) findViewById(R.id.textViewinstructions);
        btnprev         = (TextView) findViewById(R.id.butpre);
        btnnxt          = (TextView) findViewById(R.id.butnxt);
        mViewPager      = (ViewPager) findViewById(R.id.view_pager);
        footer          = (LinearLayout)findViewById(R.id.footer);
        mainrl          = (RelativeLayout) findViewById(R.id.mainrl);

        txtTitle.setText("Settings");
        // Opens HelpActivity, tagging the intent with Keyboard under the CurrentActivity key.
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent helpIntent = new Intent(KeyboardSettingActivity.this, HelpActivity.class);
                String currentActivity = "Keyboard";
                helpIntent.putExtra("CurrentActivity", currentActivity);
                startActivity(helpIntent);
            }
        });

        btnprev.setOnClickListener(this);
        btnnxt.setOnClickListener(this);
        // The adapter must be attached before setPhoto, because setPhoto ends up calling
        // setCurrentItem on the pager.
        mViewPager.setAdapter(mCustomPagerAdapter);
        setPhoto();
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; the switch then handles only the previous and next
        // buttons.
        super.onClick(v);
        switch (v.getId()){
            case R.id.butpre:
                // Stepping back stops at page 0, so a click on the first page does nothing.
                if (viewpgrpositin > 0) {
                    viewpgrpositin = viewpgrpositin - 1;
                    // The color here is chosen from the parity of viewpagerposition, not from the
                    // parity of the new page index.
                    if (viewpagerposition % 2 == 0)
                        setPageIndicators(viewpgrpositin,color1);
                        else
                        setPageIndicators(viewpgrpositin,colr2);
                }

                break;
            case R.id.butnxt:
                // Forward stepping stops at images.length - 1; with six images, a click on page 5
                // leaves the index unchanged.
                if (viewpgrpositin < images.length - 1) {
                    viewpgrpositin = viewpgrpositin + 1;
                    if (viewpagerposition % 2 == 0)
                        setPageIndicators(viewpgrpositin,color1);
                    else
                        setPageIndicators(viewpgrpositin,colr2);
                }

                break;
        }
    }

    /**
     * Calls removeAllViews first, so running it again rebuilds the indicator row instead of adding
     * a second set.
     */
    public void setPhoto(){
        footer.removeAllViews();
        viewpgrpositin = 0;
        for (int i = 0;i < images.length;i++) {
            final Button btn = new Button(this);
            // The page index is stored as the view id so the click handler below can recover which
            // page the button stands for.
            btn.setId(i);
            btn.setBackgroundResource(R.drawable.rounded_cell);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.page_indicator_width_height), (int) getResources().getDimension(R.dimen.page_indicator_width_height));
            params.setMargins((int) getResources().getDimension(R.dimen.page_indicator_margin), (int) getResources().getDimension(R.dimen.page_indicator_margin), (int) getResources().getDimension(R.dimen.page_indicator_margin), (int) getResources().getDimension(R.dimen.page_indicator_margin));
            btn.setLayoutParams(params);
            btn.setGravity(Gravity.CENTER_HORIZONTAL);
            footer.addView(btn);
            // Runs once per added button, each time over the buttons added so far; after the last
            // pass, page 0 is white, the other five are gray and the first instruction is shown.
            setPageIndicators(0,color1);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an indicator jumps to its page; for example id 3 is odd, so the
                    // layout turns #ff5959.
                    int position = v.getId();
                    if (position % 2 == 0) {
                        setPageIndicators(position,color1);
                    }
                    else {
                        setPageIndicators(position,colr2);
                    }
                }
            });
        }

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared index in step with swipes, so the previous and next buttons
                // continue from the page the user swiped to.
                viewpgrpositin = position;
                if (position % 2 == 0) {
                    setPageIndicators(position,color1);
                }
                else {
                    setPageIndicators(position,colr2);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Drives every visible change for a page; position must lie within 0..5 to index instructions,
     * and each indicator's background must be a GradientDrawable or the cast throws.
     */
    public void setPageIndicators(final int position, final String color) {

        txtinstr.setText(""+instructions[position]);
        for (int i = 0; i < footer.getChildCount(); i++) {

            final Button btn = (Button) footer.getChildAt(i);
            final GradientDrawable drawable = (GradientDrawable) btn.getBackground();
            if (i == position) {
                mainrl.setBackgroundColor(Color.parseColor(color));
                // Setting the current item may fire onPageSelected, which runs this method again
                // for the same index and recolors the layout by that index's parity.
                mViewPager.setCurrentItem(i);
                drawable.setColor(Color.WHITE);
            } else {

                // Every other indicator is reset to gray, so only the one for the current page
                // stays white.
                drawable.setColor(Color.GRAY);
            }
        }
    }
}
