/*
 * Runs an on-screen air-conditioner remote that sends infrared codes for the remote named in the
 * launching intent. onCreate chooses one of four transmit paths from the device manufacturer, the
 * SDK level and stored preferences, binds and scales the views, then loads the remote's code set
 * in a background task. Clicks go through onClick to handlers that step shared counters
 * (Tempcount, Fancount, Modecount, Swingcount), update the labels and pass the matching code pair
 * from `data` to Send_IR. sendIRCode repeats the branch tests of onCreate, so each send uses the
 * sender that onCreate prepared. The favourite button saves or removes the remote in the database
 * through CopyData while a loading dialog is shown.
 */
package caldenex.ac_remote.for_singer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.ConsumerIrManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import caldenex.ac_remote.for_singer.caldenex_DBHelper.caldenex_MyDb;
import caldenex.ac_remote.for_singer.caldenex_Firer.caldenex_Firer;
import caldenex.ac_remote.for_singer.caldenex_Firer.caldenex_FirerCallback;
import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_AcCodes_All;
import caldenex.ac_remote.for_singer.caldenex_Modal.caldenex_PairIr;

import com.cunoraz.gifview.library.GifView;

import java.lang.reflect.Method;

public class caldenex_Remote_Activity extends Activity implements View.OnClickListener {


    /**
     * Read from the launching intent: `type` picks the favourites query or the full query in
     * Fill_ListHelper, and `nameRemote` and `brand` are the keys for every database call here.
     */
    String type, nameRemote,brand;

    /**
     * Screen width and height in pixels; resize and progressDialoug scale every size against a
     * 1080 by 1920 reference through these.
     */
    int w, h;
    ImageView mode, swing, up_Btn, down_Btn, fan, Power_btn;
    ImageView btn_fan_, btn_cool, btn_heat, btn_auto,btn_back,btn_fav;
    TextView Low_, high_, normal_, auto_;
    TextView textMode,textFan;
    /**
     * Local power state toggled only by Off. It starts false, so the first power press sends the
     * On code, and the temperature, fan, mode and swing handlers do nothing until then.
     */
    boolean isOn = false;
    TextView degree;
    LinearLayout lay_speed, lay_swing;
    TextView swingOn_, swingOff_;
    /**
     * Cycle position of the fan speed: 1 to 4 pick Low, Medium, High and Auto, and 4 resets it to
     * 0 so the next press gives Low again.
     */
    public int Fancount = 0;
    /**
     * Cycle position of the mode: 1 to 4 pick Cool, Fan, Heat and Auto, then it resets to 0.
     */
    public int Modecount = 0;
    /**
     * Swing toggle: 1 sends the first swing code, 2 sends the second and resets to 0.
     */
    public int Swingcount = 0;
    /**
     * Current set temperature in degrees; Plus and Minus keep it between 30 and a floor of 16, or
     * 18 when the code set has no 16-degree frequency.
     */
    public int Tempcount = 24;
    TextView speed_mode;
    /**
     * Set only in the last onCreate branch from hasIrEmitter(); sendIRCode uses the
     * ConsumerIrManager path only when it is true and otherwise falls through to the reflection
     * path.
     */
    public boolean IRb = false;
    private static Context mContext;
    ConsumerIrManager CIR;
    TextView text1;
    TextView label_speed, label_swing;
    LinearLayout temp_lay;
    LinearLayout templay_2;

    RelativeLayout temp_layout;
    RelativeLayout degree_lay;
    /**
     * Code set for this remote, null until Fill_ListHelper's doInBackground has assigned it; every
     * send handler dereferences it.
     */
    caldenex_AcCodes_All data;
    RelativeLayout Toolbar_remote;
    RelativeLayout tool2_bar;
    /**
     * Read from preferences in onCreate. Because && binds tighter than ||, the second branch test
     * is (manufacturer "lge" and SDK below 23 and LGIRst false) or LGIRst2, so LGIRst2 true
     * selects that branch on any device.
     */
    boolean LGIRst = false;
    boolean LGIRst2 = false;
    /**
     * Target and method for the reflection transmit path, looked up again on every send in
     * sendIRCode.
     */
    Object irS;
    Method sIR;
    /**
     * Set to true in onCreate when the release is 4.4.3 or 4.4.4 or the API level is 21 or higher
     * and the "IRst" preference is false.
     */
    boolean b = false;
    caldenex_MyDb myDb;
    String manufacturer, bv;
    Dialog dialog;
    /**
     * Whether this remote is in favourites; set by Fill_ListHelper and CopyData on a background
     * thread and read on the UI thread in onClick.
     */
    boolean isFav;
    boolean mIR_ready = false;       // true once the IR blaster is ready
    private caldenex_Firer mIR;             // the instance of the IR sender
    /**
     * Private preferences file "spwremote", the source of the "port1", "LGIRst", "LGIRst2" and
     * "IRst" flags.
     */
    SharedPreferences preferences;
    LinearLayout btn_down_lay, btn_up_lay;
    RelativeLayout favClick;
    RelativeLayout lay_main;
    RelativeLayout layout_main;


