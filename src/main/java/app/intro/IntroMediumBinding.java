package app.intro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlavo.bradera.camscanner.R;

/** View binding of layout/ad_native_intro_medium.xml, the medium native ad of the intro pages; the root is the NativeAdView itself. */
public final class IntroMediumBinding implements n2.a_2 {
    public final NativeAdView rootView;
    public final ImageView imgIcon;
    public final MediaView mediaView;
    public final TextView tvAds;
    public final TextView tvMessageAds;
    public final TextView tvOpenAds;
    public final TextView tvTitleAds;

    private IntroMediumBinding(NativeAdView rootView) {
        this.rootView = rootView;
        this.imgIcon = rootView.findViewById(R.id.imgIcon);
        this.mediaView = rootView.findViewById(R.id.mediaView);
        this.tvAds = rootView.findViewById(R.id.tvAds);
        this.tvMessageAds = rootView.findViewById(R.id.tvMessageAds);
        this.tvOpenAds = rootView.findViewById(R.id.tvOpenAds);
        this.tvTitleAds = rootView.findViewById(R.id.tvTitleAds);
    }

    public static IntroMediumBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.ad_native_intro_medium, null, false));
    }

    public static IntroMediumBinding bind(View view) {
        return new IntroMediumBinding((NativeAdView) view);
    }

    public NativeAdView getRoot() {
        return rootView;
    }

    @Override
    public View e() {
        return rootView;
    }
}
