// Stand-in for Google Mobile Ads' mediation ad-load callback (MediationAdLoadCallback, outside code) that the
// merged class app/trace/ErrorCallback implements: onSuccess(ad) returns the ad's callback, onFailure(error).
package app.mediation;

import app.errors.LoadFailure;

public interface ResponseListener {
    Object onSuccess(Object ad);

    void onFailure(LoadFailure failure);
}
