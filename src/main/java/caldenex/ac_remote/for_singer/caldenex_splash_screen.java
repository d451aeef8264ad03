/*
 * Full-screen splash that shows its layout for 3000 ms, then opens caldenex_Home_Activity. The
 * delay is posted with a Handler created on the main thread.
 */
package caldenex.ac_remote.for_singer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class caldenex_splash_screen extends AppCompatActivity {

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.caldenex_activity_splash);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(caldenex_splash_screen.this, caldenex_Home_Activity.class);
                startActivity(i);
                // Finishing the splash keeps it off the back stack, so Back from the home screen
                // does not return to it.
                finish();
            }
        }, 3000);
    }
}
