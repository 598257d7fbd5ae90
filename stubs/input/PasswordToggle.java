// Stands for Material's TextInputLayout password-toggle end-icon delegate (the field it masks and
// its visibility callback), read by app/listeners/ActionClickListener6's last branch; no app code
// constructs it.
package input;

import android.widget.EditText;

public class PasswordToggle {
    public EditText passwordView;

    public void onVisibilityToggled() {
    }
}
