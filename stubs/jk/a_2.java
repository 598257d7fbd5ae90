// Stands for a DivKit popup-menu holder (obfuscated jk.a_2) whose c fills the menu before it shows
// (app/listeners/FileActionClickListener's last branch); compile-only.
package jk;

import androidx.appcompat.widget.PopupMenu;

public class a_2 {
    public MenuFiller c;

    public static class MenuFiller {
        public void a(PopupMenu menu) {
        }
    }
}
