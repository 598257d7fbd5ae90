// Stands for a Material Components internal that holds a dialog's MaterialButton (its click is
// forwarded by app/listeners/ActionClickListener6 kind 9); no app code constructs it.
package widget;

import com.google.android.material.button.MaterialButton;

public class ButtonHolder {
    public MaterialButton button;
}