    /**
     * Reads the intent and preferences, sets up exactly one transmit path, then builds the screen
     * and starts loading the code set.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.caldenex_activity_remote);


        myDb = new caldenex_MyDb(this);

        w = getResources().getDisplayMetrics().widthPixels;
        h = getResources().getDisplayMetrics().heightPixels;

        Intent intent = getIntent();

        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        type = intent.getStringExtra("type");
        nameRemote = intent.getStringExtra("acname");
        brand=intent.getStringExtra("brand");

        // When the "port1" preference is set, the screen is locked to portrait.
        if(preferences.getBoolean("port1", false)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        LGIRst = preferences.getBoolean("LGIRst", false);
        LGIRst2 = preferences.getBoolean("LGIRst2", false);

        // Kept in a static field so getContext() can return this activity; it holds the last
        // created instance until that one is destroyed.
        mContext = this;

        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        manufacturer = android.os.Build.MANUFACTURER;

        // The three branches here must stay in step with sendIRCode: each sets up only the sender
        // that its matching branch there uses.
        if ("HTC".equals(manufacturer) && android.os.Build.VERSION.SDK_INT < 23) {

            try {
                // Exceptions are only logged, leaving mCIR null, so a later transmit throws and
                // that exception is caught and logged in sendIRCode.
                mCIR = caldenex_ConsumerIrManagerCompat.createInstance(
                        getApplicationContext());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
            }

        } else if (manufacturer.equalsIgnoreCase("lge") && android.os.Build.VERSION.SDK_INT < 23 && LGIRst == false || (LGIRst2 == true)) {

            // mIR stays null unless the SDK check passes and getIRBlaster returns an instance;
            // readiness is signalled later through mIrBlasterReadyCallback.
            mIR = null;

            if (caldenex_Firer.isSdkSupported(this)) {
                mIR = caldenex_Firer.getIRBlaster(this, mIrBlasterReadyCallback);
            }
            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                // This return skips init, resize and Fill_ListHelper, so the layout shows without
                // click listeners and `data` is never loaded.
                return;
            }

        } else {

            if (currentapiVersion >= 19) {
                // CONSUMER_IR_SERVICE exists from API 19, which is why the lookup sits behind the
                // version check; a null manager leaves IRb false.
                CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                if (CIR != null) {
                    IRb = CIR.hasIrEmitter();
                }
                if (!IRb) {
                    android.widget.Toast.makeText(getApplicationContext(),
                            "Maybe your device has no IR emitter.", android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            bv = Build.VERSION.RELEASE;
            // The "IRst" preference and the release string only decide `b`; the transmit path on
            // these devices is chosen by IRb.
            boolean irEnabled = (preferences.getBoolean("IRst", false));

            if (bv.equals("4.4.3") || bv.equals("4.4.4") || currentapiVersion >= 21) {

                if (irEnabled == false) {
                    b = true;
                }

            }
        }

        // init must run before resize because resize sets layout params on the views init finds;
        // Fill_ListHelper runs last because its dialog sizes use w and h.
        init();
        resize();
        new Fill_ListHelper().execute();

    }

    /**
     * Finds every view, registers this activity as the click listener and applies one font to the
     * labels. Only ids with a case in onClick do anything when clicked; the rest reach the switch
     * and match no case.
     */
    private void init() {

        btn_up_lay = findViewById(R.id.btn_up_lay);
        btn_down_lay = findViewById(R.id.btn_down_lay);

        speed_mode = findViewById(R.id.speed_mode);
        textMode = findViewById(R.id.textView1);
        textFan = findViewById(R.id.textView2);



        layout_main = findViewById(R.id.layout_main);
        lay_speed = findViewById(R.id.lay_speed);
        lay_swing = findViewById(R.id.lay_swing);
        auto_ = findViewById(R.id.auto_);
        Low_ = findViewById(R.id.Low_);
        normal_ = findViewById(R.id.normal_);
        high_ = findViewById(R.id.high_);
        swingOn_ = findViewById(R.id.swingOn_);
        swingOff_ = findViewById(R.id.swingOff_);
        label_swing = findViewById(R.id.label_swing);
        label_speed = findViewById(R.id.label_speed);
        templay_2 = findViewById(R.id.templay_2);
        temp_lay = findViewById(R.id.temp_lay);
        degree_lay = findViewById(R.id.degree_lay);
        Toolbar_remote = findViewById(R.id.tool_bar2);
        tool2_bar = findViewById(R.id.tool2_bar3);
        Power_btn = findViewById(R.id.button_1);
        btn_back = findViewById(R.id.btn_back1);
        btn_fav = findViewById(R.id.btn_fav);
        favClick = findViewById(R.id.favClick);
        temp_layout = findViewById(R.id.temp_layout);

        btn_auto = findViewById(R.id.auto);
        btn_cool = findViewById(R.id.cool);
        btn_fan_ = findViewById(R.id.fan_);
        btn_heat = findViewById(R.id.heat);

        mode = findViewById(R.id.button_5);
        swing = findViewById(R.id.button_6);
        up_Btn = findViewById(R.id.button_3);
        down_Btn = findViewById(R.id.button_4);
        fan = findViewById(R.id.button_2);
        degree = findViewById(R.id.degree);
        text1 = findViewById(R.id.text1);

        // The up and down layouts as well as the arrow images get listeners; only the layout ids
        // have cases in onClick.
        btn_down_lay.setOnClickListener(this);
        btn_up_lay.setOnClickListener(this);
        favClick.setOnClickListener(this);
        degree_lay.setOnClickListener(this);
        Power_btn.setOnClickListener(this);
        findViewById(R.id.backClick).setOnClickListener(this);
        temp_layout.setOnClickListener(this);

        btn_auto.setOnClickListener(this);
        btn_cool.setOnClickListener(this);
        btn_fan_.setOnClickListener(this);
        btn_heat.setOnClickListener(this);

        mode.setOnClickListener(this);
        swing.setOnClickListener(this);
        up_Btn.setOnClickListener(this);
        down_Btn.setOnClickListener(this);
        fan.setOnClickListener(this);
        degree.setOnClickListener(this);

        // The font is loaded once and shared by all nine labels.
        Typeface font = ResourcesCompat.getFont(getApplicationContext(),R.font.montserratalternates_regular);

        text1.setTypeface(font);
        label_speed.setTypeface(font);
        auto_.setTypeface(font);
        normal_.setTypeface(font);
        high_.setTypeface(font);
        Low_.setTypeface(font);
        label_swing.setTypeface(font);
        swingOff_.setTypeface(font);
        swingOn_.setTypeface(font);

    }

