// Stand-in for AMap location (com.amap.api:location) AMapLocationClient: no GPS here. startLocation posts to
// the main thread one fix from the setting amap.location "province,city,district,latitude,longitude", or,
// when it is unset, error code 12 with its error info; onDestroy drops a fix not yet delivered.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The options change nothing here: one fix is reported per startLocation. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        String fix = System.getProperty("amap.location");
        final AMapLocation location;
        if (fix == null || fix.isEmpty()) {
            location = new AMapLocation(12, "缺少定位权限 请到设置->安全和隐私->位置信息 中开启定位", null, null, null, 0, 0);
        } else {
            String[] parts = fix.split(",");
            location = new AMapLocation(0, "success", parts[0], parts[1], parts[2],
                    Double.parseDouble(parts[3]), Double.parseDouble(parts[4]));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
