/*
 * One-method interface, so a lambda or any view class can implement it.
 */
package app.signature;

/** A signature placed over a page that can be switched in and out of edit mode (sticker.StickerView). */
public interface SignatureOverlay {
    void setInEdit(boolean inEdit);
}
