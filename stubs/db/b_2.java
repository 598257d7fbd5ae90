// Stand-in for Google UMP consent SDK ConsentForm (obfuscated db.b_2); nested a_2 =
// OnConsentFormDismissedListener: a(error or null).
package db;

public interface b_2 {
    interface a_2 {
        void a(e_2 error);
    }
}
