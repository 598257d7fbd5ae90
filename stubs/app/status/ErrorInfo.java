// Stand-in for Google Mobile Ads' internal ad-error parcel (outside code) that app/trace/BannerLoaderCallback
// stores on its loader: b = the error code; compile-only.
package app.status;

public class ErrorInfo {
    public int b;
}
