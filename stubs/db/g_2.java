// Stand-in for the Google UMP consent SDK OnConsentFormLoadSuccessListener (obfuscated db.g_2): i(form).
package db;

public interface g_2 {
    void i(b_2 form);
}
