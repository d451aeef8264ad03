/*
 * Runs the full-screen home menu: each image button opens another screen, the store page, a share
 * chooser or a link held in a string resource. Screen width and height are read once in onCreate
 * and then used by resize(). resize() scales every control from a 1080x1920 reference layout. It
 * must run after the views are looked up and w and h are set.
 */
package caldenex.ac_remote.for_singer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class caldenex_Home_Activity extends AppCompatActivity {

	ImageView start_btn, fav_btn, share_btn, rate_btn, more_btn, policy_btn;

	int w, h;

	LinearLayout below_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.caldenex_activity_home_screen);

		start_btn = findViewById(R.id.start_btn);
		share_btn = findViewById(R.id.share_btn);
		rate_btn = findViewById(R.id.rate_btn);
		below_layout = findViewById(R.id.below_layout);
		more_btn = findViewById(R.id.more_btn);
		policy_btn = findViewById(R.id.policy_btn);
		fav_btn = findViewById(R.id.fav_btn);

		// Pixel size of the display, used by resize() as the scale basis. For example, w = 720
		// turns a 513-unit width into 342 px.
		w = getResources().getDisplayMetrics().widthPixels;
		h = getResources().getDisplayMetrics().heightPixels;

		fav_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				Intent intent = new Intent(caldenex_Home_Activity.this, caldenex_FavList.class);
				startActivity(intent);
				
			}
		});

		start_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(caldenex_Home_Activity.this, caldenex_Subcategory.class);
				// The brand name is passed to caldenex_Subcategory under the "acname" extra.
				intent.putExtra("acname", "Singer");
				startActivity(intent);
			}
		});

		rate_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The market: URI opens the store app. If no app handles it,
				// ActivityNotFoundException falls back to the web page for the same package.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
				}
			}
		});

		policy_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(caldenex_Home_Activity.this, caldenex_Policy.class);
				startActivity(intent);
			}
		});

		share_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The shared text is the web store link built from this app's package name.
				String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				// createChooser makes Android show a picker every time, with "Share via" as its
				// title.
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});

		more_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The target URL comes from R.string.more, so it can change without code changes.
				Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(getResources().getString(R.string.more)));
				startActivity(i);

			}
		});

		// Called last, because it needs every button field and w and h already assigned.
		resize();
	}


	/**
	 * Each size is reference pixels times the screen size over 1080 (width) or 1920 (height). On a
	 * 1440x2560 screen the start button gets 513*1440/1080 = 684 by 203*2560/1920 = 270 px.
	 * Integer division truncates.
	 */
	private void resize() {

		RelativeLayout.LayoutParams lp_fav_btn = new RelativeLayout.LayoutParams(513 * w / 1080, 203 * h / 1920);
		lp_fav_btn.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Stacks the buttons from the bottom: fav sits above below_layout and start sits above
		// fav. Removing either rule collapses them onto the same spot.
		lp_fav_btn.addRule(RelativeLayout.ABOVE,R.id.below_layout);
		fav_btn.setLayoutParams(lp_fav_btn);
		
		RelativeLayout.LayoutParams lp_start_btn = new RelativeLayout.LayoutParams(513 * w / 1080, 203 * h / 1920);
		lp_start_btn.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp_start_btn.addRule(RelativeLayout.ABOVE,R.id.fav_btn);
		start_btn.setLayoutParams(lp_start_btn);
		
		RelativeLayout.LayoutParams lp_img = new RelativeLayout.LayoutParams(253 * w / 1080, 112 * h / 1920);
		lp_img.addRule(RelativeLayout.CENTER_IN_PARENT);

		// One LayoutParams object is shared by all four small buttons, so each is centered in its
		// own parent at 253x112 reference units.
		share_btn.setLayoutParams(lp_img);
		rate_btn.setLayoutParams(lp_img);
		more_btn.setLayoutParams(lp_img);
		policy_btn.setLayoutParams(lp_img);

		// The bottom strip spans the full width and 301/1920 of the height, pinned to the parent's
		// bottom.
		RelativeLayout.LayoutParams lp_below_layout = new RelativeLayout.LayoutParams(w, 301 * h / 1920);
		lp_below_layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		below_layout.setLayoutParams(lp_below_layout);
	
	}

}
