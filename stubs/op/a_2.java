// Stand-in for OpenCV's AsyncServiceHelper (obfuscated op.a_2), which binds the OpenCV Manager app: fields
// d = connection, b = OpenCV version, c = context; a(helper) makes the service connection, a() is called after
// a failed bind. With the served natives loaded by org.opencv.android.a_2.a() no bind is made; if one is
// attempted the connection does nothing.
package op;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

public class a_2 {
    public ServiceConnection d;
    public String b;
    public Context c;

    public static ServiceConnection a(a_2 helper) {
        // Empty callbacks; OpenCV's connection queries the bound Manager service and loads the
        // libraries.
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    public static void a() {
    }
}