    /* scale the views to the screen size */
    private void resize() {

        // Each size is (screen * reference) / 1080 for width or / 1920 for height, in integer
        // arithmetic. On a 720 by 1280 screen the toolbar is 720 wide and (1280 * 238) / 1920 =
        // 158 high, the fraction being dropped.
        RelativeLayout.LayoutParams Toolbar_remote_layout = new RelativeLayout.LayoutParams((w * 1080) / 1080, (h * 238) / 1920);
        Toolbar_remote.setLayoutParams(Toolbar_remote_layout);

        RelativeLayout.LayoutParams tool2_bar_layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tool2_bar_layout.setMargins(0, 0, 0, (h * 88) / 1920);
        tool2_bar.setLayoutParams(tool2_bar_layout);

        // The power button goes below temp_layout, which itself goes below tool_bar2, so the order
        // of views on screen follows these BELOW rules and not the XML order.
        RelativeLayout.LayoutParams btnOFF = new RelativeLayout.LayoutParams((w * 197) / 1080, (h * 205) / 1920);
        btnOFF.addRule(RelativeLayout.BELOW, R.id.temp_layout);
        btnOFF.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Power_btn.setLayoutParams(btnOFF);

        RelativeLayout.LayoutParams temp_lay_layout = new RelativeLayout.LayoutParams((w * 591) / 1080, (h * 591) / 1920);
        temp_lay_layout.addRule(RelativeLayout.BELOW, R.id.button_1);
        temp_lay_layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        temp_lay.setLayoutParams(temp_lay_layout);

        LinearLayout.LayoutParams templay_2layout = new LinearLayout.LayoutParams((w * 191) / 1080, (h * 549) / 1920);
        templay_2.setLayoutParams(templay_2layout);

        // One params object is shared by both layouts, so changing it later changes both.
        LinearLayout.LayoutParams switchlay = new LinearLayout.LayoutParams((w * 179) / 1080, LinearLayout.LayoutParams.WRAP_CONTENT);
        lay_swing.setLayoutParams(switchlay);
        lay_speed.setLayoutParams(switchlay);

        RelativeLayout.LayoutParams temp_layout_layout = new RelativeLayout.LayoutParams((w * 1066) / 1080, (h * 695) / 1920);
        temp_layout_layout.addRule(RelativeLayout.BELOW, R.id.tool_bar2);
        temp_layout_layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        temp_layout.setLayoutParams(temp_layout_layout);

        RelativeLayout.LayoutParams bckbtn = new RelativeLayout.LayoutParams((w * 52) / 1080, (h * 50) / 1920);
        bckbtn.addRule(RelativeLayout.CENTER_IN_PARENT);
        btn_back.setLayoutParams(bckbtn);
        btn_fav.setLayoutParams(bckbtn);


        // All four mode icons share one params object and therefore one size.
        RelativeLayout.LayoutParams autoimgLay = new RelativeLayout.LayoutParams((w * 197) / 1080, (h * 198) / 1920);
        autoimgLay.addRule(RelativeLayout.CENTER_IN_PARENT);
        btn_cool.setLayoutParams(autoimgLay);
        btn_fan_.setLayoutParams(autoimgLay);
        btn_heat.setLayoutParams(autoimgLay);
        btn_auto.setLayoutParams(autoimgLay);


        RelativeLayout.LayoutParams modelay = new RelativeLayout.LayoutParams((w * 197) / 1080, (h * 205) / 1920);
        modelay.addRule(RelativeLayout.CENTER_IN_PARENT);
        mode.setLayoutParams(modelay);
        swing.setLayoutParams(modelay);

        LinearLayout.LayoutParams btndown = new LinearLayout.LayoutParams((w * 80) / 1080, (h * 46) / 1920);
        btndown.gravity = Gravity.CENTER;
        down_Btn.setLayoutParams(btndown);

        LinearLayout.LayoutParams btnup = new LinearLayout.LayoutParams((w * 80) / 1080, (h * 46) / 1920);
        btnup.setMargins(0, (h * 33) / 1920, 0, 0);
        up_Btn.setLayoutParams(btnup);

        RelativeLayout.LayoutParams fanlay = new RelativeLayout.LayoutParams((w * 197) / 1080, (h * 205) / 1920);
        fanlay.addRule(RelativeLayout.CENTER_IN_PARENT);
        fan.setLayoutParams(fanlay);

        LinearLayout.LayoutParams labellay = new LinearLayout.LayoutParams((w * 179) / 1080, (h * 55) / 1920);
        // The top margin is scaled from the width w, not the height, unlike the other vertical
        // margins here.
        labellay.setMargins(0, (w * 55) / 1080, 0, 0);
        label_speed.setLayoutParams(labellay);
        label_swing.setLayoutParams(labellay);

    }

