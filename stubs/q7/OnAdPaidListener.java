// Stand-in for Google Mobile Ads OnPaidEventListener under the name q7.OnAdPaidListener.
package q7;

public interface OnAdPaidListener {
    void onAdPaid(AdValue adValue);
}
