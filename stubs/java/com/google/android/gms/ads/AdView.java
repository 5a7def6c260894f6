// Stand-in for the AdMob SDK's AdView (play-services-ads is not served here): a grey box of the ad's
// size that names its ad unit once loadAd is called, and contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private String ad_unit_id;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    /**
     * A second call just resizes the box here, whereas AdMob's AdView throws IllegalStateException
     * when the ad size is set more than once.
     */
    public void setAdSize(AdSize ad_size) {
        float density = getResources().getDisplayMetrics().density;
        setWidth((int) (ad_size.width * density));
        setHeight((int) (ad_size.height * density));
    }

    public void setAdUnitId(String ad_unit_id) {
        this.ad_unit_id = ad_unit_id;
    }

    public void loadAd(AdRequest ad_request) {
        setText("Ad: " + ad_unit_id);
    }
}
