// Stand-in for an obfuscated library holder (re.Tag) of one string. Compile-only: its one user
// (AdsTrackingHelper.createTags) has no caller.
package re;

public class Tag {
    public final String value;

    public Tag(String value) {
        this.value = value;
    }
}
