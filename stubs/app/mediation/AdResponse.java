// Stand-in for a Google Mobile Ads mediated ad object (outside code) that app/trace/ErrorCallback receives from
// an adapter; compile-only.
package app.mediation;

public class AdResponse {
}
