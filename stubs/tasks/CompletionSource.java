// Invented name for Google Play services' TaskCompletionSource (served), non-generic.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CompletionSource extends TaskCompletionSource<Object> {
}