    /**
     * Exceptions from sendIRCode are caught and printed here, so a failed send never reaches the
     * click handlers.
     */
    public void Send_IR(String Message, caldenex_PairIr MyMessage) {
        try {
            sendIRCode(MyMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts one code pair to a frequency and a pulse pattern and sends it through the path that
     * onCreate prepared. The code is a comma-separated list of integers with spaces removed, for
     * example "9000, 4500, 560" becomes {9000, 4500, 560}; the frequency is parsed with
     * Integer.parseInt, so a non-numeric value throws and is caught in the branch.
     */
    @SuppressLint({"WrongConstant", "NewApi"})
    public void sendIRCode(caldenex_PairIr MyMessage) {

        //Handle HTC IR Transmission
        if ("HTC".equals(manufacturer) && android.os.Build.VERSION.SDK_INT < 23) {
            try {

                int[] IR_Code_Pattern = this.convert(MyMessage.getIrCode()
                        .replaceAll(" ", "").split(","));

                if (CIR != null) {
                    CIR.transmit(Integer.parseInt(MyMessage.getFrequency()), IR_Code_Pattern);
                }
                mCIR.transmit(Integer.parseInt(MyMessage
                        .getFrequency()), IR_Code_Pattern);
                Log.e("INT", "=>" + MyMessage.getFrequency());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(" IR ", "Error HTC IR transmitting.");

            }
        }
        //HTC Transmission ends
        else {

            //Handle LG IR Transmission
            if (manufacturer.equalsIgnoreCase("lge") && android.os.Build.VERSION.SDK_INT < 23 && LGIRst == false || (LGIRst2 == true)) {
                try {

                    int[] IR_Code_Pattern1 = this.convert(MyMessage.getIrCode()
                            .replaceAll(" ", "").split(","));

                    Log.e("INT", "=>" + Integer.parseInt(MyMessage
                            .getFrequency()));

                    mIR.sendIRPattern(Integer.parseInt(MyMessage
                            .getFrequency()), IR_Code_Pattern1);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");

                }
            }
            //LGE Transmission Ends
            else {

                // This path needs both API 19 and a reported emitter; a device at API 19 or higher
                // without one falls through to the reflection path below.
                if (currentapiVersion >= 19 && IRb == true) {
                    int[] IR_Code_Pattern4;
                    try {
                        IR_Code_Pattern4 = this.convert(MyMessage
                                .getIrCode().replaceAll(" ", "").split(","));
                        int Freq = Integer.parseInt(MyMessage.getFrequency());
                        CIR.transmit(Freq, IR_Code_Pattern4);
                        // Concatenating the int array logs its type and hash, not its values.
                        Log.e(">>", ">>" + IR_Code_Pattern4 + "  " + MyMessage.getFrequency());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(" IR ", "Error transmitting." + e.getMessage());
                    }
                } else {

                    //Handle Samsung IR Transmission

                    try {
                        // The "irda" service and its write_irsend(String) method are looked up by
                        // reflection, since they are not part of the public SDK; the code goes to it
                        // as the frequency and the pattern in one comma-separated string.
                        irS = getSystemService("irda");
                        sIR = irS.getClass().getMethod("write_irsend", new Class[]{String.class});
                        sIR.invoke(irS, MyMessage.getFrequency() + "," + MyMessage.getIrCode().replaceAll(" ", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Samsung IR ", "Error IR transmitting...");
                    }

                } // End of IRDA Implementation

            }//IR transmitting ends if it is not LG Nor HTC Device

        }//Handle Other than HTC devices

    }


    /**
     * Returns the most recently created instance, or null once that instance has been destroyed.
     */
    public static Context getContext() {

        return mContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps an older instance being destroyed from clearing the field while a newer
        // one is live.
        if (mContext == this) mContext = null;
    }

    /**
     * Only IRBlasterReady acts, setting mIR_ready; the learning and device id callbacks are empty.
     */
    public caldenex_FirerCallback mIrBlasterReadyCallback = new caldenex_FirerCallback() {
        @Override
        public void IRBlasterReady() {
            Log.d("IR", "caldenex_Firer is really ready");
            mIR_ready = true;
        }

        @Override
        public void learnIRCompleted(int status) {
        }

        @Override
        public void newDeviceId(int newDeviceId) {
        }

    };
    /**
     * Assigned in onCreate and read by sendIRCode to choose the ConsumerIrManager path.
     */
    int currentapiVersion;
    caldenex_ConsumerIrManagerCompat mCIR;

    @Override
    public void onClick(View view) {


        // Dispatches on the clicked view's id; ids with no case here do nothing.
        switch (view.getId()) {

            case R.id.btn_up_lay:
                Plus();
                break;
            case R.id.btn_down_lay:
                Minus();
                break;
            case R.id.button_1:
                Off();
                break;
            case R.id.button_2:
                Ac_Fan();
                break;
            case R.id.button_5:
                Ac_Mode();
                break;
            case R.id.button_6:
                SwingAc();
                break;

            case R.id.backClick:
                Back();
                break;

            case R.id.favClick:

                // Removing waits two seconds on a main-thread Handler before starting CopyData,
                // while saving starts at once; both show the dialog first and CopyData dismisses
                // it when done.
                if (isFav) {
                    progressDialoug("remove");
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            new CopyData("remove").execute();
                        }
                    }, 2 * 1000);
                } else {
                    progressDialoug("save");
                    new CopyData("save").execute();
                }

                // The icon is switched from the old value of isFav, before CopyData changes it, so
                // it already shows the new state: true becomes unpressed and false becomes
                // pressed.
                if (isFav == true) {
                    btn_fav.setImageResource(R.drawable.fav_unpress);
                } else {
                    btn_fav.setImageResource(R.drawable.fav_press);
                }

                break;

        }
    }

    public void Back() {
        finish();
    }

    /**
     * Each press flips the swing state, highlighting the active label in dark green and dimming
     * the other in grey. Presses while isOn is false change nothing, Swingcount included.
     */
    public void SwingAc() {
        if (isOn == true) {
            Swingcount++;
            if (Swingcount == 1) {
                swingOff_.setTextColor(Color.parseColor("#a8a8a8"));
                swingOn_.setTextColor(Color.parseColor("#004531"));
                Send_IR("Swing 1", data.getSwing_1());
            }
            if (Swingcount == 2) {
                swingOff_.setTextColor(Color.parseColor("#004531"));
                swingOn_.setTextColor(Color.parseColor("#a8a8a8"));
                Send_IR("Swing 2", data.getSwing_2());
                Swingcount = 0;
            }
        }// End of if(isOn)
    }

    /**
     * Lowers the temperature by one and sends that temperature's code, with the floor depending on
     * the code set.
     */
    public void Minus() {
        if (isOn) {
            textFan.setText("Fan auto");
            Tempcount--;

            // A code set whose 16-degree frequency is "NoFrequency" has a floor of 18. With that
            // set, pressing at 18 gives 17, which is clamped back to 18, and the 18 code is sent
            // again; with a full set, pressing at 16 gives 15, clamped to 16, and the 16 code is
            // resent.
            if(data.getCool_Temp_16().getFrequency().equals("NoFrequency")){
                if (Tempcount <= 17) {
                    Tempcount = 18;
                }
            }else{
                if (Tempcount <= 15) {
                    Tempcount = 16;
                }
                if (Tempcount == 16) {
                    Send_IR("Cool Temp 16", data.getCool_Temp_16());
                    degree.setText("16");
                }
                if (Tempcount == 17) {
                    Send_IR("Cool Temp 17", data.getCool_Temp_17());
                    degree.setText("17");
                }
            }


            // Values from 18 to 30 are shared by both cases; exactly one block below matches,
            // since Tempcount holds one value.
            if (Tempcount == 18) {
                Send_IR("Cool Temp 18", data.getCool_Temp_18());
                degree.setText("18");
            }
            if (Tempcount == 19) {
                Send_IR("Cool Temp 19", data.getCool_Temp_19());
                degree.setText("19");
            }
            if (Tempcount == 20) {
                Send_IR("Cool Temp 20", data.getCool_Temp_20());
                degree.setText("20");
            }
            if (Tempcount == 21) {
                Send_IR("Cool Temp 21", data.getCool_Temp_21());
                degree.setText("21");
            }
            if (Tempcount == 22) {
                Send_IR("Cool Temp 22", data.getCool_Temp_22());
                degree.setText("22");
            }
            if (Tempcount == 23) {
                Send_IR("Cool Temp 23", data.getCool_Temp_23());
                degree.setText("23");
            }
            if (Tempcount == 24) {
                Send_IR("Cool Temp 24", data.getCool_Temp_24());
                degree.setText("24");
            }
            if (Tempcount == 25) {
                Send_IR("Cool Temp 25", data.getCool_Temp_25());
                degree.setText("25");
            }
            if (Tempcount == 26) {
                Send_IR("Cool Temp 26", data.getCool_Temp_26());
                degree.setText("26");
            }
            if (Tempcount == 27) {
                Send_IR("Cool Temp 27", data.getCool_Temp_27());
                degree.setText("27");
            }
            if (Tempcount == 28) {
                Send_IR("Cool Temp 28", data.getCool_Temp_28());
                degree.setText("28");
            }
            if (Tempcount == 29) {
                Send_IR("Cool Temp 29", data.getCool_Temp_29());
                degree.setText("29");
            }
            if (Tempcount == 30) {
                Send_IR("Cool Temp 30", data.getCool_Temp_30());
                degree.setText("30");
            }

        }// End of if(isOn)
    }

    /**
     * Raises the temperature by one and sends that temperature's code. There is no floor check
     * here, since the value only grows and Minus keeps it at 16 or more.
     */
    public void Plus() {
        if (isOn) {
            textFan.setText("Fan auto");
            Tempcount++;

            if (Tempcount == 16) {
                Send_IR("Cool Temp 16", data.getCool_Temp_16());
                degree.setText("16");
            }
            if (Tempcount == 17) {
                Send_IR("Cool Temp 17", data.getCool_Temp_17());
                degree.setText("17");
            }
            if (Tempcount == 18) {
                Send_IR("Cool Temp 18", data.getCool_Temp_18());
                degree.setText("18");
            }
            if (Tempcount == 19) {
                Send_IR("Cool Temp 19", data.getCool_Temp_19());
                degree.setText("19");
            }
            if (Tempcount == 20) {
                Send_IR("Cool Temp 20", data.getCool_Temp_20());
                degree.setText("20");
            }
            if (Tempcount == 21) {
                Send_IR("Cool Temp 21", data.getCool_Temp_21());
                degree.setText("21");
            }
            if (Tempcount == 22) {
                Send_IR("Cool Temp 22", data.getCool_Temp_22());
                degree.setText("22");
            }
            if (Tempcount == 23) {
                Send_IR("Cool Temp 23", data.getCool_Temp_23());
                degree.setText("23");
            }
            if (Tempcount == 24) {
                Send_IR("Cool Temp 24", data.getCool_Temp_24());
                degree.setText("24");
            }
            if (Tempcount == 25) {
                Send_IR("Cool Temp 25", data.getCool_Temp_25());
                degree.setText("25");
            }
            if (Tempcount == 26) {
                Send_IR("Cool Temp 26", data.getCool_Temp_26());
                degree.setText("26");
            }
            if (Tempcount == 27) {
                Send_IR("Cool Temp 27", data.getCool_Temp_27());
                degree.setText("27");
            }
            if (Tempcount == 28) {
                Send_IR("Cool Temp 28", data.getCool_Temp_28());
                degree.setText("28");
            }
            if (Tempcount == 29) {
                Send_IR("Cool Temp 29", data.getCool_Temp_29());
                degree.setText("29");
            }
            if (Tempcount == 30) {
                Send_IR("Cool Temp 30", data.getCool_Temp_30());
                degree.setText("30");
            }

            // The upper clamp comes after the sends, so a press at 30 makes 31, matches no block,
            // sends nothing and resets to 30.
            if (Tempcount >= 31) {
                Tempcount = 30;
            }

        }// End of if(isOn)
    }

    /**
     * Steps the fan speed, sends its code, highlights the chosen speed label and marks the fan
     * icon as pressed. The displayed degree is reset to "24" on every press, while Tempcount keeps
     * its value.
     */
    public void Ac_Fan() {
        if (isOn) {
            degree.setText("24");
            Fancount++;
            if (Fancount == 1) {

                Send_IR_Fan_Low();
                high_.setTextColor(Color.parseColor("#a8a8a8"));
                Low_.setTextColor(Color.parseColor("#004531"));
                normal_.setTextColor(Color.parseColor("#a8a8a8"));
                auto_.setTextColor(Color.parseColor("#a8a8a8"));
                speed_mode.setText("Low");
            }
            if (Fancount == 2) {
                Send_IR_Fan_Medium();
                high_.setTextColor(Color.parseColor("#a8a8a8"));
                Low_.setTextColor(Color.parseColor("#a8a8a8"));
                normal_.setTextColor(Color.parseColor("#004531"));
                auto_.setTextColor(Color.parseColor("#a8a8a8"));
                speed_mode.setText("Medium");
            }
            if (Fancount == 3) {
                Send_IR_Fan_High();
                high_.setTextColor(Color.parseColor("#004531"));
                Low_.setTextColor(Color.parseColor("#a8a8a8"));
                normal_.setTextColor(Color.parseColor("#a8a8a8"));
                auto_.setTextColor(Color.parseColor("#a8a8a8"));
                speed_mode.setText("High");
            }
            if (Fancount == 4) {
                Send_IR_Fan_Auto();
                high_.setTextColor(Color.parseColor("#a8a8a8"));
                Low_.setTextColor(Color.parseColor("#a8a8a8"));
                normal_.setTextColor(Color.parseColor("#a8a8a8"));
                auto_.setTextColor(Color.parseColor("#004531"));
                speed_mode.setText("Auto");
                Fancount = 0;
            }

            btn_fan_.setImageResource(R.drawable.fan_press);
            btn_heat.setImageResource(R.drawable.heat_unpress);
            btn_auto.setImageResource(R.drawable.auto_unpress);
            btn_cool.setImageResource(R.drawable.cool_unpress);
        }
    }

    /**
     * All four mode icons are cleared first, so exactly one is pressed after a step of the cycle.
     * Cool sends the 18-degree cool code through SendIRModeCool.
     */
    public void Ac_Mode() {
        if (isOn == true) {
            btn_cool.setImageResource(R.drawable.cool_unpress);
            btn_heat.setImageResource(R.drawable.heat_unpress);
            btn_auto.setImageResource(R.drawable.auto_unpress);
            btn_fan_.setImageResource(R.drawable.fan_unpress);

            Modecount++;
            if (Modecount == 1) {
                SendIRModeCool();
                textMode.setTextColor(Color.parseColor("#000000"));
                textMode.setText("Mode Cool");
                btn_cool.setImageResource(R.drawable.cool_press);
            }
            if (Modecount == 2) {
                SendIRModeFan();
                textMode.setTextColor(Color.parseColor("#ffffff"));
                textMode.setText("Mode Fan");
                btn_fan_.setImageResource(R.drawable.fan_press);
            }
            if (Modecount == 3) {
                SendIRModeHeat();
                textMode.setTextColor(Color.parseColor("#ff0000"));
                textMode.setText("Mode Heat");
                btn_heat.setImageResource(R.drawable.heat_press);
            }
            if (Modecount == 4) {
                SendIRModeAuto();
                textMode.setTextColor(Color.parseColor("#ffffff"));
                textMode.setText("Mode Auto");
                Modecount = 0;
                btn_auto.setImageResource(R.drawable.auto_press);
            }
        }// End of if(isOn)
    }

    /**
     * Toggles power. Switching on sends the On code and then the 18-degree cool code back to back,
     * marks Cool as pressed and shows "24"; Tempcount, Fancount and Modecount keep their earlier
     * values.
     */
    public void Off() {
        if (isOn == true) {
            isOn = false;

            degree_lay.setVisibility(View.INVISIBLE);


            Send_IR("Power Off", data.getOff());
            Power_btn.setImageResource(R.drawable.on);
            textMode.setTextColor(Color.parseColor("#ff0000"));
            textMode.setText("Power Off");
            textFan.setText(" ");
        } else {
            isOn = true;
            degree_lay.setVisibility(View.VISIBLE);
            Send_IR("Power On", data.getOn());
            Power_btn.setImageResource(R.drawable.off);
            Send_IR("Cool Temp 18", data.getCool_Temp_18());
            textMode.setTextColor(Color.parseColor("#00ffff"));
            btn_fan_.setImageResource(R.drawable.fan_unpress);
            btn_heat.setImageResource(R.drawable.heat_unpress);
            btn_auto.setImageResource(R.drawable.auto_unpress);
            btn_cool.setImageResource(R.drawable.cool_press);
            textFan.setText("Fan Auto");
            degree.setText("24");
        }// End of else

    }

    /**
     * Shows a non-cancelable loading dialog and stores it in `dialog`, replacing the earlier
     * reference, so the background tasks dismiss whichever dialog was shown last.
     */
    private void progressDialoug(String n) {
        dialog = new Dialog(this);
        // The transparent background and the no-title feature are set before setContentView;
        // Android requires the window feature to be requested before content is added.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.caldenex_dialoug_load);
        dialog.setCancelable(false);
        dialog.show();

        GifView animation = dialog.findViewById(R.id.gif1);
        RelativeLayout layout_main = dialog
                .findViewById(R.id.layout_main);

        // "save" and "remove" pick their own backgrounds; any other string, such as "Prepair" from
        // Fill_ListHelper, gets the prepair background.
        if (n.equals("save")) {
            layout_main.setBackgroundResource(R.drawable.save);
        }
        else if (n.equals("remove")) {
            layout_main.setBackgroundResource(R.drawable.removing);
        }
        else {
            layout_main.setBackgroundResource(R.drawable.prepair);
        }

        // On a 1080 by 1920 screen the animation is 400 by 300 pixels and the panel 965 by 496.
        RelativeLayout.LayoutParams animationLayout = new RelativeLayout.LayoutParams(
                (w * 400) / 1080, (h * 300) / 1920);
        animationLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        animation.setLayoutParams(animationLayout);

        RelativeLayout.LayoutParams mainLayout = new RelativeLayout.LayoutParams(
                (w * 965) / 1080, (h * 496) / 1920);
        layout_main.setLayoutParams(mainLayout);

    }

    /**
     * Loads the remote's code set and its favourite state off the UI thread while the prepair
     * dialog is shown; the send handlers rely on `data` being assigned here.
     */
    class Fill_ListHelper extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialoug("Prepair");
        }

        @Override
        protected Void doInBackground(Void... params) {

            // "Fav" reads from the favourites query and anything else from the full one, both
            // keyed by brand and remote name.
            if (type.equals("Fav")) {
                data = myDb.getAllFavData(brand,nameRemote);
            } else {
                data = myDb.getAllData(brand,nameRemote);
            }

            isFav = myDb.isAvailable(nameRemote);
            // Views may only be changed on the UI thread, so the favourite icon is set through
            // runOnUiThread rather than in this method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFav == true) {
                        btn_fav.setImageResource(R.drawable.fav_press);
                    } else {
                        btn_fav.setImageResource(R.drawable.fav_unpress);
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed only if still showing, so an already dismissed dialog does
            // not cause a second dismiss.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Adds this remote to favourites or removes it on a background thread, then dismisses the
     * dialog.
     */
    class CopyData extends AsyncTask<Void, Void, Void> {

        /**
         * This field shadows the activity's `type`; it holds "remove" or "save", and any value
         * other than "remove" takes the save path.
         */
        String type;

        public CopyData(String type) {
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... params) {

            if (type.equals("remove")) {
                myDb.Unpair(nameRemote,brand);
                // isFav is changed on the background thread after onClick has already switched the
                // icon.
                isFav = false;
            } else {
                myDb.copyDataFav(nameRemote, brand);
                isFav = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Parses each string to an int in order. String.split drops trailing empty strings, so "1,2,"
     * gives {1, 2}, but an empty code or a leading comma leaves an empty element and parseInt
     * throws NumberFormatException, which the calling branch catches.
     */
    private int[] convert(String[] arr) {

        int[] Temp = new int[arr.length];

        for (int i = 0; i < arr.length; i++) {
            Temp[i] = Integer.parseInt(arr[i]);
        }
        return Temp;
    }

    public void SendIRModeFan() {
        Send_IR("Fan", data.getFan());
    }

    public void SendIRModeAuto() {
        Send_IR("Auto", data.getAuto());
    }

    public void Send_IR_Fan_Low() {
        Send_IR("Fan Low", data.getFan_Low());
    }

    public void Send_IR_Fan_Medium() {
        Send_IR("Fan Medium", data.getFan_Medium());
    }

    public void Send_IR_Fan_High() {
        Send_IR("Fan High", data.getFan_High());
    }

    public void Send_IR_Fan_Auto() {
        Send_IR("Fan Auto", data.getFan_Auto());
    }


    /**
     * The mode Cool command reuses the 18-degree cool code; the code set has no separate cool-mode
     * entry in use here.
     */
    public void SendIRModeCool() {
        Send_IR("Cool", data.getCool_Temp_18());
    }

    public void SendIRModeHeat() {
        // A code set without a heat entry skips the send, so Heat mode only changes the labels.
        if (data.getHeat() != null) {
            Log.e("hello", data.getHeat().getIrCode() + "");
            Send_IR("Heat", data.getHeat());
        }

    }

    /**
     * Empty override of the Activity callback for pointer capture changes.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCaptured) {

    }
}
